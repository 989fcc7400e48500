/*
 * Plain JUnit with no Robolectric: SelectableItemEntry overlap and ordering on 10 by 10 items.
 */
package com.didi.sdk.map.mappoiselect.collision.model;

import static org.junit.Assert.*;

import org.junit.Test;

/** POI-selection geometry: overlap of items given by centre and size. */
public class SelectableItemEntryTest {
    /**
     * Wraps an anonymous 10 by 10 item placed at the given x and y.
     */
    private static SelectableItemEntry at(float x, float y) {
        return new SelectableItemEntry(new SelectableItem() {
            public float getX() { return x; }
            public float getY() { return y; }
            public int getWidth() { return 10; }
            public int getHeight() { return 10; }
        });
    }

    @Test
    public void overlapAndOrder() {
        assertTrue(at(0, 0).intersects(at(5, 0)));
        // Centres 10 apart with width 10 only touch, which does not count as overlapping; with a
        // margin of 1, centres 11 apart do count.
        assertFalse(at(0, 0).intersects(at(10, 0)));
        assertTrue(at(0, 0).intersectsWithMargin(at(11, 0), 1));
        // The entry with the smaller x is expected to compare as -1.
        assertEquals(-1, at(0, 0).compareByX(at(5, 0)));
    }
}
