// Stand-in for the map SDK's named route section type; the map engine is outside.
package com.didi.map.base;

public class RouteSectionWithName {
}
