/*
 * Names the Operator type that works on TensorBuffer values and adds no members of its own.
 */
package com.didi.aoe.extensions.support.hundredsixtysevenwraauan

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.hundredsixtysevenwraauan.hundredsixtysevenwraauan.TensorBuffer

interface TensorOperator : Operator<TensorBuffer> {
}
