package com.peltelin.driver.order_serving.voiceassistant.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of the voice-assistant interact POST; callers read only the common errno/errmsg fields.
 */
class VoiceAssistantInteractResponse : BaseNetResponse()
