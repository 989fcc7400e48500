package com.didi.sdk.business.core.dispatch.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.core.dispatch.R

/** The screen that leads the driver to a dispatch task: shows the task and where it leads. */
class DispatchNaviActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.hh_dispatch_info
            // A missing extra shows as empty text rather than "null". The keys are "dispatchId"
            // and "end_point_poiname".
            text = getString(R.string.hh_dispatch_navi, intent.getStringExtra("dispatchId") ?: "",
                intent.getStringExtra("end_point_poiname") ?: "")
        })
    }
}
