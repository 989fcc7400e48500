package com.didi.sdk.the_one_executors.util

// Reads a declared field of the receiver reflectively; returns null if that fails.
fun Any.getFieldSafe(fieldName: String, isPrivate: Boolean = false): Any? {
    try {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones.
        this::class.java.getDeclaredField(fieldName).apply {
            if (isPrivate) {
                // Needed for private fields, otherwise get throws IllegalAccessException.
                isAccessible = true
            }
        }.apply {
            return get(this@getFieldSafe)
        }
    } catch (e: Exception) {
        LogUtil.e("getFieldSafe error on $this $fieldName")
        return null
    }
}
