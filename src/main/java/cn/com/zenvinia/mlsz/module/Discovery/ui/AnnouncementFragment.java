package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The announcements (公告) tab of PublicityPlatformActivity. DiscoveryApi parses its list under codes 803/804 (NoticeAns),
 * but the endpoint and the fields of that list are not in the tree, so the page holds an empty
 * list.
 */
public class AnnouncementFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ListView(inflater.getContext());
    }
}
