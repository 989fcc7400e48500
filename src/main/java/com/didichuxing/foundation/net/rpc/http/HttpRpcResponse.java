package com.didichuxing.foundation.net.rpc.http;

/**
 * Response of the RPC layer, as {@code INetResponseInterceptor.interceptResponse} names it; the
 * net core hands interceptors the okhttp response instead.
 */
public class HttpRpcResponse {
}
