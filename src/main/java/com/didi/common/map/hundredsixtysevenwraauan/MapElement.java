/*
 * Shared shape of a map element: id, clickability, points, ElementStyle, z-index, tag and
 * visibility; MapDelegate.remove and calculateZoomToSpanLevel take it.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface MapElement {

    String getId();

    void setClickable(boolean clickable);

    boolean isClickable();

    List<LatLng> getPoints();

    ElementStyle getStyle();

    void setStyle(ElementStyle style);

    void setZIndex(int zIndex);

    int getZIndex();

    Object getTag();

    boolean isVisible();

}
