/*
 * Defines three integer constants with the values 1, 2 and 3.
 */
package com.didichuxing.tracklib.hundredsixtysevenwraauan;

public interface SourceCodes {

    int one = 1;
    int two = 2;
    int three = 3;
}
