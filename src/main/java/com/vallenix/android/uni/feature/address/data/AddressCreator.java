/*
 * Parcelable.Creator that rebuilds Address objects from a Parcel and allocates typed Address
 * arrays.
 */
package com.vallenix.android.uni.feature.address.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Address(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Address[size];
    }
}
