/*
 * Runnable posted by insertDatas off the main thread; running it publishes the adapter's data-set
 * change.
 */
package cn.com.zenvinia.library.base;

final class InsertDatasRunnable implements Runnable {

    final BasePagerAdapter adapter;

    InsertDatasRunnable(BasePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChangedInternal();
    }
}
