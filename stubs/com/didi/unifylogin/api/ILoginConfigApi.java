package com.didi.unifylogin.api;

import java.util.List;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the sign-in settings the app gives the SDK. */
public interface ILoginConfigApi {

    /** Sets the legal documents (name and URL) shown on the sign-in page. */
    void setLaws(List<Law> laws);

    List<Law> getLaws();

    /** A legal document shown on the sign-in page. */
    class Law {
        public String name;
        public String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
