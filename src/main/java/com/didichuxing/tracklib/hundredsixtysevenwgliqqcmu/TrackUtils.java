package com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu;

import com.didichuxing.tracklib.hundredsixtysevenwraauan.Constants;

import java.nio.charset.Charset;

public class TrackUtils {

    private TrackUtils() {
        //utility class
    }

    /**
     * The log switch is the remote one read by TrackConfig.
     */
    public static boolean isLogEnabled() {
        return TrackConfig.isLogEnabled();
    }

    /**
     * A null string throws NullPointerException.
     */
    public static byte[] toBytes(String s) {
        return s.getBytes(Charset.forName(Constants.utf8CharsetName));
    }
}
