package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestParams
import org.junit.Assert.assertEquals
import org.junit.Test

/** Global params of a toggle request overwrite request params of the same name and are read on every request. */
class RequestHandlerImplTest {

    @Test
    fun globalParamsOverwriteSameNamedParams() {
        var x = 9
        // The lambda reads x on each call, not at construction.
        val handler = RequestHandlerImpl { mapOf("x" to x) }
        val requestParams = RequestParams().apply { params["a"] = 2; params["x"] = 1 }
        handler.handleRequestParams(requestParams)
        // The global x=9 replaces the request's x=1; a is left as it is.
        assertEquals(mapOf("a" to 2, "x" to 9), requestParams.params)

        // Changing x after construction shows up on the next request.
        x = 10
        handler.handleRequestParams(requestParams)
        assertEquals(10, requestParams.params["x"])
    }
}
