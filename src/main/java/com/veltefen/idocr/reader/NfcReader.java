/*
 * Connects to a card tag over NFC-B and hands the read to ReadScheduler. readCard first resets the
 * per-read state in ReaderConfig. It then stops on an earlier error code, on a session that is
 * still connected, or on a missing tag. The connected NfcB is kept in the shared NfcSession.nfcB
 * field, and each failure goes to onFailed with a code chosen by its cause.
 */
package com.veltefen.idocr.reader;

import android.content.Intent;
import android.nfc.Tag;
import android.nfc.tech.NfcB;

public class NfcReader extends NfcReaderBase {

    public static volatile NfcReader instance;

    public static NfcReader getInstance() {
        if (instance == null) {
            synchronized (NfcReader.class) {
                if (instance == null) {
                    instance = new NfcReader();
                }
            }
        }
        return instance;
    }

    public void readCard(Intent intent, Tag tag) {
        ReaderLog.log("NfcReadCard-intent", ReaderLog.TAG);
        boolean isNfcB = false;
        // These fields are reset before any check, so a read after release starts fresh with
        // maxTries at 1.
        ReaderConfig.released = false;
        ReaderConfig.tagInfo = null;
        ReaderConfig.nfcReadAllowed = true;
        ReaderConfig.connectState = 0;
        ReaderConfig.maxTries = 1;
        try {
            // An earlier negative result other than -13010 blocks the read and is reported
            // unchanged.
            if (!ReaderConfig.isResultOk()) {
                onFailed(ReaderConfig.resultCode);
                return;
            }
            // While an earlier NfcB is still connected, the new tag is ignored and no callback is
            // made.
            if (NfcSession.nfcB != null && NfcSession.nfcB.isConnected()) {
                ReaderLog.log("重复读卡", ReaderLog.TAG);
                return;
            }
            if (intent != null) {
                tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
            }
            if (tag == null) {
                onFailed(-53006);
                return;
            }
            // isNfcB only picks the error code in the catch. The connection is tried anyway;
            // NfcB.get returns null for a tag without NfcB, so connect throws and the catch
            // reports -93002.
            for (int i = 0; i < tag.getTechList().length; i++) {
                if (tag.getTechList()[i].equals(NfcB.class.getName())) {
                    isNfcB = true;
                }
            }
            ReaderConfig.nfcStartTime = System.currentTimeMillis();
            NfcSession.nfcB = NfcB.get(tag);
            NfcSession.nfcB.connect();
            ReaderLog.log("    NfcReadCard  mreqid  " + ReaderConfig.readLength + "   mip " + ReaderConfig.serverIp, ReaderLog.TAG_DETAIL);
            ReadScheduler.getInstance().start();
        } catch (SecurityException e) {
            onFailed(-13002);
            ReaderLog.logError(e);
        } catch (Exception e) {
            if (isNfcB) {
                onFailed(-53002);
            } else {
                onFailed(-93002);
            }
            ReaderLog.logError(e);
        }
    }
}
