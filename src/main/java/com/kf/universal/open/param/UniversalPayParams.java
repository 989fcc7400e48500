package com.kf.universal.open.param;

/**
 * The order a pay page is opened for; EventTracker adds these to each pay event.
 */
public class UniversalPayParams {
    /**
     * Plain fields with no checks. Unset ints read 0 and strings read null.
     */
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
