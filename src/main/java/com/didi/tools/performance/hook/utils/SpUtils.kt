/*
 * Keeps app flags in one private SharedPreferences file behind a lazily created singleton. `init`
 * must run first: it stores the preferences and a single editor that every put method and `clear`
 * reuse, each saving with `apply`. Before `init`, writes do nothing and reads return the caller's
 * default, except `containsKey`, which throws.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlin.LazyThreadSafetyMode

class SpUtils private constructor() {
    private val SHARED_PREFERENCE_NAME = "performance_tihook"
    /**
     * One editor is shared by every write, so each `apply` also saves any other change still
     * pending on it.
     */
    private var mEditor: SharedPreferences.Editor? = null

    private var mPref: SharedPreferences? = null

    fun init(context: Context) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        mPref = sharedPreferences
        mEditor = sharedPreferences?.edit()
    }

    fun putString(key: String?, value: String?) {
        // A null or empty value removes the key instead of storing it, so a later `getString`
        // returns the default.
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            mEditor?.remove(key)?.apply()
        }
    }

    fun getEditor() = mEditor

    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    fun clear() {
        mEditor?.clear()?.apply()
    }

    fun containsKey(key: String?): Boolean = mPref!!.contains(key)

    fun getString(key: String?, defValue: String?): String? {
        // The fallback to `defValue` also covers calls made before `init`, when `mPref` is still
        // null.
        return mPref?.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mPref?.getBoolean(key, defValue)?: defValue
    }

    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
       return mPref?.getInt(key, defValue)?: defValue
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return mPref?.getLong(key, defValue)?: defValue
    }

    companion object {
        // 代理是否初始化成功
        const val IS_INIT_SUCCESS = "is_init_success"

        const val IS_ALLOW_CHECK = "is_allow_check"

        // 代理是否上报过成功统计
        const val IS_REPORTED = "is_reported"

        // 代理是否上报过初始化成功
        const val IS_INIT_REPORTED = "is_init_reported"

        const val IS_CHECK_START_ERROR = "is_check_start_error"

        // 是否允许io线程进行代理操作
        const val IO_THREAD_ENABLE = "io_thread_enable"

        // 启动成功
        const val IS_START_SUCCESS = "is_start_success"

        /**
         * Synchronized lazy creation builds a single instance even when first accessed from
         * several threads.
         */
        val instance : SpUtils by lazy ( mode = LazyThreadSafetyMode.SYNCHRONIZED ) {
            return@lazy SpUtils()
        }
    }
}
