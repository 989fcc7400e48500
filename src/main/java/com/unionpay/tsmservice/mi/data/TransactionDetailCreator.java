/*
 * Parcelable creator that rebuilds TransactionDetail objects from a parcel through the
 * TransactionDetail(Parcel) constructor and allocates typed arrays; the Object-returning interface
 * methods delegate to the typed ones.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    public final TransactionDetail[] createArray(int size) {
        return new TransactionDetail[size];
    }

    public final TransactionDetail create(Parcel source) {
        return new TransactionDetail(source);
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
