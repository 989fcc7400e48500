/*
 * Parcelable creator that rebuilds UpdateInfo objects from a parcel through the UpdateInfo(Parcel)
 * constructor and allocates typed arrays; the Object-returning interface methods delegate to the
 * typed ones.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    public final UpdateInfo[] createArray(int size) {
        return new UpdateInfo[size];
    }

    public final UpdateInfo create(Parcel source) {
        return new UpdateInfo(source);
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
