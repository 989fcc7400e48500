/*
 * Hands a possibly null JSON array to one model-package call and returns its result.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.hundredsixtysevenwgliqqcmu_2
import org.json.JSONArray

private suspend fun CACasperManager.parseCardModels(jsonArray: JSONArray?) =
    hundredsixtysevenwgliqqcmu_2.hundredsixtysevenwraauan(jsonArray)
