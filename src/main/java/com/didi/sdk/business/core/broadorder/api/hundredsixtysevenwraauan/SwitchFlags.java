/*
 * Two int constants, 0 and 1, implicitly public static final.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

public interface SwitchFlags {
    int CODE_0 = 0;
    int CODE_1 = 1;

}
