/*
 * Holds no members, and the private constructor blocks instances.
 */
package com.didi.sdk.business.pay.api;

public final class Utils {

    private Utils () {}
}
