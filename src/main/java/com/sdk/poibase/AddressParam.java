package com.sdk.poibase;

import java.io.Serializable;

/**
 * Parameters of the common-address (home, company) pages.
 */
public class AddressParam implements Serializable {

    /**
     * A fixed version keeps serialized forms readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
