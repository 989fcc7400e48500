package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The device location and the city it lies in.
 * The position is the newest last-known fix of Android's LocationManager. The city comes from the
 * reverse-geocode server named by the config's {@link LocationConfig.Environment.CityUpdater}:
 * every {@code getIntervalMillis()} the current fix is sent there, with at most
 * {@code getMaxRetryCount()} retries when a request fails.
 */
public class LocationService {

    private static final String TAG = "LocationService";

    /** One location fix. */
    public static class Location {
        private final double lat;
        private final double lng;

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    private static final LocationService INSTANCE = new LocationService();

    /**
     * Each attempt waits at most 10 s to connect and 10 s for each read, which bounds how long one
     * round can block the city thread.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private volatile LocationConfig config;
    private volatile int cityId;
    private volatile String cityName = "";
    /**
     * Created by the first init only, under init's lock. Later inits replace the config but start
     * no second loop.
     */
    private ScheduledExecutorService cityExecutor;

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** Keeps the config and starts the periodic city refresh. */
    public synchronized void init(LocationConfig config) {
        // The running loop reads this field each round, so a new config applies from the next
        // round on.
        this.config = config;
        if (cityExecutor == null) {
            // A daemon thread, so the city loop does not keep the process from exiting.
            cityExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "location-city");
                t.setDaemon(true);
                return t;
            });
            // The first round runs at once on the city thread, keeping the network call off the
            // caller's thread.
            cityExecutor.execute(this::cityTick);
        }
    }

    public LocationConfig getConfig() {
        return config;
    }

    /**
     * One round: refresh the city, then schedule the next round with the current interval.
     */
    private void cityTick() {
        try {
            refreshCity();
        } finally {
            LocationConfig.Environment.CityUpdater updater = cityUpdater();
            // The interval is asked for each time, so a changed setting applies to the next round.
            long interval = updater == null ? 0 : updater.getIntervalMillis();
            // No updater, or an interval of 0 or less, ends the loop. A later init does not
            // restart it, because the executor already exists.
            if (interval > 0) {
                cityExecutor.schedule(this::cityTick, interval, TimeUnit.MILLISECONDS);
            }
        }
    }

    private LocationConfig.Environment.CityUpdater cityUpdater() {
        // Reads the volatile field once, so a concurrent init cannot swap the config between the
        // null check and its use.
        LocationConfig c = config;
        return c == null || c.getEnvironment() == null ? null : c.getEnvironment().getCityUpdater();
    }

    /**
     * Asks the reverse-geocode server for the city of the current fix, retrying a failed request
     * up to the updater's retry count. Returns true when the city was updated. Nothing is asked
     * when there is no fix or no host.
     */
    public boolean refreshCity() {
        // Blocking network calls, so call this only off the main thread.
        LocationConfig.Environment.CityUpdater updater = cityUpdater();
        Location location = getCurrentLocation();
        if (updater == null || location == null) {
            return false;
        }
        String host = updater.getHost();
        if (host == null || host.isEmpty()) {
            return false;
        }
        String base = host.endsWith("/") ? host : host + "/";
        HttpUrl url = HttpUrl.parse(base + updater.getApiPath());
        // HttpUrl.parse gives null for a malformed URL or one that is not http or https.
        if (url == null) {
            log("bad reverse-geocode url " + base + updater.getApiPath());
            return false;
        }
        // addQueryParameter encodes the values. A coordinate prints as Java's double text, e.g.
        // "39.9042".
        url = url.newBuilder()
                .addQueryParameter("lat", String.valueOf(location.getLat()))
                .addQueryParameter("lng", String.valueOf(location.getLng()))
                .build();
        // Example: a retry count of 2 gives 3 attempts, and a negative count still gives 1.
        int attempts = 1 + Math.max(0, updater.getMaxRetryCount());
        // Retries run back to back, with no pause between them.
        for (int i = 0; i < attempts; i++) {
            if (requestCity(url)) {
                return true;
            }
        }
        return false;
    }

    private boolean requestCity(HttpUrl url) {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                log("reverse-geocode http " + response.code());
                return false;
            }
            JSONObject json = new JSONObject(body.string());
            // A missing errno counts as success.
            if (json.optInt("errno", 0) != 0) {
                log("reverse-geocode errno " + json.optInt("errno"));
                return false;
            }
            // The city may sit under "data" or at the top level, and both shapes are accepted.
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            // Without a city_id the answer counts as a failure. The stored city stays as it was,
            // and the next attempt tries again.
            if (!data.has("city_id")) {
                return false;
            }
            // optInt gives 0 when city_id is not a number, and the name defaults to "" when
            // absent.
            cityId = data.optInt("city_id");
            cityName = data.optString("city_name", "");
            log("city " + cityId + " " + cityName);
            return true;
        } catch (Exception e) {
            log("reverse-geocode failed: " + e);
            return false;
        }
    }

    private void log(String msg) {
        LocationConfig c = config;
        // Logs only when the config asks for it, so nothing is logged before init.
        if (c != null && c.isEnableLog()) {
            LogService.getInstance().info(TAG, msg);
        }
    }

    /** The newest last-known fix over the enabled providers, or null when there is none. */
    public Location getCurrentLocation() {
        LocationConfig c = config;
        Context context = c == null ? null : c.getContext();
        // No config or no context means no fix, which is the case before init.
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        android.location.Location best = null;
        try {
            // Only enabled providers are checked. The newest fix by time wins, whatever its
            // accuracy.
            for (String provider : manager.getProviders(true)) {
                android.location.Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no fix.
            return null;
        }
        // Keeps only latitude and longitude; time and accuracy are dropped.
        return best == null ? null : new Location(best.getLatitude(), best.getLongitude());
    }

    /** Latitude of the current fix, 0 when there is none. */
    public double getLat() {
        Location location = getCurrentLocation();
        // 0 is also a real coordinate, so use getCurrentLocation to tell a missing fix apart.
        return location == null ? 0 : location.getLat();
    }

    /** Longitude of the current fix, 0 when there is none. */
    public double getLng() {
        Location location = getCurrentLocation();
        return location == null ? 0 : location.getLng();
    }

    /** City id from the last reverse-geocode answer, 0 before the first one. */
    public int getCityId() {
        // Failed refreshes leave the last city in place; they never reset it.
        return cityId;
    }

    /** City name from the last reverse-geocode answer, "" before the first one. */
    public String getCityName() {
        return cityName;
    }
}
