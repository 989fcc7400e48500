/*
 * Shows the home screen: a home fragment from the listed HomeBusinessServiceProvider in
 * R.id.main_content, and a PersonalCenterDrawer around R.id.home_drawer_content. The drawer is
 * made in onCreate and detached in onDestroy, and it gets first say over the back key.
 */
package com.peltelin.driver.app

import android.os.Bundle
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.component.widgets.drawer.PersonalCenterDrawer
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.R
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.app.page.Pages

/**
 * The launcher and home screen: the home page from the home business, with the personal centre in
 * a drawer on its side.
 */
class MainActivity : BaseRawActivity(), HHHomeFragment.Host {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var personalCenterDrawer: PersonalCenterDrawer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        personalCenterDrawer = PersonalCenterDrawer(
            this,
            findViewById<DrawerLayout>(R.id.home_drawer_layout),
            findViewById<FrameLayout>(R.id.home_drawer_content)
        )
        personalCenterDrawer.setListener { isOpen ->
            LogService.getInstance().info(if (isOpen) Pages.homeSidePage else Pages.homePage)
        }
        // After a recreation the fragment manager restores the home fragment itself, so it is
        // added only on a fresh start; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Needs a listed HomeBusinessServiceProvider, since get returns null when none is
            // listed.
            val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get().getHHHomeFragment()
            supportFragmentManager.beginTransaction().add(R.id.main_content, home, Pages.homePage).commit()
        }
        Android14ExitAppUtil.entryAppHome(application)
    }

    override fun openPersonalCenter() {
        personalCenterDrawer.open()
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when the drawer returns true.
        if (personalCenterDrawer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        personalCenterDrawer.detach()
        super.onDestroy()
    }
}
