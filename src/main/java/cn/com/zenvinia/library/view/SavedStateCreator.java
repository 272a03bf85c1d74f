/*
 * Parcelable creator that rebuilds CirclePageIndicator.SavedState from a Parcel and allocates
 * arrays of it. It uses the raw Creator type, so both methods return Object.
 */
package cn.com.zenvinia.library.view;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class SavedStateCreator implements  Parcelable.Creator {
    SavedStateCreator() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new CirclePageIndicator.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
