package com.didi.nav.driving.glidewrapper.target;

import android.graphics.drawable.Drawable;

/** What a caller of the image loader gets told about one load, independent of the loader library. */
public interface TargetWrapper<Z> {

    void onLoadStarted(Drawable placeholder);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Z resource);

    void onStart();

    void onStop();

    void onDestroy();
}
