package com.didi.safety.onesdk;

/**
 * Stand-in for the safety onesdk detection SDK (outside): the captured data of one detection.
 */
public class DetectionData {
}
