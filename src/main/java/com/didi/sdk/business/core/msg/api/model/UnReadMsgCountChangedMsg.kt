package com.didi.sdk.business.core.msg.api.model

/**
 * Tells that the number of unread messages changed.
 */
class UnReadMsgCountChangedMsg
