package com.didi.sdk.business.api;

/** Map types the app's order and hot-map code share. The map engine itself is outside. */
public class MapServiceProvider {

    /** A point of an order route (start, end or a way point). */
    public interface Poi {
    }

    /** A place to navigate to. */
    public static class NavInfo {
        public final double lat;
        public final double lng;
        public final String name;

        /**
         * Latitude comes first. No range check is made: lat and lng are kept as given, and name
         * may be null.
         */
        public NavInfo(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }

        /**
         * The getters return the same values as the public final fields.
         */
        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }
    }
}
