package com.didichuxing.foundation.net.rpc.http;

/**
 * Named by class literal in RPC service annotations; carries no behaviour of its own.
 */
public class hundredsixtysevenwgliqqcmu_2 {
}
