/*
 * Two int flag constants, 0 and 1, shared by implementers.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

public interface StateFlags {

    public final static int CODE_0 = 0;
    public final static int CODE_1 = 1;
}
