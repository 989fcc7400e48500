package com.didi.aoe.extensions.support.hundredsixtysevenwraauan.hundredsixtysevenwraauan

/**
 * A buffer of tensor data, what a TensorOperator works on.
 */
class TensorBuffer
