package com.didi.nav.driving.glidewrapper.exception;

/** Why an image load failed, independent of the loader library. */
public class GlideWrapperException extends Exception {

    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
