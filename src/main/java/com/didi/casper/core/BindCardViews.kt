/*
 * Gives each non-null card in the list a view, creating one only where none exists yet.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.hundredsixtysevencfagil

private suspend fun CACasperManager.bindCardViews(cards: List<CACasperCardModel?>?) = cards?.forEach { card ->
    card?.apply {
        // A view that is already set is kept, so repeated calls never replace it.
        if (view == null) {
            view = hundredsixtysevencfagil.hundredsixtysevenwraauan(
                casperContext(),
                this
            )
        }
    }
}
