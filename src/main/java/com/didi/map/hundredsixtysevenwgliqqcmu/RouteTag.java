/*
 * Holder for a timestamp, a label and one key and value string pair.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

public class RouteTag {
    public long timestamp;
    public String label;
    public String tagKey;
    public String tagValue;
}
