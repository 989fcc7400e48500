// Stand-in for the recorder SDK's AudioRecordManager (com.didi.sdk.audiorecorder, outside): instead of the
// microphone it records from a file of 16 kHz 16-bit mono PCM, handing it to the PCM consumers in 20 ms frames
// at the pace of real time; it is recording from startRecord until the file ends or stopRecord.
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArraySet;

public class AudioRecordManager implements Supporter.Pcm16kProvider {

    /** 20 ms of 16 kHz 16-bit mono PCM. */
    public static final int FRAME_BYTES = 640;
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final CopyOnWriteArraySet<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArraySet<>();
    private volatile Thread recorder;

    public static AudioRecordManager get() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumer.setPcm16kProvider(this);
        consumers.add(consumer);
    }

    public void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    public synchronized void startRecord(File pcm) {
        stopRecord();
        Thread t = new Thread(() -> record(pcm), "pcm-recorder");
        t.setDaemon(true);
        recorder = t;
        t.start();
    }

    public synchronized void stopRecord() {
        Thread t = recorder;
        recorder = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private void record(File pcm) {
        try (InputStream in = new FileInputStream(pcm)) {
            while (recorder == Thread.currentThread()) {
                byte[] frame = new byte[FRAME_BYTES];
                int n = in.readNBytes(frame, 0, FRAME_BYTES);
                if (n <= 0) {
                    break;
                }
                for (Supporter.Pcm16kConsumer c : consumers) {
                    c.onPcm16kFeed(frame, n);
                }
                Thread.sleep(20);
            }
        } catch (IOException | InterruptedException e) {
            // The recording ends.
        }
        synchronized (this) {
            if (recorder == Thread.currentThread()) {
                recorder = null;
            }
        }
    }
}
