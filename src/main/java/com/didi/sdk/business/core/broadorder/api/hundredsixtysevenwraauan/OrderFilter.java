/*
 * Contract for chainable order filters: boxed getters may return null where unset, while setters
 * take primitives and return the filter. Its constants are shared codes that implementers such as
 * FilterOrderBuilder read without qualification.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

public interface OrderFilter {

    Integer getBusinessId();

    Integer getCount();

    Integer getExtra();

    Integer getStatus();

    Integer getType();

    OrderFilter reset();

    OrderFilter setBusinessId(int businessId);

    OrderFilter setCount(int count);

    OrderFilter setExtra(int extra);

    OrderFilter setStatus(int status);

    OrderFilter setType(int type);

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    /**
     * Equals CODE_1, so comparisons cannot tell these two codes apart.
     */
    public static final int CODE_7 = 1;
    public static final int CODE_8 = 1002;
    public static final int CODE_9 = 1003;
    public static final int CODE_10 = 1001;
    public static final int CODE_11 = 1004;
    /**
     * Equals CODE_2; reset() in FilterOrderBuilder uses this value for status.
     */
    public static final int CODE_12 = 2;
    public static final int CODE_0 = 0;

}
