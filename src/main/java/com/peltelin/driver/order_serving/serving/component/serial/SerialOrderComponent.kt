/*
 * Builds the serial-order card, links presenter and view, and adds the card to the container,
 * which starts hidden. The presenter gets this component as its VisibleController, so it can show
 * or hide the whole container.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView

/**
 * The serial broad-order card of the serving page, shown in [container] while an order is offered.
 */
class SerialOrderComponent(context: Context, private val container: ViewGroup) : SerialOrderComponent.VisibleController {

    interface VisibleController {
        fun show()
        fun hide()
    }

    val presenter = SerialOrderPresenter(context, this)
    val cardView = SerialOrderView(context, presenter)

    init {
        // The view takes the presenter in its constructor, so the presenter can only be given its
        // view afterwards.
        presenter.view = cardView
        container.addView(cardView)
        hide()
    }

    fun onCreate() = presenter.onCreatePage(null)

    fun onDestroy() = presenter.onDestroyPage()

    override fun show() {
        container.visibility = View.VISIBLE
    }

    override fun hide() {
        container.visibility = View.GONE
    }
}
