package com.didi.nav.driving.sdk.params;

/** Parameters the self-driving navigation SDK runs with, such as the current city. */
public class SdkParams {

    private static final SdkParams INSTANCE = new SdkParams();

    private volatile City city = new City("");

    public static SdkParams getInstance() {
        return INSTANCE;
    }

    /** The current city; never null (an empty id before one is set). */
    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city == null ? new City("") : city;
    }

    /** A city the SDK works in. */
    public static class City {
        private final String cityId;

        public City(String cityId) {
            this.cityId = cityId;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
