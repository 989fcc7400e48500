/*
 * Maps a card to its cardId, which may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdSelector : (CACasperCardModel) -> String? {
    override fun invoke(card: CACasperCardModel): String? = card.cardId
}
