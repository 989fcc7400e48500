/*
 * Singleton that maps short method names onto LogService levels, passing tag, message and
 * throwable through.
 */
package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class LogProvider {

    private static final LogProvider INSTANCE = new LogProvider();

    public static LogProvider logger() {
        return INSTANCE;
    }

    public void e(String msg) {
        LogService.getInstance().error(msg);
    }

    public void e(String tag, String msg, Throwable t) {
        LogService.getInstance().error(tag, msg, t);
    }

    public void w(String msg) {
        // The null tag makes LogService use its default tag.
        LogService.getInstance().warn(null, msg, null);
    }

    public void d(String msg, Throwable t) {
        // The throwable is joined as its toString, not as a stack trace, so "x" with an exception
        // gives "x " followed by its text.
        LogService.getInstance().debug(null, t == null ? msg : msg + " " + t);
    }
}
