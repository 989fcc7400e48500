package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

/**
 * The message data source a business hands to the message centre.
 */
interface IMsgData
