package com.sdk.poibase;

import androidx.fragment.app.Fragment;

/**
 * description: Fragment 附着与脱离回调
 */
public interface FragmentLifecycleListener {

    /**
     * 当Fragment附着
     *
     * @param fragment
     */
    void onAttach(Fragment fragment);

    /**
     * 当Fragment脱离
     *
     * @param fragment
     */
    void onDetach(Fragment fragment);
}
