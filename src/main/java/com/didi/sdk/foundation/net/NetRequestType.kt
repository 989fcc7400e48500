package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType as CoreNetRequestType

/** The request type under the net package's name; it is the one in `core`. */
typealias NetRequestType = CoreNetRequestType
