package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Type of a message on the push connection.
 */
public enum MsgType implements ProtoEnum {
    /** App push message: a {@code PushMsg} whose payload is typed by {@link PushMessageType}. */
    kMsgTypeAppPushMessageReq(0x0101),
    /** Downstream message of the CDNT server, a {@link CdntSvrDownReq}. */
    kMsgTypeCdntSvrDownReq(0x0201);

    /**
     * Wire number of the type. Listeners compare the int type of each incoming message with it, so
     * changing it stops matching.
     */
    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
