/*
 * Interface that loads a list of TurnPoint objects for a URL string.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import java.util.List;

public interface RouteLoader {
    List<TurnPoint> load(String url);
}
