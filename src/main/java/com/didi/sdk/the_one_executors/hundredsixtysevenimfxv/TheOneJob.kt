/*
 * Adds nothing to Runnable; implementers only supply run.
 */
package com.didi.sdk.the_one_executors.hundredsixtysevenimfxv

interface TheOneJob : Runnable
