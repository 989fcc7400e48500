package com.didi.map.sdk.assistant.orange;

/** A position the assistant works with. */
public class Latlng {
    public double latitude;
    public double longitude;

    public Latlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
