/*
 * Turns raw result bundles from the remote service into typed results for request types 1001 and
 * 1002, then routes the bundle to the caller's ResultCallback. It calls onResult when the bundle's
 * errorCode equals "10000" (ignoring case) and onError otherwise. Bundles for any other request
 * type pass through unchanged, so the errorCode they already carry decides the route. When the
 * callback is null, results and errors are dropped without notice.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.tsmservice.mi.result.CheckPhoneNumberResult;
import com.unionpay.tsmservice.mi.result.CheckPhoneNumberResultBuilder;
import com.unionpay.tsmservice.mi.result.QueryPromotionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回码10000表示任务执行成功
 */
final class TsmResultCallback extends BaseCallback {
    /**
     * Selects the parsing branch in onResult; the constructor always overwrites the -1 default.
     */
    private int requestType = -1;
    final TsmServiceManager tsmServiceManager;
    private ResultCallback callback;

    private TsmResultCallback(TsmServiceManager mgr, ResultCallback cb,
            int interfaceId) {
        tsmServiceManager = mgr;
        callback = cb;
        requestType = interfaceId;
    }

    /**
     * The flag argument is ignored; this only delegates to the private constructor.
     */
    TsmResultCallback(TsmServiceManager mgr, ResultCallback cb,
            int interfaceId, byte flag) {
        this(mgr, cb, interfaceId);
    }

    @Override
    public final void onResult(Bundle resultData) throws RemoteException {
        switch (requestType) {
        case 1001:
            try {
                // A missing "result" yields "", and parsing "" as a JSONObject throws
                // JSONException, so that case reaches the catch and is reported as an error.
                String resultJson = resultData
                        .getString("result", "");
                JSONObject jsonObject = new JSONObject(resultJson);
                // optString returns "" for absent keys, so missing fields become empty strings
                // rather than failures.
                CheckPhoneNumberResult result = CheckPhoneNumberResultBuilder
                        .builder()
                        .setPhoneNumber(jsonObject.optString("phoneNumber"))
                        .setVerifyMsg(jsonObject.optString("verifyMsg"))
                        .setVerifyStatus(jsonObject.optString("verifyStatus"))
                        .build();
                resultData.putString("errorCode", "10000");
                resultData.putParcelable("result", result);
                resultData.remove("interfaceId");
            } catch (JSONException e) {
                e.printStackTrace();
                // An empty errorCode fails the "10000" check, so onError receives "" together with
                // whatever errorDesc the bundle holds, possibly null.
                resultData.putString("errorCode", "");
            }
            break;
        case 1002:
            String result = resultData.getString("result");
            // A null or empty string goes to the error path; the content of a non-empty string is
            // left to QueryPromotionResult.parse.
            if (!TextUtils.isEmpty(result)) {
                QueryPromotionResult queryPromotionResult = new QueryPromotionResult();
                queryPromotionResult.parse(result);
                resultData.putString("errorCode", "10000");
                resultData.putParcelable("result", queryPromotionResult);
                resultData.remove("interfaceId");
            } else {
                resultData.putString("errorCode", "");
            }
            break;
        default:
            break;
        }

        String rc = resultData.getString("errorCode");
        // If errorCode is absent, rc is null and equalsIgnoreCase returns false, so the error path
        // is taken.
        if ("10000".equalsIgnoreCase(rc)) {
            if (callback != null) {
                callback.onResult(resultData);
            }
        } else if (callback != null) {
            callback.onError(resultData.getString("errorCode"),
                    resultData.getString("errorDesc"));
        }
    }

    @Override
    public final void onError(String errorCode, String errorDes)
            throws RemoteException {
        if (callback != null) {
            callback.onError(errorCode, errorDes);
        }
    }
}
