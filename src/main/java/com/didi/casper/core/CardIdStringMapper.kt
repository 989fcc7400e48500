/*
 * Turns a card's cardId into text; a null card or id yields "null".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdStringMapper : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String = card?.cardId.toString()
}
