/*
 * Declares the operations a map engine supplies for one marker: visibility, icon, anchor, size,
 * info window, animation, listeners and options. Several methods take the marker model
 * hundredsixtysevenptmortwj along with a listener or adapter, and MapDelegate.addMarker returns
 * that same type. Every method except setIcon(hundredsixtysevenckiiea, BitmapDescriptor) declares
 * MapNotExistApiException.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.hundredsixtysevenbtptxjmdt;
import com.didi.common.map.model.hundredsixtysevenptmortwj;
import com.didi.common.map.model.hundredsixtysevenspyioxjyq;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MarkerDelegate extends hundredsixtysevenekaeu {

    void setVisible(boolean visible) throws MapNotExistApiException;

    void setFlat(boolean flat) throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    boolean isVisible() throws MapNotExistApiException;

    /**
     * getPadding and getInfoWindowPadding both return an android Rect, the second for the info
     * window.
     */
    Rect getPadding() throws MapNotExistApiException;

    Rect getInfoWindowPadding() throws MapNotExistApiException;

    void setDraggable(boolean draggable) throws MapNotExistApiException;

    /**
     * getInfoWindow and getInfoWindowView both take the marker but return different Map nested
     * types, hundredsixtysevenbtptxjmdt and hundredsixtysevenwhwmdqctt.
     */
    Map.hundredsixtysevenbtptxjmdt getInfoWindow(hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setRotation(float rotateDegree) throws MapNotExistApiException;

    /**
     * u and v are floats that getAnchor later returns together as a PointF.
     */
    void setAnchor(float u, float v) throws MapNotExistApiException;

    void setZIndex(final int index) throws MapNotExistApiException;

    void setOffset(PointF point) throws MapNotExistApiException;

    /**
     * The two setIcon overloads differ in their first argument, a Context or a
     * model.hundredsixtysevenckiiea; only the second declares no exception.
     */
    void setIcon(Context context, BitmapDescriptor icon) throws MapNotExistApiException;

    void setIcon(com.didi.common.map.model.hundredsixtysevenckiiea listener, BitmapDescriptor bitmapDescriptor);

    void setInfoWindowText(String text) throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enabled) throws MapNotExistApiException;

    void setInfoWindowUnique(boolean isUnique) throws MapNotExistApiException;

    Map.hundredsixtysevenwhwmdqctt getInfoWindowView(hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    /**
     * Looks up by Map.InfoWindowAdapter.Position and returns model.hundredsixtysevenfkflaibe, the
     * same type getIcon returns.
     */
    com.didi.common.map.model.hundredsixtysevenfkflaibe getInfoWindowAt(Map.InfoWindowAdapter.Position point) throws MapNotExistApiException;

    com.didi.common.map.model.hundredsixtysevenfkflaibe getIcon() throws MapNotExistApiException;

    void setAlwaysOnTop(boolean onTop) throws MapNotExistApiException;

    void setSize(int width, int height) throws MapNotExistApiException;

    void setScale(float scaleX, float scaleY) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    PointF getAnchor() throws MapNotExistApiException;

    void setHighlight(boolean highlight) throws MapNotExistApiException;

    boolean isHighlight() throws MapNotExistApiException;

    void refresh() throws MapNotExistApiException;

    /**
     * Returns List<LatLng>, matching MapElement.getPoints.
     */
    List<LatLng> getPoints() throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    void setSnippet(String snippet) throws MapNotExistApiException;

    void setCenter(PointF center) throws MapNotExistApiException;

    /**
     * The four setListener overloads differ only in the Map nested listener type; each also takes
     * the marker.
     */
    void setListener(Map.hundredsixtysevenbtptxjmdt listener, hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setListener(Map.hundredsixtysevenekaeu listener, hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setListener(Map.hundredsixtysevenfmvxqo listener, hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setListener(Map.hundredsixtysevenwhwmdqctt listener, hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, hundredsixtysevenptmortwj marker) throws MapNotExistApiException;

    void setPosition(LatLng latLng) throws MapNotExistApiException;

    /**
     * Which startAnimation overload runs is chosen at compile time by the argument's static type,
     * Animation or animation.hundredsixtysevenimfxv_2.
     */
    void startAnimation(Animation animation) throws MapNotExistApiException;

    void startAnimation(com.didi.common.map.model.animation.hundredsixtysevenimfxv_2 animation) throws MapNotExistApiException;

    /**
     * Takes model.hundredsixtysevenspyioxjyq, the options type MapDelegate.addMarker takes; the
     * other overload takes model.hundredsixtysevenbtptxjmdt.
     */
    void setOptions(hundredsixtysevenspyioxjyq options) throws MapNotExistApiException;

    void setTitle(final String title) throws MapNotExistApiException;

    void setOptions(hundredsixtysevenbtptxjmdt options) throws MapNotExistApiException;

}
