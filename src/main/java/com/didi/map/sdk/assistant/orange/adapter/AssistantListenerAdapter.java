/*
 * Abstract base that implements AssistantListener with do-nothing methods and null getters.
 * Subclasses override only the calls they use. It adds getDescription, getText and setCollapsed
 * with the same empty defaults.
 */
package com.didi.map.sdk.assistant.orange.adapter;

import com.didi.map.sdk.assistant.ActionCallback;
import com.didi.map.sdk.assistant.business.AssistantListener;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public abstract class AssistantListenerAdapter implements AssistantListener {
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Latlng getLatLng() {
        return null;
    }

    @Override
    public String getTip() {
        return null;
    }

    @Override
    public RpcPoiBaseInfo getPoiInfo() {
        return null;
    }

    @Override
    public void refresh() {

    }

    public String getDescription() {
        return null;
    }

    public String getText() {
        return null;
    }


    @Override
    public void setVisible(boolean visible) {
    }

    /**
     * Ignores the callback and never invokes it.
     */
    @Override
    public void setVisible(boolean visible, ActionCallback callback) {
    }

    public void setCollapsed(boolean collapsed) {
    }
}
