package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * Fence of the recommended pick-up area.
 */
public class FenceInfo implements Serializable {

    /**
     * A fixed version keeps serialized forms readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
