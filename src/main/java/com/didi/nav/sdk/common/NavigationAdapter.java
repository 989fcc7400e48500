package com.didi.nav.sdk.common;

/** What a navigation page's models are given by the page that hosts them. */
public class NavigationAdapter {
}
