package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

/**
 * The business functions a business hands to the message centre.
 */
interface IBusinessFunction
