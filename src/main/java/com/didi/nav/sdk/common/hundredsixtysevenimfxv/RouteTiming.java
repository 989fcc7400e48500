/*
 * Three public long counters; nothing here keeps total, remaining and elapsed consistent.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

public class RouteTiming {
    public long total;
    public long remaining;
    public long elapsed;
}
