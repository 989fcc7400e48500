/*
 * Wraps a card-to-text function as a named type, passing each call and result through unchanged.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

class ItemContentBlockMapper(private val itemContentBlock: (CACasperCardModel?) -> String?) :
    ((CACasperCardModel?) -> String?) {
    override fun invoke(card: CACasperCardModel?): String? = itemContentBlock(card)
}
