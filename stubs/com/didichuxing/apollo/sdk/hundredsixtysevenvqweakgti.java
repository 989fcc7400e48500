package com.didichuxing.apollo.sdk;

/**
 * Stand-in for an Apollo SDK toggle type under its obfuscated name (remote toggle service,
 * outside): a toggle's on/off and its params, as read from {@link ApolloStore}.
 */
public class hundredsixtysevenvqweakgti {

    private final boolean allow;
    private final hundredsixtyseventatcvhkq params;

    hundredsixtysevenvqweakgti(boolean allow, hundredsixtyseventatcvhkq params) {
        this.allow = allow;
        this.params = params;
    }

    public boolean hundredsixtysevenimfxv() {
        return allow;
    }

    public hundredsixtyseventatcvhkq hundredsixtysevenwgliqqcmu() {
        return params;
    }
}
