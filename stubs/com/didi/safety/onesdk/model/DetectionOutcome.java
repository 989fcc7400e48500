package com.didi.safety.onesdk.model;

/**
 * Stand-in for the safety onesdk detection SDK (outside): the outcome of one detection.
 */
public class DetectionOutcome {
}
