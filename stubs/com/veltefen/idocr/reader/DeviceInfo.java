// Stand-in for the eID reader SDK's device information (another company's SDK): the device serial
// number, "" when the system does not give it out.
package com.veltefen.idocr.reader;

import android.content.Context;
import android.os.Build;

class DeviceInfo {

    @SuppressWarnings("deprecation")
    static String read(Context context) {
        String serial = Build.SERIAL;
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }
}
