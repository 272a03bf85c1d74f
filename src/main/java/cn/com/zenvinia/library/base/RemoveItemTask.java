package cn.com.zenvinia.library.base;

/**
 * The item was already removed on the calling thread; this only notifies.
 */
final class RemoveItemTask implements Runnable {

    final BaseListAdapter adapter;

    RemoveItemTask(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.superNotifyDataSetChanged();
    }
}
