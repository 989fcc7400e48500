/*
 * Page callback with two page notifications and one yes-or-no confirmability query.
 */
package com.didi.map.element.card.station.model;

public interface PageListener {
    void onHomePage();

    void onPickupConfirm();

    boolean isConfirmable();
}
