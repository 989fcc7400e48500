package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dGetRunningDispatchs. */
public class HomeDispatchGetRunningResponse extends BaseNetResponse {
}
