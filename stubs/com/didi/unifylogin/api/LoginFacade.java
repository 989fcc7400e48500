package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): its settings entry point; keeps what it is given. */
public class LoginFacade {

    private static final ILoginConfigApi CONFIG = new ILoginConfigApi() {
        private volatile List<Law> laws = new ArrayList<>();

        @Override
        public void setLaws(List<Law> laws) {
            this.laws = laws == null ? new ArrayList<>() : new ArrayList<>(laws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    public static ILoginConfigApi getConfigApi() {
        return CONFIG;
    }
}
