package com.didi.sdk.business.core.smartcall.api.model;

import com.google.gson.annotations.SerializedName;

/** A security call the server asks the driver app to place (the body of DMC message 990005). */
public class SecurityCallEntity {

    @SerializedName("oid")
    private String oid;
    @SerializedName("phone_id")
    private String phoneId;
    /**
     * This is boxed, so a message without phone_type leaves it null rather than 0, and readers
     * must check for null.
     */
    @SerializedName("phone_type")
    private Integer phoneType;

    public String getOid() {
        return oid;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public Integer getPhoneType() {
        return phoneType;
    }
}
