/*
 * Pager adapter base that holds its items in a plain list. Each mutator notifies the pager on the
 * main looper: directly when called there, otherwise by posting a small runnable to a main-looper
 * UIHandler. mDatas can be null after setData(null). Counts then read 0, and the append and remove
 * calls still notify but change nothing.
 */
package cn.com.zenvinia.library.base;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * List changes happen on the calling thread; off the main thread only the change notification is
 * posted to the main looper.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    /**
     * Bound to the main looper, so every posted notification runs on the UI thread whatever thread
     * posted it.
     */
    private UIHandler mUIHandler = new UIHandler(Looper.getMainLooper());

    public List<T> mDatas;
    public LayoutInflater inflater;

    public BasePagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
    }

    public void setData(List<T> datas) {
        // Copies the caller's list, so later changes to it do not show in the adapter; a null list
        // gives a count of 0.
        final List<T> targetDatas = null != datas ? new ArrayList<>(datas) : null;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            mDatas = targetDatas;
            notifyDataSetChangedInternal();
        } else {
            // Off the main thread only the notification is deferred; the assignment happens now.
            mDatas = targetDatas;
            mUIHandler.post(new NotifyDataSetRunnable(this));
        }
    }

    public List<T> getData() {
        return mDatas;
    }

    final void notifyDataSetChangedInternal() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedInternal();
        } else {
            mUIHandler.post(new NotifyDataSetRunnable(this));
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        // Positions past the end return null; position must not be negative.
        return (mDatas != null && mDatas.size() > position) ? mDatas.get(position) : null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, so instantiateItem in subclasses has to return the page
        // view itself.
        return view == object;
    }

    /**
     * When mDatas is non-null, datas must be non-null as well, because it goes straight to addAll.
     * The notification is sent even when nothing was added.
     */
    public void appendDatas(List<T> datas) {
        if (null != mDatas) {
            mDatas.addAll(datas);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedInternal();
        } else {
            mUIHandler.post(new AppendDatasRunnable(this));
        }
    }

    public void appendData(T data) {
        if (null != mDatas && data != null) {
            mDatas.add(data);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedInternal();
        } else {
            mUIHandler.post(new AppendDataRunnable(this));
        }
    }

    /**
     * New items go in front of the old ones and the total is cut to maxCount. For example, old
     * [a,b,c] plus new [x,y] with maxCount 4 gives [x,y,a,b]. A null datas leaves the list
     * untouched and sends no notification.
     */
    public void insertDatas(List<T> datas, int maxCount) {
        final List<T> newDatas = (null != datas) ? new ArrayList<>(datas) : null;

        if (null != newDatas) {
            List<T> oldData = null;
            if (null != mDatas && mDatas.size() > 0) {
                oldData = new ArrayList<>(mDatas);
            }

            mDatas = newDatas;
            if (null != oldData && oldData.size() > 0) {
                mDatas.addAll(oldData);
            }

            if (mDatas.size() > maxCount) {
                mDatas = mDatas.subList(0, maxCount);
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyDataSetChangedInternal();
            } else {
                mUIHandler.post(new InsertDatasRunnable(this));
            }
        }
    }

    public void removeData(T data) {
        if (null != mDatas) {
            mDatas.remove(data);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedInternal();
        } else {
            mUIHandler.post(new RemoveDataRunnable(this));
        }
    }
}
