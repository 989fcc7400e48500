package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;

import java.nio.charset.StandardCharsets;

/**
 * A unified message that came as a protobuf {@link UnifyReq}: its id, and its payload read as UTF-8
 * JSON text.
 */
public class DmcDiPushRequest<T> extends DmcMsg<T> {

    public DmcDiPushRequest(UnifyReq req, DmcDiPushListener<T> listener) {
        // A missing id becomes 0. A missing payload becomes a null body, which getData answers as
        // null.
        super(req.id != null ? req.id : 0,
                req.payload != null ? new String(req.payload.toByteArray(), StandardCharsets.UTF_8) : null,
                listener);
    }
}
