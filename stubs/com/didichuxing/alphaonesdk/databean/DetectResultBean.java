package com.didichuxing.alphaonesdk.databean;

/**
 * Stand-in for the alpha onesdk face detection SDK (outside): the details of one detected frame.
 */
public class DetectResultBean {
}
