package com.didi.unifylogin.base.view;

import androidx.fragment.app.FragmentActivity;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the activity that hosts the sign-in pages. */
public abstract class AbsLoginBaseActivity extends FragmentActivity {
}
