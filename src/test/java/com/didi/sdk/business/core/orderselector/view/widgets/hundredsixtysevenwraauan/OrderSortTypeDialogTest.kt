/*
 * Shows the sort-type dialog three times on one FragmentManager with a three-item list. It checks
 * that confirm reports the chosen item and its index to the listener once, and that a selection
 * changed and then cancelled leaves the next showing at the last confirmed index.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredsixtysevenwraauan

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Order-sort picker: a deferred selection, confirm reports the pick, cancel restores the opening one. */
@RunWith(RobolectricTestRunner::class)
class OrderSortTypeDialogTest {

    @Test
    fun confirmReportsAndCancelRestores() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val list = listOf(OrderSelectorSortType(1, "距离最近"), OrderSelectorSortType(2, "时间最早"), OrderSelectorSortType(3, "价格最高"))
        val picked = mutableListOf<Pair<OrderSelectorSortType, Int>>()
        val listener = object : OrderSortTypeDialog.OnSelectedListener {
            override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any? = picked.add(item to index)
        }
        // Both steps are needed: the first runs the show or dismiss transaction, and the second
        // drains work posted to the main looper before the asserts read the dialog.
        fun idle() {
            fm.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val dialog = OrderSortTypeDialog(listener)
        dialog.refreshData(list)
        dialog.setSelection(2)
        dialog.show(fm, "orderRankDialog")
        idle()
        assertEquals(2, dialog.getSelectIndexes()[0])
        dialog.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        idle()
        assertEquals(listOf(list[2] to 2), picked)

        dialog.show(fm, "orderRankDialog")
        idle()
        dialog.setSelection(0)
        dialog.requireView().findViewById<View>(R.id.cancelBtn).performClick()
        idle()
        dialog.show(fm, "orderRankDialog")
        idle()
        // Index 2 is back and picked still holds one entry, so cancel neither kept index 0 nor
        // reported it.
        assertEquals(2, dialog.getSelectIndexes()[0])
        assertEquals(1, picked.size)
    }
}
