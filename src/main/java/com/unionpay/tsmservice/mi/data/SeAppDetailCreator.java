/*
 * Parcelable creator that rebuilds SeAppDetail objects from a parcel through the
 * SeAppDetail(Parcel) constructor and allocates typed arrays; the Object-returning interface
 * methods delegate to the typed ones.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    public final SeAppDetail[] createArray(int size) {
        return new SeAppDetail[size];
    }

    public final SeAppDetail create(Parcel source) {
        return new SeAppDetail(source);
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
