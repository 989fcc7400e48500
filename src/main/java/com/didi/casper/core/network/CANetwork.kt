package com.didi.casper.core.network

import okhttp3.Request
import okhttp3.Response

/** The OkHttp GET request for [req]. */
fun buildRequest(req: CARequest): Request = Request.Builder().url(req.url).get().build()

/** Reads the code and body of [resp]. */
fun toCAResponse(resp: Response): CAResponse = CAResponse(resp.code, resp.body?.string())
