/*
 * Supplies the dialog service with a KfDialogFragment built from the given DialogInfo.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment = KfDialogFragment(dialogInfo)
}
