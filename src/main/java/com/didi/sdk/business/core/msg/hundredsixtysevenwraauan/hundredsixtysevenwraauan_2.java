package com.didi.sdk.business.core.msg.hundredsixtysevenwraauan;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.center.MsgCenter;

/**
 * Hands a locally built home message to the message centre.
 */
public final class hundredsixtysevenwraauan_2 {

    private hundredsixtysevenwraauan_2() {
    }

    public static void hundredsixtysevenwraauan(HomeMsg msg) {
        // Goes through MsgCenter.handle, so the message replaces any message with the same id and
        // the listeners run.
        MsgCenter.handle(msg);
    }
}
