package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UnionPay TSM error-code mapping and parcel creators (J11). */
@RunWith(RobolectricTestRunner.class)
public class ResponseCodesTest {

    @Test
    public void mapsTsmAndSdkCodes() {
        assertEquals("00001", ResponseCodes.convertCode("10001"));
        assertEquals("110005", ResponseCodes.convertCode("10005"));
        assertEquals("00000", ResponseCodes.convertCode(null));
        assertEquals("", ResponseCodes.convertCode("0000"));
        assertEquals("20000", ResponseCodes.convertSdkCode(null));
        assertEquals("20044", ResponseCodes.convertSdkCode("third_party_sdk_0002"));
        assertEquals("21234", ResponseCodes.convertSdkCode("1234"));
    }

    @Test
    public void creatorsBuildModelsAndArrays() {
        Parcel p = Parcel.obtain();
        assertTrue(new NinePatchInfoCreator().createFromParcel(p) instanceof NinePatchInfo);
        assertEquals(3, ((NinePatchInfo[]) new NinePatchInfoCreator().newArray(3)).length);
        assertTrue(new UpdateInfoCreator().createFromParcel(p) instanceof UpdateInfo);
        assertEquals(2, ((UpdateInfo[]) new UpdateInfoCreator().newArray(2)).length);
        p.recycle();
    }
}
