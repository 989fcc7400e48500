/*
 * Fetches the navigation handler from ServiceLocator; the safe cast gives null when the lookup
 * returns null or another type.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.hundredsixtysevenimfxv.ServiceLocator

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    return ServiceLocator.getOrNull(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
