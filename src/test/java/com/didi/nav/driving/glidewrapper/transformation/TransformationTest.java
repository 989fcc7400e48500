package com.didi.nav.driving.glidewrapper.transformation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Transformation wrappers carry their type code for the loader. */
public class TransformationTest {
    @Test
    public void typeCodes() {
        assertEquals(0, new CenterCropTransformation().getType());
        RoundRectTransformation r = new RoundRectTransformation(8);
        assertEquals(1, r.getType());
        assertEquals(8, r.getRadius());
    }
}
