// Stand-in for a common map SDK model type (parameter of MapChangeCallback.onCameraChanged); the map engine is outside.
package com.didi.common.map.model;

public class hundredsixtyseventatcvhkq {
}
