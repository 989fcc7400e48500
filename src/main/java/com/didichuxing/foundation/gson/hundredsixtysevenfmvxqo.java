package com.didichuxing.foundation.gson;

/**
 * Named by class literal in RPC service annotations; carries no behaviour of its own.
 */
public class hundredsixtysevenfmvxqo {
}
