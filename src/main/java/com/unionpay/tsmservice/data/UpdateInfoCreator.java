/*
 * Android's Parcelable.Creator for UpdateInfo: newArray and createFromParcel forward to the typed
 * createArray and readFromParcel, which size a new UpdateInfo array or build UpdateInfo from the
 * parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    public final UpdateInfo[] createArray(int size) {
        return new UpdateInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    public final UpdateInfo readFromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }
}
