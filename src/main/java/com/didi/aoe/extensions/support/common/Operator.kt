package com.didi.aoe.extensions.support.common

/**
 * An operation of the support library on values of type T.
 */
interface Operator<T>
