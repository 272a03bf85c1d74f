/*
 * Holds the items behind a BaseAdapter so they can be changed from any thread. Each mutator checks
 * the calling looper: on the main thread it changes items and notifies at once; elsewhere it posts
 * a task to a main-looper handler, and that task applies the change and calls
 * superNotifyDataSetChanged together, in posting order. removeWithAnimation collapses a row first
 * and removes its item when the animation ends.
 */
package cn.com.zenvinia.library.base;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * May be null after setItems(null); getCount, getItem and isEnabled treat null as an empty
     * list.
     */
    public  List<T>      items;
    public  LayoutInflater inflater;
    /**
     * Bound to the main looper so posted tasks touch items only on the UI thread.
     */
    private UIHandler handler = new UIHandler(Looper.getMainLooper());
    public BaseListAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    @Override
    public boolean isEnabled(int position) {
        return items == null || position > items.size() ? false : super.isEnabled(position);
    }

    /**
     * 设置Items
     * @param newItems
     */
    public void setItems(List<T> newItems) {
        // Copied so later changes to the caller's list cannot alter the adapter's data off the
        // main thread; null stays null and gives a count of 0.
        final List<T> finalItems = newItems == null ? null : new ArrayList<>(newItems);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            items = finalItems;
            super.notifyDataSetChanged();
        } else {
            handler.post(new SetItemsTask(this, finalItems));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.notifyDataSetChanged();
        } else {
            // Posted rather than called directly, because adapter observers must be notified on
            // the main thread.
            handler.post(new NotifyDataSetChangedTask(this));
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or beyond the end give null instead of throwing.
        return  (items == null || items.size() <= position) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across inserts or removals.
        return position;
    }

    public final void addItems(final List<T> newItems) {
        // Off the main thread the add and the notify are posted together, after any swap that
        // setItems posted. When items is null the add is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (items != null) {
                items.addAll(newItems);
            }
            super.notifyDataSetChanged();
        } else {
            // The copy isolates the posted task from later changes to the caller's list.
            handler.post(new AddItemsTask(this, new ArrayList<>(newItems)));
        }
    }

    public final void addItem(final T item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (items != null) {
                items.add(item);
            }
            super.notifyDataSetChanged();
        } else {
            handler.post(new AddItemTask(this, item));
        }
    }

    public final void removeItem(T obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (items != null) {
                items.remove(obj);
            }
            super.notifyDataSetChanged();
        } else {
            handler.post(new RemoveItemTask(this, obj));
        }
    }

    /**
     * Collapses view over 500 ms from its measured height, and the listener removes obj when the
     * animation ends; with a null view nothing is animated or removed.
     */
    public final void removeWithAnimation(View view, T obj) {
        if (view != null) {
            final int height = view.getMeasuredHeight();
            final Animation.AnimationListener animationListener = new ItemAnimationListener(this, view, height, obj);
            CollapseAnimation animation = new CollapseAnimation(this, view, height);
            animation.setAnimationListener(animationListener);
            animation.setDuration(500);
            view.startAnimation(animation);
        }
    }

    // 直接调用父类的通知,供投递到主线程的任务使用
    void superNotifyDataSetChanged() {
        // Calls BaseAdapter's notify directly, so posted tasks, already on the main thread, skip
        // the looper check and are not posted again.
        super.notifyDataSetChanged();
    }
}
