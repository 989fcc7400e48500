/*
 * Describes a card's id and whether its view is set; a null card reads false.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardViewStateLogger : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String =
        "${card?.cardId} view is not null: ${card?.view != null}"
}
