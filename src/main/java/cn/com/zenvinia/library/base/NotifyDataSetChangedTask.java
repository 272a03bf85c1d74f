/*
 * Posted by BaseListAdapter.notifyDataSetChanged when called off the main thread; runs the plain
 * notify on the main thread.
 */
package cn.com.zenvinia.library.base;

final class NotifyDataSetChangedTask implements Runnable {

    final BaseListAdapter adapter;

    NotifyDataSetChangedTask(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.superNotifyDataSetChanged();
    }
}
