/*
 * A serializable city holding its id and name, with a toString that prints both fields.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

public class RpcCity implements Serializable {

    private static final long serialVersionUID = 1L;

    public int cityId;
    public String name;

    @Override
    public String toString() {
        return "RpcCity{cityId=" + cityId + ", name='" + name + "'}";
    }
}
