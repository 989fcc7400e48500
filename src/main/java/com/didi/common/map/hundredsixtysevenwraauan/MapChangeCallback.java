/*
 * Callback contract, extending hundredsixtysevenekaeu, with one method per kind of map change:
 * type and mode as ints, zoom as a double, rotation as a float, the center LatLng and the camera
 * model; each may throw MapNotExistApiException.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapChangeCallback extends hundredsixtysevenekaeu {

    void onMapTypeChanged(int type) throws MapNotExistApiException;

    void onMapModeChanged(int mode) throws MapNotExistApiException;

    void onZoomChanged(double level) throws MapNotExistApiException;

    void onRotateChanged(float angle) throws MapNotExistApiException;

    void onCenterChanged(LatLng center) throws MapNotExistApiException;

    void onCameraChanged(com.didi.common.map.model.hundredsixtyseventatcvhkq camera) throws MapNotExistApiException;

}
