/*
 * Holds a scan's text content and its image in two public, mutable fields.
 */
package com.didi.cardscan.model;

import android.graphics.Bitmap;

public class CardScanResult {

    public String content;
    public Bitmap image;
}
