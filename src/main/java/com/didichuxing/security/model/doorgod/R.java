package com.didichuxing.security.model.doorgod;

public final class R {

    private R() {
    }

}
