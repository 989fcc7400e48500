package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** A NetImageView that sizes itself to its picture's aspect ratio. */
public class AutoFitNetImageView extends NetImageView {

    public AutoFitNetImageView(Context context) {
        this(context, null);
    }

    public AutoFitNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With wrap_content, adjustViewBounds lets the view resize to keep the drawable's aspect
        // ratio.
        setAdjustViewBounds(true);
    }
}
