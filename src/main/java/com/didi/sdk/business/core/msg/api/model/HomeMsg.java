package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.pay.R;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.tools.ResourceTools;

/**
 * A message of the home message centre (parsed with Gson from pushes, or built locally): what it
 * says, where it leads, and when it goes away.
 */
public class HomeMsg {

    /** Message type of the "order paid" message built from a pay push. */
    public static final int MSG_TYPE_PAY = 3;

    public String mMsgId;
    public int mMsgType;
    public int mMsgSubType;
    public String mTitle;
    public String mText;
    public String mSource;
    public String mStatisticsContent;
    public long mPushTimeInSeconds;
    public long mDisappearTime;
    public hundredsixtysevenwraauan_2 mActionButton;
    public String mPortalUrl;
    public int mPortalType;
    public hundredsixtysevenwgliqqcmu_2 mDisappearStrategy;
    public String mUid;

    /** The message's button: its kind, text and link. */
    public static class hundredsixtysevenwraauan_2 {
        public int mType;
        public String mText;
        public String mUrl;
    }

    /** How the message goes away: its kind and the message it removes. */
    public static class hundredsixtysevenwgliqqcmu_2 {
        public int mDisappearType;
        public String mDisappearMsgId;
    }

    /**
     * The "order paid" message for a pay push, titled with the paid text and shown for an hour;
     * null when the push names no order.
     */
    public static HomeMsg hundredsixtysevenwraauan(DriverMsgPayReq payReq) {
        // Returns null when there is no order id, because that id becomes the message id.
        if (payReq == null || payReq.oid == null || payReq.oid.isEmpty()) {
            return null;
        }
        HomeMsg msg = new HomeMsg();
        // Because the order id is the message id, a second push for the same order replaces the
        // first one in MsgCenter.
        msg.mMsgId = payReq.oid;
        msg.mMsgType = MSG_TYPE_PAY;
        msg.mSource = "pay";
        msg.mTitle = ResourceTools.getString(R.string.has_paied);
        // Stored in seconds, the same unit as the disappear time.
        msg.mPushTimeInSeconds = System.currentTimeMillis() / 1000L;
        // One hour after the push: a push at 1000 s disappears at 4600 s.
        msg.mDisappearTime = msg.mPushTimeInSeconds + 60 * 60;
        return msg;
    }
}
