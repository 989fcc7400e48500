/*
 * Read-only view of one order's display fields, flags, ordering numbers and map points, plus one
 * shared int constant.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface OrderInfo {

    String getName();

    String getTitle();

    String getSubtitle();

    int getCount();

    boolean isEnabled();

    boolean isNew();

    boolean isSelected();

    boolean isFlagged();

    boolean isVisible();

    boolean isHidden();

    int getKind();

    boolean isUrgent();

    boolean isRecommended();

    int getIndex();

    int getPriority();

    int getSequence();

    /**
     * Start and end points are exposed separately from this list, so callers need not index into
     * it.
     */
    List<MapServiceProvider.Poi> getPois();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    int CODE_2 = 2;
}
