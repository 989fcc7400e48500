package com.didi.sdk.foundation.core.audiorecorder.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Why the microphone is asked for; each scene has its own dialog text. */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface MicPermissionScene {
    // Any value other than AUTO_END_OFF or TRIP_CHECK gets the START_OFF dialog text.
    int START_OFF = 1;
    int AUTO_END_OFF = 2;
    int TRIP_CHECK = 3;
}
