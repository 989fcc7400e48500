/*
 * Keeps a personal-center fragment in a side drawer and tracks whether that drawer is open. The
 * constructor registers the object as the drawer's listener and locks the drawer closed. open()
 * adds or shows the fragment and then opens the drawer. When the drawer opens, the callback sets
 * isDrawerOpen, unlocks the drawer and notifies the optional listener. When the drawer closes, the
 * callback relocks the drawer, hides the fragment and notifies the listener again.
 */
package com.didi.sdk.business.core.home.component.widgets.drawer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.util.LogUtils;

public class PersonalCenterDrawer implements DrawerLayout.DrawerListener {
    /**
     * Not final because detach() clears it, and updatePersonalCenter checks it before it touches
     * the fragment manager.
     */
    private FragmentActivity activity;
    private final Fragment personalCenterFragment;
    public boolean isPersonalCenterShown = false;
    private final DrawerLayout drawerLayout;

    /**
     * Set only by the drawer callbacks, so it changes when the open or close has finished, not
     * when it is requested.
     */
    private boolean isDrawerOpen;
    private final FrameLayout contentContainer;

    /**
     * Returns true when the caller should handle back itself. While the drawer is open it logs
     * the fragment name, closes the drawer and returns false.
     */
    public boolean onBackPressed() {
        if (isDrawerOpen) {
            LogUtils.log(LogUtils.getFragmentName(personalCenterFragment));
            drawerLayout.closeDrawer(contentContainer);
        }
        // closeDrawer does not change isDrawerOpen, so an open drawer still returns false here and
        // the back press is consumed.
        return !isDrawerOpen;
    }

    public void detach() {
        activity = null;
        // After detach, drawer callbacks stop reaching this object.
        drawerLayout.removeDrawerListener(this);
    }

    public void open() {
        updatePersonalCenter(true);
        drawerLayout.openDrawer(contentContainer);
    }

    public void close() {
        // This relocks the drawer so a swipe cannot reopen it while the fragment is hidden.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        updatePersonalCenter(false);
    }

    private void updatePersonalCenter(boolean show) {
        if (com.didi.sdk.tools.utils.ActivityUtils.isInvalid(activity)) {
            return;
        }

        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // Checking both isAdded and the tag stops a second copy from being added, so later calls
        // only show or hide the fragment.
        if (!personalCenterFragment.isAdded() && supportFragmentManager.findFragmentByTag("personal_center") == null) {
            transaction.add(R.id.home_drawer_content, personalCenterFragment, "personal_center");
        }

        if (show) {
            transaction.show(personalCenterFragment);
            isPersonalCenterShown = true;
        } else {
            transaction.hide(personalCenterFragment);
            isPersonalCenterShown = false;
        }

        // If the commit throws, the error is logged and isPersonalCenterShown still holds the new
        // value.
        try {
            transaction.commit();
        } catch (Exception e) {
            LogService.getInstance().error("Failed to showSideBar. " + e.getLocalizedMessage());
        }
    }

    public PersonalCenterDrawer(FragmentActivity activity, DrawerLayout drawerLayout,
                                FrameLayout contentContainer) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.contentContainer = contentContainer;
        drawerLayout.addDrawerListener(this);
        // The drawer starts locked and is unlocked only in onDrawerOpened, so it opens only
        // through open().
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        personalCenterFragment = PersonalCenterFragmentFactory.create();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        isDrawerOpen = true;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        if (listener != null) {
            listener.onPersonalCenterToggled(true);
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        isDrawerOpen = false;
        // close() hides the fragment as well as relocking the drawer, and it runs before the
        // listener hears about the change.
        close();
        if (listener != null) {
            listener.onPersonalCenterToggled(false);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public interface OnStateChangeListener{
        void onPersonalCenterToggled(boolean isOpen);
    }

    private OnStateChangeListener listener;

    public void setListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
