package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Switch row of the search-record setting; handed to toggleBatch so the result can revert it.
 */
public class SearchRecordSwitchView extends LinearLayout {

    public SearchRecordSwitchView(Context context) {
        super(context);
    }

    /**
     * Needed when the view is inflated from XML; the one-argument form is for code.
     */
    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
