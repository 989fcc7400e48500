/*
 * Adapts the driver app's own services to the recorder's manager interfaces, and
 * AudioRecordBizManagers uses these objects as its defaults. Each object fetches the app service
 * it wraps at the time of each call instead of keeping it. Login and online changes reach the
 * recorder by wrapping its listener in the app service's own listener type. The event tracker adds
 * the package name and record config, set through setContext and init, to every event. The
 * uploader sends a finished file with its params in one blocking HTTP POST.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didichuxing.omega.sdk.init.OmegaSDK
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/** The signed-in driver, from DriverInfoService. */
object AppPassportManager : BizPassportManager {
    /**
     * This is a getter, not a stored value, so every member below asks DriverInfoService for its
     * instance at the moment of the call.
     */
    private val driver get() = DriverInfoService.getInstance()
    override fun getUserBusinessId() = driver.businessId
    override fun getUserId(): String? = driver.uid
    override fun getUserPhone(): String? = driver.phone
    override fun getUserToken(): String? = driver.token
    override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) =
        driver.addLoginStateChangedListener { listener.onLoginStateChanged(it) }
}

/** Online or not, from OnlineStateBusinessService. */
object AppOnlineStateManager : BizOnlineStateManager {
    override fun addOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) =
        OnlineStateBusinessService.getInstance().addOnlineStateListener(object : OnlineStateBusinessServiceProvider.OnlineStateListener {
            // Starting off counts as going online and ending off as going offline;
            // triggeredBySetOnline and extras are not passed on.
            override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) = listener.onOnlineStateChanged(true)
            override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) = listener.onOnlineStateChanged(false)
        })
}

object AppOrderServingManager : BizOrderServingManager {
    override fun isOrderServing() = OrderServingService.getInstance().isServing
}

/** Recording events go to Omega with the app package and the record config. */
object AppEventTracker : BizEventTracker {
    /**
     * These are volatile so that values set by setContext and init are seen by trackEvent on any
     * thread; before init, record_config is sent as the text null.
     */
    @Volatile private var packageName: String? = null
    @Volatile private var config: AudioRecordConfig? = null
    override fun setContext(context: Context) { packageName = context.packageName }
    override fun init(config: AudioRecordConfig) { this.config = config }
    /**
     * The two added keys come last in the sum, so they replace any caller param named package or
     * record_config.
     */
    override fun trackEvent(name: String, params: Map<String, Any?>) =
        OmegaSDK.trackEvent(name, params + mapOf("package" to packageName, "record_config" to config.toString()))
}

object AppLogger : BizLogger {
    private const val TAG = "AudioRecord"
    override fun info(msg: String) = LogService.getInstance().info(TAG, msg)
    override fun log(msg: String) = LogService.getInstance().debug(TAG, msg)
}

object AppViewService : BizViewService {
    override fun showMicPermissionTips(activity: FragmentActivity, title: String, content: String) {
        // An activity that is finishing gets no dialog; the OK button has no handler, so it only
        // closes the dialog.
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}

/** Posts a recording as multipart form data to the server's /audio_record/upload. */
object AppAudioUploader : BizAudioUploader {
    private val client by lazy { OkHttpClient() }
    /**
     * This blocks until the server answers, so it has to run off the main thread, as it does on
     * the controller's upload thread. It returns true only for a 2xx response; an IOException
     * gives false, and other exceptions reach the caller.
     */
    override fun upload(file: File, params: Map<String, String?>): Boolean {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Null params are left out of the form rather than sent empty.
            params.forEach { (k, v) -> if (v != null) addFormDataPart(k, v) }
            addFormDataPart("audio", file.name, file.asRequestBody("audio/pcm".toMediaType()))
        }.build()
        val request = Request.Builder().url(RequestEnvService.getInstance().serverUrl + "/audio_record/upload").post(body).build()
        return try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }
}
