/*
 * Parcelable creator that rebuilds MessageDetail objects from a parcel through the
 * MessageDetail(Parcel) constructor and allocates typed arrays; the Object-returning interface
 * methods delegate to the typed ones.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    public final MessageDetail[] createArray(int size) {
        return new MessageDetail[size];
    }

    public final MessageDetail create(Parcel source) {
        return new MessageDetail(source);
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
