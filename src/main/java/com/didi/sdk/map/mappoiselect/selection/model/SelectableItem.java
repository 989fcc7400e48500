/*
 * Contract for mutually comparable items that expose amount, weight, score, distance and a
 * settable position index, and take an idle or selected state.
 */
package com.didi.sdk.map.mappoiselect.selection.model;

public interface SelectableItem extends Comparable<SelectableItem>{

    // Values passed to setState
    public static final int STATE_IDLE = 0;
    public static final int STATE_SELECTED = 1;

    double getAmount();

    void setState(int state);

    float getWeight();

    void reset();

    float getScore();


    double getDistance();

    void setIndex(int index);


    int getIndex();
}
