/*
 * Interface for reading a position, display strings and POI info from an implementer, and for
 * controlling its visibility, refresh and displayed state.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.ActionCallback;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public interface AssistantListener {

    Latlng getLatLng();

    String getContent();

    String getTip();

    String getTitle();

    String getSubtitle();

    RpcPoiBaseInfo getPoiInfo();

    void setVisible(boolean visible);

    /**
     * Overload of setVisible that also takes an ActionCallback.
     */
    void setVisible(boolean visible, ActionCallback callback);

    void refresh();

    void setDisplayed(boolean show);
}
