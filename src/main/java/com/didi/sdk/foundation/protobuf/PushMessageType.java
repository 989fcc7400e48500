/*
 * Numbers the payload kinds of an app push message. getValue gives the number that
 * AbsNormalDiPushListener.payloadOf compares with PushMsg.type to pick a listener's messages.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Type of the payload of an app push message ({@link MsgType#kMsgTypeAppPushMessageReq}).
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * The numbers run from 1 to 11 in declaration order. A number is matched against what arrives,
     * so a new entry needs a number not used yet.
     */
    kPushMessageTypeUnifyReq(1),
    kPushMessageTypeMapNotifyDriverMsg(2),
    kPushMessageTypeOrderRealtimeFeeReqV2(3),
    kPushMessageTypeDriverMsgPayReq(4),
    kPushMessageTypeSecurityCommonClientCheckReq(5),
    kPushMessageTypeTravelRealtimeFeeReqV2(6),
    kPushMessageTypeDriverNewOrderComingReq(7),
    kPushMessageTypeDriverOrderCancelledReq(8),
    kPushMessageTypeOspreyOrderStriveFailReq(9),
    kPushMessageTypeOspreyOrderStriveSuccReq(10),
    kPushMessageTypeOspreyOrderStrivedReq(11);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
