/*
 * Holds a page type built through H5Config.Builder; a built config cannot be changed, and each
 * build call makes a new one from the builder's current value.
 */
package com.didi.sdk.business.api;

/** Types of {@link H5Service}. */
public interface H5Api {

    /** How a web page is opened. */
    class H5Config {
        private final int pageType;

        private H5Config(Builder b) {
            pageType = b.pageType;
        }

        public int getPageType() {
            return pageType;
        }

        public static class Builder {
            /**
             * 0 unless setPageType is called.
             */
            private int pageType;

            public Builder setPageType(int pageType) {
                this.pageType = pageType;
                return this;
            }

            public H5Config build() {
                return new H5Config(this);
            }
        }
    }
}
