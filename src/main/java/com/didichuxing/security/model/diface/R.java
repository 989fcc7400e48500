package com.didichuxing.security.model.diface;

public final class R {

    private R() {
    }

}
