/*
 * Posted by setItems off the main thread; swaps in the already copied list, possibly null, and
 * notifies on the main thread.
 */
package cn.com.zenvinia.library.base;

import java.util.List;

final class SetItemsTask implements Runnable {

    final BaseListAdapter adapter;
    final List            newItems;

    SetItemsTask(BaseListAdapter adapter, List newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        adapter.items = newItems;
        adapter.superNotifyDataSetChanged();
    }
}
