package com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** JSON copy: a new object with the source's keys, the extra pair written last. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilTest {

    @Test
    fun copyKeepsSourceAndExtraOverrides() {
        val src = JSONObject().put("a", 1).put("b", "x")
        // The extra pair overwrites "b" in the copy only.
        val copy = JsonUtil.copyFrom(src, "b" to "y")!!
        assertEquals(1, copy.getInt("a"))
        assertEquals("y", copy.getString("b"))
        // The source keeps its own value.
        assertEquals("x", src.getString("b"))
        // A null source gives an object holding just the extra pair.
        assertEquals("{\"c\":2}", JsonUtil.toString(JsonUtil.copyFrom(null, "c" to 2)))
    }
}
