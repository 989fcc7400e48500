/*
 * Decides whether the device suits a JVMTI tool by matching the SDK level and a required CPU ABI
 * against what the device reports. permissionCheck adds that JvmtiSupport reports itself loaded.
 */
package com.didi.tools.jvmti.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.core.JvmtiSupport
import com.didichuxing.security.safecollector.SafeCollector

fun getSupportedAbis(): Array<String> {
    // From API 21, SUPPORTED_ABIS is used if it is non-empty. Otherwise the legacy CPU_ABI is
    // used, with CPU_ABI2 added only when it is set.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    } else if(!TextUtils.isEmpty(Build.CPU_ABI2)) {
        return arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    }
    return arrayOf(Build.CPU_ABI)
}

fun versionCheck(
        minSdk: Int,
        maxSdk: Int,
        requireAbi: String): Boolean {
    val sdkVersion = Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive: minSdk 21 and maxSdk 30 accept 21 and 30. The ABI must match
    // exactly.
    return sdkVersion in minSdk..maxSdk && getSupportedAbis().contains(requireAbi)
}

fun permissionCheck(
    minSdk: Int,
    maxSdk: Int,
    requireAbi: String,
    context: Context
): Boolean {
    // Passes only when the device CPU ABI is in JvmtiSupport's supported list.
    return versionCheck(minSdk, maxSdk, requireAbi) &&
            JvmtiSupport.isJvmtiLoaded() &&
            JvmtiSupport.supportedAbiList().contains(SafeCollector.getCpuAbi(context))
}
