/*
 * Turns calls from a message interface into HomeMsg objects and hands each one to a single static
 * dispatcher. There are three entry points. The first builds a full message with text, an action
 * button, a portal link and an expiry time. The second builds a bare message that carries a
 * disappear strategy pointing at its own id. The third converts a pay request through a factory on
 * HomeMsg and dispatches only a non-null result.
 */
package com.peltelin.driver.app.hundredsixtysevenwgliqqcmu;

import com.didi.sdk.business.api.hundredsixtysevenjeudrtb;
import com.didi.sdk.business.api.hundredsixtysevenlyyufk;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

public class MsgPusher implements hundredsixtysevenjeudrtb {

    @Override
    public void hundredsixtysevenwraauan(String msgId, int msgType, int msgSubType, String title, String pushContent, String source, String actionButtonText, String portalUrl, boolean isPortalTypeH5) {
        pushMessage(msgId, msgType, msgSubType, title, pushContent, source, actionButtonText, portalUrl, isPortalTypeH5);
    }

    private void pushMessage(String mMsgId, int mMsgType, int mMsgSubType, String mTitle, String mText, String mSource, String mActionText, String mUrl, boolean isPortalTypeH5) {
        HomeMsg homeMsg = new HomeMsg();
        homeMsg.mMsgId = mMsgId;
        homeMsg.mMsgType = mMsgType;
        homeMsg.mMsgSubType = mMsgSubType;

        homeMsg.mTitle = mTitle;
        homeMsg.mText = mText;
        homeMsg.mSource = mSource;
        // The statistics content reuses the title text.
        homeMsg.mStatisticsContent = mTitle;
        // The push time is in seconds, and the expiry below adds 3600 to it; for example, a push
        // at 1000 disappears at 4600.
        homeMsg.mPushTimeInSeconds = hundredsixtysevenlyyufk.hundredsixtysevenwraauan().hundredsixtysevenmvxixocwv().hundredsixtysevenwgliqqcmu();

        //消息在一个小时之后自动过期
        homeMsg.mDisappearTime = homeMsg.mPushTimeInSeconds + 60 * 60;

        // The button and the portal both open the caller's URL.
        homeMsg.mActionButton = new HomeMsg.hundredsixtysevenwraauan_2();
        // Action button type and portal type always take the same code, 18 or 10, chosen by
        // isPortalTypeH5.
        homeMsg.mActionButton.mType = isPortalTypeH5 ? 18 : 10;
        homeMsg.mActionButton.mText = mActionText;
        homeMsg.mActionButton.mUrl = mUrl;

        homeMsg.mPortalUrl = mUrl;
        homeMsg.mPortalType = isPortalTypeH5 ? 18 : 10;

        // Every path in this class ends in this same dispatch call.
        com.didi.sdk.business.core.msg.hundredsixtysevenwraauan.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(homeMsg);
    }

    @Override
    public void hundredsixtysevenwraauan(String msgId, int msgType, int msgSubType, String title) {
        pushDisappearMessage(msgId, msgType, msgSubType, title);
    }

    //产生可以消失的消息
    private void pushDisappearMessage(String mMsgId, int mMsgType, int mMsgSubType, String mTitle) {

        HomeMsg homeMsg = new HomeMsg();
        homeMsg.mMsgId = mMsgId;
        homeMsg.mMsgType = mMsgType;
        homeMsg.mMsgSubType = mMsgSubType;
        // The strategy refers to the message's own id; only ids, types and this strategy are set,
        // and title, text and times keep their defaults.
        homeMsg.mDisappearStrategy = new HomeMsg.hundredsixtysevenwgliqqcmu_2();
        homeMsg.mDisappearStrategy.mDisappearType = 1;
        homeMsg.mDisappearStrategy.mDisappearMsgId = mMsgId;

        com.didi.sdk.business.core.msg.hundredsixtysevenwraauan.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(homeMsg);
    }

    @Override
    public void hundredsixtysevenwraauan(Object payReqData) {
        // Null or any other type is ignored silently, with nothing dispatched.
        if (payReqData instanceof DriverMsgPayReq) {
            pushPayMessage(payReqData);
        }
    }

    private void pushPayMessage(Object payData) {
        HomeMsg homeMsg = HomeMsg.hundredsixtysevenwraauan((DriverMsgPayReq) payData);
        // The factory may return null, in which case nothing is dispatched.
        if (homeMsg != null) {
            com.didi.sdk.business.core.msg.hundredsixtysevenwraauan.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(homeMsg);
        }
    }
}
