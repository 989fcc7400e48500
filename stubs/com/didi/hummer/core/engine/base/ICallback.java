package com.didi.hummer.core.engine.base;

/**
 * Stand-in for the Hummer JS engine's callback type (outside: the Hummer engine): a JS function
 * handed to native code, called back with the results.
 */
public interface ICallback {
    Object call(Object... params);
}
