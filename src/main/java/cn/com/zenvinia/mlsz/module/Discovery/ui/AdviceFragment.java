/*
 * Supplies the advice-specific parts of the paged publicity list: the adapter, the first-page call
 * through DiscoveryApi with an empty cursor, AdviceListRequest for later pages, and how to read
 * the rows and next cursor from a CloudDiscover$AdviceListAns. It is subscribed to the default
 * EventBus from onCreate until onDestroy.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.event.AdviceChangedEvent;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceData;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceListAns;

/**
 * The planning-advice (规划建言) tab of PublicityPlatformActivity: advice paged under 806 (first
 * page) and 807 (next page). A row opens AdviceDetailActivity; a published advice
 * (AdviceChangedEvent) reloads the list.
 */
public class AdviceFragment extends PublicityListFragment<CloudDiscover$AdviceData> {

    public AdviceFragment() {
        // 806 is the first-page code, so next-page requests go out as 807; the path is appended to
        // the API base URL for those requests.
        super(806, "comadvice/adviceList");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy so the two stay paired; a
        // registration left in place would keep the fragment referenced by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    BaseListAdapter<CloudDiscover$AdviceData> newAdapter() {
        return new AdviceAdapter(getActivity());
    }

    @Override
    void loadFirstPage() {
        // The empty string asks for the first page; onRefresh has already reset pageFlag before
        // calling this.
        manager.getAdviceList("", this);
    }

    @Override
    TaskRequest pageRequest(String pageFlag) {
        return new AdviceListRequest(pageFlag);
    }

    @Override
    List<CloudDiscover$AdviceData> rows(Object ans) {
        // Casts the result tag, so a tag of any other type throws ClassCastException.
        return ((CloudDiscover$AdviceListAns) ans).getList();
    }

    @Override
    String nextPageFlag(Object ans) {
        return ((CloudDiscover$AdviceListAns) ans).getPage_flag();
    }

    /** PublishAdviceActivity posts this after a publish: the list loads its first page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdviceChangedEvent event) {
        listView.setRefreshing(true);
    }
}
