package com.didi.common.map.hundredsixtysevenwraauan;

/**
 * Common marker interface for map objects.
 */
public interface MapObject {

}
