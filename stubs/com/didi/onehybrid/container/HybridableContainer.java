package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * Stand-in for the OneHybrid web container SDK (outside): the page host a JS-bridge module works
 * for.
 */
public interface HybridableContainer {

    Activity getActivity();
}
