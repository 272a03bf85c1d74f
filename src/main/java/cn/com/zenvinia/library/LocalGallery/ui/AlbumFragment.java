/*
 * Shows the list of local photo buckets and owns the state that AlbumAdapter, LoadBucketsTask and
 * the click listeners read: the bucket list, cover size, inflater, list view and adapter. onCreate
 * must run before onResume, since it computes the square cover size and builds the adapter.
 * onResume then either starts LoadBucketsTask when no buckets were supplied, or attaches the
 * adapter and a footer for picking from the system gallery. sortBuckets puts the camera bucket
 * first and orders the rest by newest cover date.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AlbumFragment extends LocalClusterPhotoListFragment {
    AlbumAdapter adapter;
    int coverWidth;
    int coverHeight;
    LayoutInflater layoutInflater;
    HPullToRefreshListView listView;
    /**
     * Read by LoadBucketsTask to choose between MediaStoreUtils.getBuckets and getLocalBuckets.
     */
    boolean sortByRecent = true;
    /**
     * Null until supplied by the constructor or set by LoadBucketsTask; while it is null, onResume
     * starts a load.
     */
    List<BucketInfo> buckets = null;
    ImageLoader imageLoader2 = ImageLoader.getInstance();

    public AlbumFragment() {
    }

    /**
     * Supplying buckets here skips the background load in onResume; a fragment created through the
     * no-argument constructor starts with null and loads.
     */
    public AlbumFragment(List<BucketInfo> buckets) {
        this.buckets = buckets;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qz_fragment_local_album, container, false);
        this.listView = (HPullToRefreshListView)view.findViewById(R.id.album_list);
        this.listView.getRefreshableView().setOnItemClickListener((new AlbumItemClickListener(this)));
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qz_fragment_local_album;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.coverWidth = this.getResources().getDimensionPixelSize(R.dimen.network_album_cover_width);
        this.coverHeight = this.coverWidth;
        this.layoutInflater = this.getActivity().getLayoutInflater();
        this.adapter = new AlbumAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter check keeps a later resume from attaching the adapter and footer a second
        // time.
        if(this.buckets == null) {
            (new LoadBucketsTask(this)).execute();
        } else if(this.listView.getRefreshableView().getAdapter() == null) {
            this.listView.getRefreshableView().setAdapter(this.adapter);
            this.listView.getRefreshableView().addFooterView(this.createFooterView());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshAdapters() {
        if(this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the trailing list row; its select view gets the same size and margins as album covers
     * so it lines up with them.
     */
    final View createFooterView() {
        LinearLayout view = (LinearLayout)this.layoutInflater.inflate(R.layout.qz_item_listpage_photo_select_item, null);
        View selectView = view.findViewById(R.id.id_select_photo_from_system);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.coverWidth, this.coverHeight);
        params.setMargins(5, 5, 0, 5);
        selectView.setLayoutParams(params);
        view.setOnClickListener(new SelectFromSystemClickListener(this));
        return view;
    }

    private static String cameraDir;
    static String cameraBucketId;

    static {
        // The camera bucket id is the string hash of the lowercased camera folder path, fixed once
        // when the class loads.
        cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        cameraBucketId = String.valueOf(cameraDir.toLowerCase().hashCode());
        BUCKET_COMPARATOR = new BucketComparator();
    }

    /**
     * Declared without an initializer so the value set by the static block above stays; an
     * initializer here would run after that block and replace its value.
     */
    private static Comparator<BucketInfo> BUCKET_COMPARATOR;

    public static void sortBuckets(List<BucketInfo> list) {
        if(list != null) {
            Collections.sort(list, BUCKET_COMPARATOR);
        }

    }
}
