/*
 * Shows a banner for the order being served when a push message names that order. The push
 * listener is active only while the view is attached. A matching push starts a network request,
 * and a successful reply fills in the tip and button text. The view then hides itself five minutes
 * later. On detach, the listener is removed, the pending request is cancelled by its tag, and the
 * hide timer is cleared.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.DiLogger
import com.didi.sdk.business.api.H5Api
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.ViewUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.track.OrderServingTracker
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz as DrunkWakeRequest
import com.peltelin.driver.util.StringUtils
import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {

    private var mPushListener: CommonDiPushListener = PushListener()
    /**
     * Set only from a push whose oid matched the current order, and passed to the show and click
     * tracking calls.
     */
    private var mOid: String? = null
    private var callBack: CallBack = CallBack()
    /**
     * Stays null until a response carries data, so taps before then do nothing. A later error
     * leaves the previous value in place.
     */
    private var mData: DrunkWakeInfo.Data? = null

    /**
     * Each new request overwrites this tag, so only the most recent request can be cancelled on
     * detach.
     */
    private var currentRequestTag: Any? = null

    /**
     * All three constructors inflate the same layout into this view and make the whole view
     * clickable.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
                .inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
                .inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DiPushManager.registerPushListener(mPushListener)
    }

    override fun onDetachedFromWindow() {
        DiPushManager.unregisterPushListener(mPushListener)
        // No request has been made yet if the tag is still null, so there is nothing to cancel.
        if (currentRequestTag != null) {
            NetManager.getInstance().cancelRequest(currentRequestTag)
        }
        // Drops a pending hide so it cannot run after the view has left the window.
        removeCallbacks(dismissRunnable)
        super.onDetachedFromWindow()
    }

    fun getDrunkWakeInfo(oid: String) {
        currentRequestTag = DrunkWakeRequest.requestDrunkWakeInfo(oid, callBack)
    }

    // Returns the pushed order id only when it matches the order currently being served.
    fun getPushOid(msg: String?): String? {
        try {
            // Malformed JSON throws, and the catch below turns that into null. For example,
            // {"oid":"A"} returns "A" while order "A" is served, and null while "B" is served.
            val data = JSONObject(msg)
            val curOid = OrderServingService.getInstance().orderCache.orderId
            val pushOid = data.optString("oid")
            if (StringUtils.isEmpty(pushOid) || pushOid != curOid) {
                return null
            }
            return pushOid
        } catch (e: Exception) {
            return null
        }
    }

    fun updateView(result: DrunkWakeInfo.Data) {
        ViewUtils.setText(findViewById<KfTextView>(R.id.drunk_wake_tv), result.tipText)
        ViewUtils.setText(findViewById<KfTextView>(R.id.drunk_wake_btn), result.buttonText)
        // Removing the runnable before posting it again restarts the timer on each update instead
        // of queuing several hides.
        removeCallbacks(dismissRunnable)
        postDelayed(dismissRunnable, DEFAULT_DISMISS_TIME)
        OrderServingTracker.trackShow(mOid)
    }

    override fun onClick(view: View?) {
        // A missing or empty jumpUrl makes the tap a no-op and nothing is tracked.
        if (!StringUtils.isEmpty(mData?.jumpUrl)) {
            mData?.jumpUrl?.let {
                H5Service.getInstance().openPage(context, it, H5Api.H5Config.Builder().setPageType(1).build())
            }
            OrderServingTracker.trackClick(mOid)
        }
    }

    private val dismissRunnable = Runnable { visibility = View.GONE }

    private inner class CallBack : NetRequestCallback<DrunkWakeInfo> {

        override fun onReceiveResponse(id: String?, info: DrunkWakeInfo?) {
            val data = info?.data
            // A reply without data hides the banner just as an error does.
            if (info != null && data != null) {
                visibility = View.VISIBLE
                mData = data
                updateView(data)
            } else {
                visibility = View.GONE
            }

            DiLogger.getInstance().log(TAG + "requestDrunkWakeInfo onReceiveResponse");
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            visibility = View.GONE
            DiLogger.getInstance().log(TAG + "requestDrunkWakeInfo onReceiveError");
        }

    }

    private inner class PushListener : CommonDiPushListener {

        override fun onReceived(msg: String?) {
            val oid = getPushOid(msg)
            if (oid != null) {
                // This is stored before the request so that updateView's tracking call uses the
                // oid of this push.
                mOid = oid
                getDrunkWakeInfo(oid)
            }
        }

        override fun getTargetMsgType(): Int {
            return 2089
        }

    }

    companion object {

        private const val TAG = "DrunkWakeView->"
        /**
         * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
         */
        private const val DEFAULT_DISMISS_TIME = 5 * 60 * 1000L
    }

}
