// Stand-in for the navigation engine's NaviResponseData type; the navigation engine is outside.
package com.didi.navi.outer.json;

public class NaviResponseData {
}
