// Stand-in for the common map SDK's exception thrown when the chosen map vendor lacks an API; the map engine is outside.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
}
