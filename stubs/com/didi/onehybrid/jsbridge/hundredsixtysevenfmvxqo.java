package com.didi.onehybrid.jsbridge;

/**
 * Stand-in for the OneHybrid web container SDK (outside): the JS callback handed to a bridge
 * method.
 */
public interface hundredsixtysevenfmvxqo {
}
