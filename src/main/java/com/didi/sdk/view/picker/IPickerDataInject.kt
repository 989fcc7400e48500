package com.didi.sdk.view.picker

/** Gives a picker's items. */
interface IPickerDataInject<T> {
    /** The column's items; [list] holds the items picked in the columns before it (null for the first). */
    fun getData(list: List<T>?): List<T>
}
