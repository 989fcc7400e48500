// Stand-in for the speech recogniser's client (com.xiaoju.didispeech, outside): keeps the PCM sent to it, in
// the order sent, as the recogniser would hear it; it recognises nothing.
package com.xiaoju.didispeech.client;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class DriverSpeechServer {

    private static DriverSpeechServer instance;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public static synchronized DriverSpeechServer getInstance(Context context) {
        if (instance == null) {
            instance = new DriverSpeechServer();
        }
        return instance;
    }

    public synchronized void sendPcmData(byte[] data, int length) {
        received.write(data, 0, length);
    }

    /** All PCM received so far. */
    public synchronized byte[] getReceivedPcm() {
        return received.toByteArray();
    }
}
