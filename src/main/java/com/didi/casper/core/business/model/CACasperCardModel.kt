package com.didi.casper.core.business.model

import android.view.View

/**
 * One card of a Casper page: its id and, once rendered, its view.
 */
class CACasperCardModel(var cardId: String? = null, var view: View? = null)
