package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dInfo/index. */
public class HomeDInfoResponse extends BaseNetResponse {
}
