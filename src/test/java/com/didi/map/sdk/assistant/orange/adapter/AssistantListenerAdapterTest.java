package com.didi.map.sdk.assistant.orange.adapter;

import static org.junit.Assert.assertNull;

import com.didi.map.sdk.assistant.business.AssistantListener;

import org.junit.Test;

/** Listener defaults: a subclass only writes what it needs. */
public class AssistantListenerAdapterTest {
    @Test
    public void defaultsAreEmpty() {
        AssistantListener l = new AssistantListenerAdapter() {
            public String getContent() { return "c"; }
            public String getSubtitle() { return null; }
            public void setDisplayed(boolean show) { }
        };
        assertNull(l.getLatLng());
        assertNull(l.getPoiInfo());
        l.setVisible(true, null);
    }
}
