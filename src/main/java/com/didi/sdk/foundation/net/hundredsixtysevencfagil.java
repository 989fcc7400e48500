package com.didi.sdk.foundation.net;

/**
 * The net core under this name: the static String form hands a built url back unchanged, the
 * no-arg form gives the client, whose two-argument form sends through {@link NetRequestManager}.
 */
public class hundredsixtysevencfagil {

    private static final hundredsixtysevencfagil INSTANCE = new hundredsixtysevencfagil();

    /**
     * Returns its argument unchanged, and null stays null.
     */
    public static String hundredsixtysevenwraauan(String url) {
        return url;
    }

    public static hundredsixtysevencfagil hundredsixtysevenwraauan() {
        return INSTANCE;
    }

    /**
     * Returns the String tag for NetRequestManager.cancel. The callback's type argument decides
     * how the body is parsed.
     */
    public <T> Object hundredsixtysevenwraauan(hundredsixtysevenwgliqqcmu_2 request, NetRequestCallback<T> callback) {
        return NetRequestManager.getInstance().send(request, callback);
    }
}
