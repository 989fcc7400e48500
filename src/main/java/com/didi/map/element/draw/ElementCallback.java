/*
 * Update callback with two overloads, one bare and one carrying ElementData.
 */
package com.didi.map.element.draw;

import com.didi.map.element.draw.data.ElementData;

public interface ElementCallback {

    void onUpdate();

    void onUpdate(ElementData data);
}
