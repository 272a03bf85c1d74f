package cn.com.zenvinia.library.base;

import java.util.List;

/**
 * Runs on the main thread, so the append and the notify happen together.
 */
final class AddItemsTask implements Runnable {

    final BaseListAdapter adapter;
    final List            newItems;

    AddItemsTask(BaseListAdapter adapter, List newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        if (adapter.items != null) {
            adapter.items.addAll(newItems);
        }
        adapter.superNotifyDataSetChanged();
    }
}
