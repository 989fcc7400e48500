/*
 * Decides, per request URL, which privacy-related headers and query parameters to strip or add,
 * driven by a JSON map pushed through a remote toggle. The toggle listener fills a shared map
 * whose keys are URI patterns and whose values are JSON rule objects. Each query resolves the URL
 * to one rule object, parses it with Gson into PrivacyParamHandled, then checks remove lists or
 * resolves add lists into live location and device values. Until the toggle delivers an allowed
 * config, every check returns false and every add map is empty.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan.RiskParamsControlApollo
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didichuxing.apollo.sdk.Toggle
import com.google.gson.Gson

class NetPrivacyParamStrategyImpl : INetPrivacyParamStrategy {

    /**
     * Written from the toggle callback and read by every query; it stays null if risk control is
     * off or no allowed toggle has arrived.
     */
    private var mConfigParams: Map<String, Any>? = null

    init {
        // The listener is registered only when this flag is true, so with it off the strategy
        // never receives a config.
        if (RiskParamsControlApollo.getApiRiskParamControl()) {
            ToggleService.getInstance().addToggleListener(DRIVER_REQUEST_PARAMS_CONTROL,
                object : ToggleApi.OnToggleChangedListener {
                    override fun onToggleChanged(toggle: Toggle?) {
                        if (toggle == null || !toggle.isAllowed()) return
                        val experiment = toggle.getExperiment()
                        // A missing experiment yields an empty string; a parse failure below
                        // leaves the previous map in place.
                        val config = experiment?.getParam(DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG, "{}") ?: ""
                        try {
                            mConfigParams = JSON.parseObject(config)
                        } catch (e: Exception) {
                            // ignore
                        }
                    }

                })
        }
    }

    override fun hasPrivacyHeaderConfig(url: String): Boolean {
        // Matching here goes through PrivacyUriMatcher over every key, unlike the exact candidate
        // lookup used to fetch rules.
        val matchUri = mConfigParams?.keys?.firstOrNull { PrivacyUriMatcher.matches(it, Uri.parse(url)) }
        return !TextUtils.isEmpty(matchUri)
    }

    override fun hasPrivacyParamConfig(url: String): Boolean {
        val matchUri = mConfigParams?.keys?.firstOrNull { PrivacyUriMatcher.matches(it, Uri.parse(url)) }
        return !TextUtils.isEmpty(matchUri)
    }

    override fun shouldRemovePrivacyHeader(headerKey: String, url: String): Boolean {
        val config = getParamConfig(url)
        val param = if (TextUtils.isEmpty(config)) {
            null
        } else {
            // With no matching rule, getParamConfig returns the text "null", which is non-empty;
            // Gson parses it to null, so the result is false.
            val configFormat = Gson().fromJson(config, PrivacyParamHandled::class.java)
            configFormat?.remove?.headers?.firstOrNull { it == headerKey }
        }
        return !TextUtils.isEmpty(param)
    }

    override fun shouldRemovePrivacyParam(paramKey: String, url: String): Boolean {
        val config = getParamConfig(url)
        val param = if (TextUtils.isEmpty(config)) {
            null
        } else {
            val configFormat = Gson().fromJson(config, PrivacyParamHandled::class.java)
            configFormat?.remove?.params?.firstOrNull { it == paramKey }
        }
        return !TextUtils.isEmpty(param)
    }

    override fun getAddHeaderParam(url: String): MutableMap<String, Any?> {
        val defaultMap = HashMap<String, Any?>()
        val config = getParamConfig(url)
        if (TextUtils.isEmpty(config)) {
            return defaultMap
        }
        // A "null" config parses to null here, and getResolvedParams then returns an empty map.
        val configFormat = Gson().fromJson(config, PrivacyParamHandled::class.java)
        return getResolvedParams(configFormat?.add?.headers)
    }

    override fun getAddPrivacyParam(url: String): MutableMap<String, Any?> {
        val defaultMap = HashMap<String, Any?>()
        val config = getParamConfig(url)
        if (TextUtils.isEmpty(config)) {
            return defaultMap
        }
        val configFormat = Gson().fromJson(config, PrivacyParamHandled::class.java)
        return getResolvedParams(configFormat?.add?.params)
    }

    // matching
    private fun getParamConfig(url: String): String {
        var config: JSONObject? = null
        mConfigParams?.let { map ->
            val uri = Uri.parse(url)
            var matchUri = ""
            for (uriMatch in getMatchUri(uri)) {
                map.keys.forEach {
                    if (uriMatch == it) {
                        matchUri = it
                    }
                }
                if (matchUri.isNotEmpty()) {
                    break
                }
            }
            // A matched value that is not a JSONObject also gives a null config.
            config = map[matchUri] as? JSONObject
        }
        return config.toString()
    }

    private fun getMatchUri(uri: Uri): ArrayList<String?> {
        val list = ArrayList<String?>()
        list.add("${uri.authority}${uri.path}")
        list.add(uri.path)
        list.add(uri.authority)
        // The wildcard comes last, so it applies only when no specific key matches.
        list.add(AUTHORITY_PATH_MATCH_ALL)
        return list
    }

    // value resolve
    private fun getResolvedParams(params: List<String>?): MutableMap<String, Any?> {
        val resultParams = HashMap<String, Any?>()
        if (params.isNullOrEmpty()) {
            return resultParams
        }
        params.forEach {
            // Only these four names resolve to values; any other name maps to null and is left out
            // of the result.
            val value = when (it) {
                "lat" -> LocationService.getInstance().getLat()
                "lng" -> LocationService.getInstance().getLng()
                "imei" -> DeviceInfoService.getInstance().getImei() ?: ""
                "city_id" -> LocationService.getInstance()
                    .getCityId()
                else -> null
            }
            value?.let { v -> resultParams[it] = v }
        }
        return resultParams
    }

    companion object {
        const val DRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control"
        const val DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG = "config"

        const val AUTHORITY_PATH_MATCH_ALL = "*"
    }
}
