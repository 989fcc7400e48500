package com.didichuxing.foundation.net.rpc.http;

/**
 * The RPC client of the "http" scheme, as {@code hundredsixtysevenopsagkcwq.hundredsixtysevenwraauan(String)}
 * gives it.
 */
public class hundredsixtysevenlaxvpu {
}
