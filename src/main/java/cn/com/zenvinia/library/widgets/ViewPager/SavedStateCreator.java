/*
 * Creator callbacks that rebuild ViewPager.SavedState from a Parcel using the given class loader,
 * and that allocate arrays of it at the requested size.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {

    @Override
    public final ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    @Override
    public final ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
