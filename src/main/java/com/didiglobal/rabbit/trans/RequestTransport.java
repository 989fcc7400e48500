/*
 * Contract for sending an okhttp Request and returning a TransCall.Response, and for receiving
 * pushed data and raw messages.
 */
package com.didiglobal.rabbit.trans;

import com.didiglobal.rabbit.stat.RequestStat;
import com.didiglobal.rabbit.trans.pb.PushMsg;

import java.io.IOException;

import okhttp3.Request;

public interface RequestTransport {

    TransCall.Response sendRequest(Request request, RequestStat csorder, int tm)
            throws IOException;

    void onPush(int code, byte[] data, PushMsg push);

    void onMessage(byte[] message);
}
