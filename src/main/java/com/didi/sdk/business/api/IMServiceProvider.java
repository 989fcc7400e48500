package com.didi.sdk.business.api;

/** Types of the IM (driver-passenger chat) service. */
public interface IMServiceProvider {

    /** An order as the chat sees it. */
    interface ImOrder {
        int getProductId();

        int getStatus();
    }
}
