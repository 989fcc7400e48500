/*
 * Adds nothing to Callable; implementers only supply call returning T.
 */
package com.didi.sdk.the_one_executors.hundredsixtysevenimfxv

import java.util.concurrent.Callable

interface TheOneCallable<T> : Callable<T>
