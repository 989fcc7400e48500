package com.kf.universal.auth.api.verify.bean;

/**
 * Reply model of VerifyService; the callers read no field of it.
 */
public class IdentityBean {
}
