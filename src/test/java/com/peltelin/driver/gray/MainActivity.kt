package com.peltelin.driver.gray

import com.didi.sdk.business.view.BaseRawActivity

/** A screen under the white-listed simple name, for the grey-style test. */
class MainActivity : BaseRawActivity()
