package com.didi.sdk.business.core.dispatch.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.core.dispatch.R

/** The screen of a dispatch task the driver waits at: shows the task it is given ("dispatchId"). */
class DispatchWaitActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.hh_dispatch_info
            // A missing "dispatchId" extra shows as empty text in the string.
            text = getString(R.string.hh_dispatch_wait, intent.getStringExtra("dispatchId") ?: "")
        })
    }
}
