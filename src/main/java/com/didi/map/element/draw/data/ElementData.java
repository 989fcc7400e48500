package com.didi.map.element.draw.data;

/** The data of a map element handed to {@link com.didi.map.element.draw.ElementCallback#onUpdate(ElementData)}. */
public class ElementData {
}
