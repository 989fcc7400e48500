/*
 * Holds optional filter criteria for orders as a reusable, chainable object. Instances come from
 * create(), which builds one and immediately calls reset(), so the constructor's defaults never
 * reach a caller. Setters mutate and return this; only reset() can put the boxed fields back to
 * null.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterOrderBuilder implements OrderFilter {

    public Integer businessId;
    public Integer type;
    public Integer status;
    public int count;
    public Integer extra;

    /**
     * Whatever is set here is overwritten: create() calls reset() right after, which sets status
     * to 2.
     */
    private FilterOrderBuilder() {
        status = Code.CODE_3;
        count = 0;
    }

    public static OrderFilter create() {
        return new FilterOrderBuilder().reset();
    }

    public static OrderFilter create(OrderFilter filter) {
        // Does not allocate: it resets and returns the same filter passed in, so earlier criteria
        // on it are lost; null throws NullPointerException.
        return filter.reset();
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public OrderFilter setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public Integer getExtra() {
        return extra;
    }

    @Override
    public OrderFilter setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public Integer getBusinessId() {
        return businessId;
    }

    @Override
    public OrderFilter setBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public OrderFilter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public OrderFilter setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public OrderFilter reset() {
        status = CODE_12;
        businessId = null;
        extra = null;
        type = null;
        count = 0;
        return this;
    }

    /**
     * SOURCE retention drops the annotation from compiled classes, but its int constants remain
     * usable, as the constructor does with CODE_3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_0 = 0;
    }
}
