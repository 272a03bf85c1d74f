package cn.com.zenvinia.library.base;

/**
 * Runs on the main thread, so the append and the notify happen together.
 */
final class AddItemTask implements Runnable {

    final BaseListAdapter adapter;
    final Object          item;

    AddItemTask(BaseListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        if (adapter.items != null) {
            adapter.items.add(item);
        }
        adapter.superNotifyDataSetChanged();
    }
}
