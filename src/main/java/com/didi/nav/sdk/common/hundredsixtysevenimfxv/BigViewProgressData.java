/*
 * Plain holder pairing a float progress with a source string; toString prints both, with the
 * source in single quotes.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

public class BigViewProgressData {
    public float progress;
    public String source;

    @Override
    public String toString() {
        return "BigViewProgressData{" +
                "progress=" + progress +
                ", source='" + source + '\'' +
                '}';
    }
}
