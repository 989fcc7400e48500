package com.didi.hummerx.comp;

/**
 * Stand-in for the Hummer extension module ImagePicker (outside: the Hummer engine's native modules);
 * only constructed and registered into a HummerContext.
 */
public class ImagePicker {
}
