/*
 * Android's Parcelable.Creator for NinePatchInfo; the framework-facing newArray and
 * createFromParcel only delegate to the typed createArray and readFromParcel, which allocate the
 * array or construct NinePatchInfo from the parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    public final NinePatchInfo[] createArray(int size) {
        return new NinePatchInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    public final NinePatchInfo readFromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }
}
