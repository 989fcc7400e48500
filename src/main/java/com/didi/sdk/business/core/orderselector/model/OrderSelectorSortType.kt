package com.didi.sdk.business.core.orderselector.model

/** A way to sort the order list: its server value and the name the picker shows. */
data class OrderSelectorSortType(val sortType: Int, val name: String) {
    /**
     * The picker displays toString(), so this must return only name.
     */
    override fun toString(): String = name
}
