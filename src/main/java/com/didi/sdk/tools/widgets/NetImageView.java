package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/** An image view that loads its picture from a URL through Glide. */
public class NetImageView extends AppCompatImageView {

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads url into this view; an empty url clears it. */
    public void setImage(String url) {
        // A null or empty url clears the current picture instead of starting a Glide load.
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(url).into(this);
    }

    /**
     * A null view is ignored, so callers can pass a view that may be absent.
     */
    public static void loadImage(NetImageView view, String url) {
        if (view != null) {
            view.setImage(url);
        }
    }
}
