package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the common addresses (home, company) are controlled on the selection page.
 */
public class CommonAddressControlType implements Serializable {

    /**
     * A fixed version keeps serialized forms readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
