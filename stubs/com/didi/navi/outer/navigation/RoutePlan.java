// Stand-in for the navigation engine's RoutePlan type; the navigation engine is outside.
package com.didi.navi.outer.navigation;

public class RoutePlan {
}
