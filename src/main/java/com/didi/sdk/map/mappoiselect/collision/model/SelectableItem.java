package com.didi.sdk.map.mappoiselect.collision.model;

/** An item on the map screen that may collide with others: its centre and its size, in pixels. */
public interface SelectableItem {

    /**
     * X and Y are the centre, so an item spans x − width/2 to x + width/2.
     */
    float getX();

    float getY();

    int getWidth();

    int getHeight();
}
