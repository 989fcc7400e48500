/*
 * Keeps one shared reader that sets up and starts ID-card reads. Its setters check their input and
 * write it into the static fields of ReaderConfig, and they report bad input through setErrorCode
 * or onFailed with negative codes. Each serial-number source goes through getProperSn and then
 * setSnValue, so cardSn ends up either null or at most 17 characters long. A read starts from a
 * Tag or an Intent, which sets the callback and passes the tag to NfcReader, or from a ReadMode,
 * which sets the callback and asks ReadScheduler to schedule the read.
 */
package com.veltefen.idocr.reader;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.veltefen.idocr.sdk.ReaderApi;
import com.veltefen.idocr.sdk.api.EidLogListener;
import com.veltefen.idocr.sdk.api.IdCardCallback;
import com.veltefen.idocr.sdk.api.IdCardReaderCallback;
import com.veltefen.idocr.sdk.api.ReadMode;
import com.veltefen.idocr.sdk.bean.VeltefenInitParams;

import org.json.JSONObject;

public class IdCardReader extends ReaderBase {

    public static volatile IdCardReader instance;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create only
     * one reader.
     */
    public static IdCardReader getInstance() {
        if (instance == null) {
            synchronized (IdCardReader.class) {
                if (instance == null) {
                    instance = new IdCardReader();
                }
            }
        }
        return instance;
    }

    @Override
    public void setReadLength(int length) {
        ReaderLog.log("setReadLength--length", ReaderLog.TAG);
        // Lengths outside 20..250 fall back to 128 and record -13009; for example, 300 stores 128,
        // while 20 and 250 are kept as given.
        if (length >= 20 && length <= 250) {
            ReaderConfig.readLength = length;
        } else {
            ReaderConfig.readLength = 128;
            setErrorCode(-13009);
        }
    }

    @Override
    public void setReadPicture(boolean pictureEnabled) {
        ReaderLog.log("setReadPicture", ReaderLog.TAG);
        ReaderConfig.pictureEnabled = pictureEnabled;
    }

    @Override
    public void setReadCount(int readCount) {
        ReaderLog.log("setReadCount--count", ReaderLog.TAG);
        // A negative count is ignored and the previous value (3 at start) stays; zero is accepted.
        if (readCount >= 0) {
            ReaderConfig.readCount = readCount;
        }
    }

    @Override
    public void setGetDataFromSdk(boolean getDataFromSdk) {
        ReaderLog.log("setGetDataFromSdk", ReaderLog.TAG);
        ReaderConfig.getDataFromSdk = getDataFromSdk;
    }

    @Override
    public void setDebug(boolean debug) {
        ReaderConfig.debugMode = debug;
    }

    @Override
    public void setEidLog(EidLogListener callback) {
        ReaderLog.log("getEidLog", ReaderLog.TAG);
        // Setting a listener also turns eid logging on, and passing null still turns it on.
        ReaderLog.eidLogEnabled = true;
        ReaderLog.eidListener = callback;
    }

    public final void setSnValue(String sn) {
        ReaderLog.log("setDeviceSn" + sn, ReaderLog.TAG_DETAIL);
        // Empty serials and serials over 17 characters are rejected and cardSn is cleared, so an
        // old serial is not reused. A valid serial also sets deviceType to 0.
        if (TextUtils.isEmpty(sn) || sn.length() > 17) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
        } else {
            ReaderConfig.cardSn = sn;
            ReaderConfig.deviceType = 0;
        }
    }

    @Override
    public boolean setDeviceType(int deviceType) {
        ReaderLog.log("setDeviceType:" + deviceType, ReaderLog.TAG);
        ReaderConfig.deviceType = deviceType;
        String deviceId = null;
        ReaderConfig.cardSn = null;
        if (deviceType == -1) {
            return true;
        }
        if (deviceType == 1) {
            String cpuInfo = ProductInfo.read();
            // contains("unknown") is case-sensitive, so the uppercase comparison is what also
            // rejects a value of exactly "UNKNOWN" in other letter cases.
            if (!TextUtils.isEmpty(cpuInfo) && !cpuInfo.contains("unknown") && !cpuInfo.toUpperCase().equals("UNKNOWN")) {
                return true;
            }
        } else if (deviceType == 0) {
            // Without a stored appContext the telephony service can't be looked up, so the result
            // is false.
            if (ReaderConfig.appContext == null) {
                return false;
            }
            TelephonyManager tm = (TelephonyManager) com.peltelin.driver.util.SystemServiceHelper.getSystemService(ReaderConfig.appContext, "phone");
            if (tm != null) {
                try {
                    deviceId = "";
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(deviceId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDeviceSn(Context context, int orgID) {
        ReaderLog.log("setDeviceSn", ReaderLog.TAG);
        try {
            String sn = SnHolder.getInstance().read();
            // context and orgID are not used. Any exception while reading the serial sets -13004
            // and clears cardSn.
            setSnValue(getProperSn(sn));
        } catch (Exception e) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
        }
    }

    @Override
    public String setZkSn(SnSource zkSn) {
        ReaderLog.log("setZKSn", ReaderLog.TAG);
        // A null source is handled like a failed read: the error code is set, cardSn is cleared
        // and an empty string is returned.
        if (zkSn == null) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
            return "";
        }
        String sn;
        try {
            sn = zkSn.read();
        } catch (Exception e) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
            return "";
        }
        setSnValue(getProperSn(sn));
        // Returns the serial as read, not the trimmed value kept in cardSn, so callers can get
        // more than 17 characters.
        return sn;
    }

    @Override
    public void setVehicleSn() {
        ReaderLog.log("setUnionpay_vehicle_sn", ReaderLog.TAG);
        try {
            String sn = com.veltefen.idocr.sdk.vehicle.VehicleSnProvider.getSn();
            setSnValue(getProperSn(sn));
        } catch (Exception e) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
        }
    }

    private String getProperSn(String sn) {
        // Keeps the last 17 characters of a longer serial; a 20-character serial loses its first
        // 3. Shorter, empty or null values pass through unchanged for setSnValue to judge.
        return !TextUtils.isEmpty(sn) && sn.length() > 17 ? sn.substring(sn.length() - 17) : sn;
    }

    @Override
    public void setUnionpaySn(Context context) {
        ReaderLog.log("setUnionpaySn", ReaderLog.TAG);
        try {
            String json = DeviceJson.read(context);
            // Needs a JSON object with a string "SN" field; bad JSON or a missing key throws,
            // which the catch turns into -13004.
            String sn = new JSONObject(json).getString("SN");
            setSnValue(getProperSn(sn));
        } catch (Exception e) {
            setErrorCode(-13004);
            ReaderConfig.cardSn = null;
        }
    }

    @Override
    public void release() {
        ReaderLog.log("release", ReaderLog.TAG);
        try {
            // The flag is set before the session is released, so it holds even if release throws;
            // NfcReader.readCard clears it at the next tag read.
            ReaderConfig.released = true;
            NfcSession.getInstance().release();
            listener = null;
        } catch (Exception e) {
            ReaderLog.logError(e);
        }
    }

    @Override
    public void setTimeout(boolean experienced) {
        if (experienced) {
            // true gives 18 retries and false gives 8; ReaderConfig.getRetryCount ignores this
            // value when useFixedRetry is set.
            ReaderConfig.retryCount = 18;
        } else {
            ReaderConfig.retryCount = 8;
        }
    }

    @Override
    public String getSn() {
        // Returns the vehicle serial without trimming or storing it; a failure is logged and gives
        // null.
        ReaderLog.log("getUnionpay_vehicle_sn", ReaderLog.TAG);
        try {
            return com.veltefen.idocr.sdk.vehicle.VehicleSnProvider.getSn();
        } catch (Exception e) {
            ReaderLog.logError(e);
            return null;
        }
    }

    public ReaderApi init(VeltefenInitParams initParams, IdCardReaderCallback callback) {
        ReaderLog.log(" init", ReaderLog.TAG);
        // Passes five initParams values to initSdk in this order and returns the static singleton,
        // not this.
        initSdk(initParams.hundredsixtysevenwraauan(), initParams.hundredsixtysevenimfxv(), initParams.hundredsixtysevenwgliqqcmu(), initParams.hundredsixtysevenfmvxqo(), initParams.hundredsixtysevenmvxixocwv(), callback);
        return instance;
    }

    @Override
    public void readIdCard(Tag tag, IdCardCallback callback) {
        ReaderLog.log("readIDCard--type--tag", ReaderLog.TAG);
        // Tag reads within 500 ms of lastReadTime are dropped silently, with no callback and no
        // error; a lastReadTime of 0 means no read has been recorded yet. This method doesn't
        // update lastReadTime.
        if (ReaderConfig.lastReadTime == 0 || System.currentTimeMillis() - ReaderConfig.lastReadTime >= 500) {
            if (callback == null) {
                // A null callback reports -13008 instead of starting a read.
                onFailed(-13008);
                return;
            }
            setListener(callback);
            NfcReader.getInstance().readCard(null, tag);
        }
    }

    @Override
    public void readIdCard(Intent intent, IdCardCallback callback) {
        ReaderLog.log("readIDCard--type--intent", ReaderLog.TAG);
        // An Intent without a tag gives a null tag, which NfcReader reports as -53006.
        Tag tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
        readIdCard(tag, callback);
    }

    @Override
    public void readIdCard(ReadMode type, IdCardCallback callback) {
        ReaderLog.log("readIDCard--type", ReaderLog.TAG);
        if (callback == null) {
            onFailed(-13008);
            return;
        }
        setListener(callback);
        // Reads started by mode skip the 500 ms check and pass 1 and the mode to the scheduler.
        ReadScheduler.getInstance().schedule(1, type);
    }
}
