/*
 * Static wrappers over NetUtil's POST and GET that return the response body bytes, or null when
 * NetUtil returns no response; exceptions from NetUtil reach the caller.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.hawaii.net.NetUtil;

public class HttpUtil {
	public static byte[] post(String url, byte[] reqParams) throws Exception {
	    NetUtil.NetResponse response = NetUtil.doPost(url, reqParams);
        if (response == null) {
            return null;
        }
		return response.bytResponse;
	}
	public static byte[] get(String url) throws Exception {
	    NetUtil.NetResponse response = NetUtil.doGet(url);
	    if(response==null)
	    	return null;
	    return response.bytResponse;
	}
}
