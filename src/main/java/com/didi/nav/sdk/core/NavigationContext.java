package com.didi.nav.sdk.core;

/** What a navigation page's presenters are given by the page that hosts them. */
public class NavigationContext {
}
