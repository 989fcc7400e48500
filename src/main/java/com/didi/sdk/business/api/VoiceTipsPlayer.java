/*
 * Speaks text through a TextToSpeech created on first use, and plays sound lists through one
 * MediaPlayer at a time, on a shared singleton whose methods synchronize on it. playFrom walks a
 * copied list recursively: each item becomes a Uri, a MediaPlayer prepares it asynchronously and
 * starts, and completion releases it and moves to the next index. The player field marks the
 * current MediaPlayer, so callbacks from a released or replaced one are ignored.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import com.didi.sdk.tools.utils.resource.AppContextKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays voice tips: a text is spoken with the system's TextToSpeech; a list of sounds (raw
 * resource ids or URLs) is played one after another with MediaPlayer at one of five volume steps
 * (0 to 4). A new list stops the one playing.
 */
public class VoiceTipsPlayer {

    private static final String TAG = "VoiceTipsPlayer";
    private static final int DEFAULT_VOLUME_LEVEL = 4;
    private static final VoiceTipsPlayer INSTANCE = new VoiceTipsPlayer();

    private TextToSpeech tts;
    private MediaPlayer player;

    public static VoiceTipsPlayer getInstance() {
        return INSTANCE;
    }

    /** Speaks {@code text}; a higher {@code priority} drops what is being spoken. */
    public synchronized void play(String text, int priority) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // The priority is compared with the loudest volume step, 4: priority 4 or more flushes the
        // queue, lower ones queue behind it.
        final int queueMode = priority >= DEFAULT_VOLUME_LEVEL ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        if (tts == null) {
            // The engine starts asynchronously, so the first text is spoken from this init
            // callback once status is SUCCESS; a failed start is only logged.
            tts = new TextToSpeech(context(), status -> {
                if (status == TextToSpeech.SUCCESS) {
                    speak(text, queueMode);
                } else {
                    LogService.getInstance().error(TAG, "text to speech unavailable", null);
                }
            });
        } else {
            speak(text, queueMode);
        }
    }

    private synchronized void speak(String text, int queueMode) {
        if (tts != null) {
            tts.speak(text, queueMode, null, String.valueOf(text.hashCode()));
        }
    }

    public void play(List<Object> sounds) {
        play(sounds, DEFAULT_VOLUME_LEVEL);
    }

    /** Plays the sounds in order at volume step {@code volumeLevel} (0 quietest, 4 loudest). */
    public synchronized void play(List<Object> sounds, int volumeLevel) {
        if (sounds == null || sounds.isEmpty()) {
            return;
        }
        stopPlayer();
        int level = Math.max(0, Math.min(DEFAULT_VOLUME_LEVEL, volumeLevel));
        // Clamping keeps the step in 0..4, and the volume is (level + 1) / 5: step 0 gives 0.2,
        // step 4 gives 1.0, and a request of 9 is clamped to 4. Copying the list keeps later
        // changes by the caller out of playback.
        playFrom(new ArrayList<>(sounds), 0, (level + 1) / 5f);
    }

    private synchronized void playFrom(List<Object> sounds, int index, float volume) {
        if (index >= sounds.size()) {
            stopPlayer();
            return;
        }
        Uri uri = toUri(sounds.get(index));
        if (uri == null) {
            playFrom(sounds, index + 1, volume);
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mp.setDataSource(context(), uri);
            mp.setVolume(volume, volume);
            mp.setOnCompletionListener(done -> {
                synchronized (VoiceTipsPlayer.this) {
                    // Only the player still current may advance; one released by stopPlayer or
                    // replaced by a newer list fails this test and does nothing.
                    if (player == done) {
                        done.release();
                        player = null;
                        playFrom(sounds, index + 1, volume);
                    }
                }
            });
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.prepareAsync();
        } catch (Exception e) {
            LogService.getInstance().error(TAG, "cannot play " + uri, e);
            mp.release();
            player = null;
            // A sound that fails to set up is skipped, as an item with no Uri is, so the rest of
            // the list still plays.
            playFrom(sounds, index + 1, volume);
        }
    }

    private Uri toUri(Object sound) {
        if (sound instanceof Integer) {
            // An Integer is taken as a raw resource id in this app's package; other types, or an
            // empty string, give null and are skipped.
            return Uri.parse("android.resource://" + context().getPackageName() + "/" + sound);
        }
        if (sound instanceof String && !((String) sound).isEmpty()) {
            return Uri.parse((String) sound);
        }
        return null;
    }

    private synchronized void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private Context context() {
        return AppContextKt.getAppContext();
    }
}
