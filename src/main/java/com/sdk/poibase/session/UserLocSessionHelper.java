package com.sdk.poibase.session;

/**
 * Holds the user-location session list sent with the pick-up addition request.
 */
public class UserLocSessionHelper {

    /**
     * Starts empty and is never null; nothing in this class changes it.
     */
    private static String sessionList = "";

    public static String getSessionList() {
        return sessionList;
    }
}
