/*
 * Runnable that swaps a new item list into the adapter and then notifies, both on whichever thread
 * runs it. The list is stored as given.
 */
package cn.com.zenvinia.library.base;

import java.util.List;

final class SetDataRunnable implements Runnable {

    final BasePagerAdapter adapter;
    final List datas;

    SetDataRunnable(BasePagerAdapter adapter, List datas) {
        this.adapter = adapter;
        this.datas = datas;
    }

    @Override
    public void run() {
        adapter.mDatas = datas;
        adapter.notifyDataSetChangedInternal();
    }
}
