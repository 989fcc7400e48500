package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestParams
import org.junit.Assert.assertEquals
import org.junit.Test

/** Global params of a toggle request overwrite request params of the same name and are read on every request. */
class RequestHandlerImplTest {

    @Test
    fun globalParamsOverwriteSameNamedParams() {
        var x = 9
        val handler = RequestHandlerImpl { mapOf("x" to x) }
        val p = RequestParams().apply { params["a"] = 2; params["x"] = 1 }
        handler.handleRequestParams(p)
        assertEquals(mapOf("a" to 2, "x" to 9), p.params)

        x = 10
        handler.handleRequestParams(p)
        assertEquals(10, p.params["x"])
    }
}
