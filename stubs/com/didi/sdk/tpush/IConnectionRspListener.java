// Stand-in for the push transport SDK (com.didi.sdk.tpush, outside): told how each attempt to
// open the push connection ended.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {

    /** 0 when the connection is open; otherwise why it failed or closed (see TPushManager codes). */
    void onConnectionRsp(int retCode);
}
