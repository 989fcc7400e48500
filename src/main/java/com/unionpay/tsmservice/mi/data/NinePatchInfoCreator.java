/*
 * Parcelable creator that rebuilds NinePatchInfo objects from a parcel through the
 * NinePatchInfo(Parcel) constructor and allocates typed arrays; the Object-returning interface
 * methods delegate to the typed ones.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    public final NinePatchInfo[] createArray(int size) {
        return new NinePatchInfo[size];
    }

    public final NinePatchInfo create(Parcel source) {
        return new NinePatchInfo(source);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
