/*
 * Declares two int constants, 3 and 4, implicitly public static final.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

public interface ActionFlags {
    int CODE_3 = 3;
    int CODE_4 = 4;

}
