/*
 * Declares CropOp as a class with no members or behavior.
 */
package com.didi.aoe.extensions.support.image.hundredsixtysevenwraauan

class CropOp
