package com.didi.sdk.tools.widgets.tag;

/** One tag of a {@link TagFlowLayout}: its text and colours ("#RRGGBB" or "#AARRGGBB", null for the default). */
public interface ITag {

    String getText();

    String getTextColor();

    String getBgColor();
}
