// Stand-in for the navigation engine's NaviOption type; the navigation engine is outside.
package com.didi.navi.outer.navigation;

public class NaviOption {
}
