/*
 * Checks the message centre through the implementation of hundredsixtysevenjeudrtb that
 * ServiceLoader finds, and through PayPushDispatcher. The nine-argument call adds a home message,
 * and the four-argument call with the same id removes it. A pay request with an empty order id
 * adds nothing; one with an id appends a pay-type message.
 */
package com.peltelin.driver.app.hundredsixtysevenwgliqqcmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.didi.sdk.business.api.PayPushDispatcher;
import com.didi.sdk.business.api.hundredsixtysevenjeudrtb;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.center.MsgCenter;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local home messages reach the message centre, a disappear message removes the one it names; a pay push without an order makes none. */
@RunWith(RobolectricTestRunner.class)
public class MsgPusherTest {

    /**
     * Takes the newest message, assuming the list is not empty; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static HomeMsg last() {
        List<HomeMsg> msgs = MsgCenter.getMessages();
        return msgs.get(msgs.size() - 1);
    }

    @Test
    public void localMessagesAndPayPushesBecomeHomeMessages() {
        hundredsixtysevenjeudrtb pusher = ServiceLoader.load(hundredsixtysevenjeudrtb.class).get();
        pusher.hundredsixtysevenwraauan("p1", 2, 0, "Title", "Text", "src", "Go", "http://x", true);
        HomeMsg msg = last();
        assertEquals("p1", msg.mMsgId);
        assertEquals(18, msg.mActionButton.mType);
        assertEquals(18, msg.mPortalType);
        // The message disappears one hour after its push time, e.g. pushed at 1000 s it goes at
        // 4600 s.
        assertEquals(msg.mPushTimeInSeconds + 3600, msg.mDisappearTime);

        // Same id "p1" with the shorter call; the message added above must no longer be in the
        // centre.
        pusher.hundredsixtysevenwraauan("p1", 2, 0, "Gone");
        assertFalse(MsgCenter.getMessages().contains(msg));

        // The count before and after shows that the empty order id "" added no message.
        int before = MsgCenter.getMessages().size();
        PayPushDispatcher.getInstance().dispatchPayMsg(new DriverMsgPayReq(""));
        assertEquals(before, MsgCenter.getMessages().size());
        PayPushDispatcher.getInstance().dispatchPayMsg(new DriverMsgPayReq("o9"));
        assertEquals(HomeMsg.MSG_TYPE_PAY, last().mMsgType);
    }
}
