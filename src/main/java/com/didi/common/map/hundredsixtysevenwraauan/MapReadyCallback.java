/*
 * Extends hundredsixtysevenekaeu with one float scale notification that may throw
 * MapNotExistApiException.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapReadyCallback extends hundredsixtysevenekaeu {

    void onScaleChanged(float scale) throws MapNotExistApiException;

}
