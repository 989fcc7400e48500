/*
 * Describes what the recorder gets from the host app: the application context, a debug flag, and
 * the managers it calls for the user, online state, orders, speech, tracking, logging, dialogs and
 * uploads. Each manager is an interface whose nested listener type lets the app report changes
 * back. Every manager defaults to an App object except ttsService, which defaults to null.
 * activity is read from the lifecycle manager on each access, so it follows whichever page is on
 * top and is null when that page is not a FragmentActivity.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.app.ActivityLifecycleManager
import java.io.File

/**
 * What the audio-record service works with: the app context and the app's managers. Two configs
 * are equal when their context, debug flag and managers are.
 */
data class AudioRecordServiceConfig(
    val context: Context,
    val isDebuggable: Boolean = false,
    val bizManagers: AudioRecordBizManagers = AudioRecordBizManagers()
) {
    /** The page that permission dialogs are shown over: the app's top activity. */
    val activity: FragmentActivity?
        get() = ActivityLifecycleManager.getInstance().topActivity as? FragmentActivity

    /** The app's side; each defaults to the app's own service, a null one is skipped. */
    data class AudioRecordBizManagers(
        val passportManager: BizPassportManager? = AppPassportManager,
        val onlineStateManager: BizOnlineStateManager? = AppOnlineStateManager,
        val orderServingManager: BizOrderServingManager? = AppOrderServingManager,
        val ttsService: TtsService? = null,
        val eventTracker: BizEventTracker? = AppEventTracker,
        val logger: BizLogger? = AppLogger,
        val bizViewService: BizViewService? = AppViewService,
        val audioUploader: BizAudioUploader? = AppAudioUploader
    ) {
        interface BizPassportManager {
            /**
             * This is not nullable; the recorder's delegate reports 0 when no passport manager is
             * set.
             */
            fun getUserBusinessId(): Int
            fun getUserId(): String?
            fun getUserPhone(): String?
            fun getUserToken(): String?
            fun addLoginStateChangedListener(listener: LoginStateChangedListener)

            fun interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun addOnlineStateChangedListener(listener: OnlineStateChangedListener)

            fun interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean)
            }
        }

        /** Order changes are told only by a manager that has them; the app's serving state has none. */
        interface BizOrderServingManager {
            fun isOrderServing(): Boolean
            /**
             * Both listeners default to doing nothing, so an implementation that does not override
             * them never reports changes.
             */
            fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {}
            fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {}

            fun interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            fun interface TravelServingStateChangedListener {
                fun onTravelServingStateChanged(isServing: Boolean)
            }

            data class BizOrder(
                val orderId: String,
                val bizLineId: Int,
                val isAllowRecord: Boolean,
                val targetRecordDuration: Long,
                val isPoolOrder: Boolean,
                val isOrderFinished: Boolean,
                val isTripFinished: Boolean
            )
        }

        interface TtsService {
            fun addTtsListener(listener: TtsListener)

            /**
             * The recorder registers one of these: true pauses a running recording, and false
             * resumes one that speech paused.
             */
            fun interface TtsListener {
                fun onTtsPlaying(isPlaying: Boolean)
            }
        }

        interface BizEventTracker {
            fun setContext(context: Context)
            fun init(config: AudioRecordConfig)
            fun trackEvent(name: String, params: Map<String, Any?>)
        }

        interface BizLogger {
            fun info(msg: String)
            fun log(msg: String)
        }

        fun interface BizViewService {
            fun showMicPermissionTips(activity: FragmentActivity, title: String, content: String)
        }

        fun interface BizAudioUploader {
            /**
             * True means the file reached the server; the recorder deletes a file only then and
             * otherwise keeps it for a later retry.
             */
            fun upload(file: File, params: Map<String, String?>): Boolean
        }
    }
}
