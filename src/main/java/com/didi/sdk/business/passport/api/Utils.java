/*
 * Holds no members, and the private constructor blocks instances.
 */
package com.didi.sdk.business.passport.api;

public final class Utils {

    private Utils () {}
}
