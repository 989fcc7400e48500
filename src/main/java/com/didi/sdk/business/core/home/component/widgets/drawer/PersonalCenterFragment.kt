/*
 * Builds the drawer's personal centre in code as a padded white column holding a title and the
 * driver's phone number.
 */
package com.didi.sdk.business.core.home.component.widgets.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.home.R

/**
 * The personal centre in the home page's drawer: its title and the signed-in driver's phone.
 */
class PersonalCenterFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // The fully opaque white fill keeps whatever lies behind the drawer from showing through.
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val pad = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        val title = TextView(context)
        title.setText(R.string.hh_home_personal_center)
        root.addView(title)
        val phone = TextView(context)
        // The phone number is read once, when the view is created, so a change appears only after
        // the view is rebuilt.
        phone.text = DriverInfoService.getInstance().phoneNumber
        root.addView(phone)
        return root
    }
}
