/*
 * Fills in the notice-specific hooks of PublicityListFragment: NoticeAdapter rows, the first page
 * through DiscoveryApi.getNoticeList, and AnnounceListRequest for later pages, with each answer
 * read as a CloudDiscover$NoticeAns.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import java.util.List;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AnnounceListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeData;

/**
 * The announcements (公告) tab of PublicityPlatformActivity: notices paged under 803 (first page)
 * and 804 (next page). A row opens AnnounceDetailActivity.
 */
public class AnnouncementFragment extends PublicityListFragment<CloudDiscover$NoticeData> {

    public AnnouncementFragment() {
        // Next pages go out as 804 to compublicity/noticeList.
        super(803, "compublicity/noticeList");
    }

    @Override
    BaseListAdapter<CloudDiscover$NoticeData> newAdapter() {
        return new NoticeAdapter(getActivity());
    }

    @Override
    void loadFirstPage() {
        manager.getNoticeList("", this);
    }

    @Override
    TaskRequest pageRequest(String pageFlag) {
        return new AnnounceListRequest(pageFlag);
    }

    @Override
    List<CloudDiscover$NoticeData> rows(Object ans) {
        // rows and nextPageFlag both cast the same result tag.
        return ((CloudDiscover$NoticeAns) ans).getList();
    }

    @Override
    String nextPageFlag(Object ans) {
        return ((CloudDiscover$NoticeAns) ans).getPage_flag();
    }
}
