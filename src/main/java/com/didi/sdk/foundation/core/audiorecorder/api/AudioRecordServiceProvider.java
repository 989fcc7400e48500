/*
 * Contract of the audio-record service: init with a record config and a service config, recording
 * control, uploading leftover files, listeners in register and unregister pairs, and microphone
 * permission calls that take a MicPermissionScene and a page to show over.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

/** The audio-record service: recording, uploads, listeners and the microphone permission. */
public interface AudioRecordServiceProvider {

    void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig);

    boolean isInitialized();

    boolean isRecording();

    void startRecord();

    /**
     * This overload takes a duration in milliseconds, unlike the plain startRecord.
     */
    void startRecord(long durationInMillis);

    void pauseRecord();

    void stopRecord();

    void resumeUploadTasks();

    void sliceAudioFile();

    boolean isMicPermissionGranted();

    void registerRecordDurationListener(AudioRecordDurationListener listener);

    void unregisterRecordDurationListener(AudioRecordDurationListener listener);

    void registerRecordErrorListener(AudioRecordErrorListener listener);

    void unregisterRecordErrorListener(AudioRecordErrorListener listener);

    void registerRecordStateListener(AudioRecordStateListener listener);

    void unregisterRecordStateListener(AudioRecordStateListener listener);

    void registerRecordUploadListener(AudioRecordUploadListener listener);

    void unregisterRecordUploadListener(AudioRecordUploadListener listener);

    void checkMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    void requestMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);
}
