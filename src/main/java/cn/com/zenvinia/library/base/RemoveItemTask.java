package cn.com.zenvinia.library.base;

/**
 * Runs on the main thread, so the removal and the notify happen together.
 */
final class RemoveItemTask implements Runnable {

    final BaseListAdapter adapter;
    final Object          item;

    RemoveItemTask(BaseListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        if (adapter.items != null) {
            adapter.items.remove(item);
        }
        adapter.superNotifyDataSetChanged();
    }
}
