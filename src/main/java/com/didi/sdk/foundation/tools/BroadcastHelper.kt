package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.resource.appContext

/**
 * The app's in-process broadcasts (LocalBroadcastManager on the app context): every sender and
 * receiver name in this package goes through here, so they all reach each other.
 */
object BroadcastHelper {

    /**
     * LocalBroadcastManager delivers only inside this process, so other apps never see these
     * intents.
     */
    private fun manager() = LocalBroadcastManager.getInstance(appContext)

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager().registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        manager().unregisterReceiver(receiver)
    }

    /** Sends [action]; [fill] may add extras to the intent and returns the intent to send. */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: (Intent) -> Intent = { it }): Boolean =
        manager().sendBroadcast(fill(Intent(action)))
}

/**
 * Top-level Kotlin forms of BroadcastHelper, so calls reach the same manager.
 */
fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) =
    BroadcastHelper.register(receiver, *actions)

fun unregisterReceiver(receiver: BroadcastReceiver) = BroadcastHelper.unregister(receiver)

/**
 * Unlike BroadcastHelper.sendBroadcast, [fill] has no default here.
 */
fun sendBroadcast(action: String, fill: (Intent) -> Intent) = BroadcastHelper.sendBroadcast(action, fill)
