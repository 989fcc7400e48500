package com.didi.security.wireless.adapter;

/**
 * Stand-in for the wireless security SDK (outside): the host's login values the SDK reads.
 */
public interface SecurityParamsProvider {

    void onInit(int code);

    String getPhone();

    String getUid();

    String getTicket();
}
