package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the speech (TTS) engine service, which is not in the app: every task is recorded
 * and given the next id, and it stays pending until cancelled.
 * No sound is played.
 */
public class TTService {

    /** A recorded speech task. */
    public static class Task {
        public final int id;
        public final byte[] voiceData;
        public final int priority;
        public final String msgId;
        public final String extInfo;
        public volatile boolean cancelled;

        Task(int id, byte[] voiceData, int priority, String msgId, String extInfo) {
            this.id = id;
            this.voiceData = voiceData;
            this.priority = priority;
            this.msgId = msgId;
            this.extInfo = extInfo;
        }
    }

    private static final TTService INSTANCE = new TTService();

    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;

    public static TTService getInstance() {
        return INSTANCE;
    }

    public int playTts(byte[] voiceData, int priority, TTServiceProvider.Listener listener,
                       String msgId, String extInfo) {
        Task task;
        synchronized (tasks) {
            task = new Task(nextId++, voiceData, priority, msgId, extInfo);
            tasks.add(task);
        }
        return task.id;
    }

    public void cancelTtsTask(int taskId) {
        synchronized (tasks) {
            for (Task t : tasks) {
                if (t.id == taskId) {
                    t.cancelled = true;
                }
            }
        }
    }

    public List<Task> getTasks() {
        synchronized (tasks) {
            return new ArrayList<>(tasks);
        }
    }
}
