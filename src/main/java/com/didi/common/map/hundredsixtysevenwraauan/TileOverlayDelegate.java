/*
 * Exposes a single refresh call, which may throw MapNotExistApiException.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface TileOverlayDelegate extends MapObject {

    void refresh() throws MapNotExistApiException;

}
