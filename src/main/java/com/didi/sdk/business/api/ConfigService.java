package com.didi.sdk.business.api;

/**
 * The server's configuration as the app knows it; for now the server's clock.
 */
public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    private final ServerConfig serverConfig = new ServerConfig();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static class ServerConfig {
        /** Server seconds minus device seconds, learnt from the last server time seen. */
        private volatile long offsetSeconds;

        /** The server's time in seconds: the device's clock moved by the last known offset. */
        public long getServerTime() {
            // Before any setServerTime the offset is 0, so this is the device's own clock.
            return System.currentTimeMillis() / 1000L + offsetSeconds;
        }

        /** Keeps the server's time (seconds) the server just reported. */
        public void setServerTime(long serverSeconds) {
            // Example: the server reports 1,000,100 while the device reads 1,000,000. The offset
            // is then 100, and later reads are device seconds plus 100.
            offsetSeconds = serverSeconds - System.currentTimeMillis() / 1000L;
        }
    }
}
