package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay TSM SDK (another company's, outside): a data model the TSM service
 * sends back, built by its Parcelable creator.
 */
public class NinePatchInfo {

    NinePatchInfo(Parcel in) {
    }
}
