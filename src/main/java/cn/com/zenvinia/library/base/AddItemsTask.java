package cn.com.zenvinia.library.base;

/**
 * The items were already appended on the calling thread; this only notifies.
 */
final class AddItemsTask implements Runnable {

    final BaseListAdapter adapter;

    AddItemsTask(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.superNotifyDataSetChanged();
    }
}
