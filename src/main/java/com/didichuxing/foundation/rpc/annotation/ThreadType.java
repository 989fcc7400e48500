package com.didichuxing.foundation.rpc.annotation;

/**
 * The thread a request's callback is delivered on: MAIN is the main looper, WORKER the thread that
 * finished the call.
 */
public enum ThreadType {
    MAIN,
    /**
     * WORKER callbacks run on the HTTP client's background thread, so they must not touch views
     * directly.
     */
    WORKER
}
