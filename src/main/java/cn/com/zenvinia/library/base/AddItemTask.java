package cn.com.zenvinia.library.base;

/**
 * The item was already appended on the calling thread; this only notifies.
 */
final class AddItemTask implements Runnable {

    final BaseListAdapter adapter;

    AddItemTask(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.superNotifyDataSetChanged();
    }
}
