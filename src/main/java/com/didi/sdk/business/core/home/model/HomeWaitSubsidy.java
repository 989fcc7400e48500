package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dGetActivityInfo (the wait subsidy). */
public class HomeWaitSubsidy extends BaseNetResponse {
}
