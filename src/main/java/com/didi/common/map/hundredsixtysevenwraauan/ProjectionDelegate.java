/*
 * Converts between LatLng and android PointF screen locations, scales meters to pixels as doubles,
 * and returns the visible region as hundredsixtysevenkmuuy; each call may throw
 * MapNotExistApiException.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.hundredsixtysevenkmuuy;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ProjectionDelegate extends MapObject {

    double metersToPixels(double meters) throws MapNotExistApiException;

    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF point) throws MapNotExistApiException;

    hundredsixtysevenkmuuy getVisibleRegion() throws MapNotExistApiException;
}
