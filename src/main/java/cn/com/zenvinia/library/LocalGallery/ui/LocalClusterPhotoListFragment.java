/*
 * Shows a bucket's photos as rows with a fixed column count, split into groups, and turns touches
 * on those rows into selection changes kept by the hosting LocalAlbumActivity. onCreate sizes the
 * cells from the screen width. onCreateView wires the list's scroll, recycle and drag-select
 * listeners and starts an AlbumLoadTask. buildRowOffsets turns clusterList into per-group start
 * rows. The static helpers convert between list coordinates and photos: hitTestChild finds the
 * child under a point, findClusterIndex maps a list row to its group, and imageAt and flatPosition
 * map group, row and column to an image or to an index in photos.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.zenvinia.library.LocalGallery.core.ImageGroup;
import cn.com.zenvinia.library.LocalGallery.core.ImageGrouper;
import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.library.LocalGallery.model.GpsInfo;
import cn.com.zenvinia.library.LocalGallery.model.GpsInfoObj;
import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGestureListView;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.TouchHandler;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.jiajixin.nuwa.Hack;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LocalClusterPhotoListFragment extends BaseFragment {
    private final String logTag = "LocalClusterPhotoListFragment";
    /**
     * Pixel width of one square cell, set in onCreate; thumbSize takes the same value.
     */
    int cellSize;
    int thumbSize;
    int bucketIndex = 0;
    /**
     * The list position to scroll back to when the photos are shown again (0 = top); the album
     * activity sets it.
     */
    int cellWidth;
    Drawable placeholderDrawable = new ColorDrawable(0xaa000000);
    private boolean loading = false;
    BucketInfo bucketInfo;
    HPullToRefreshGestureListView photoListView;
    LayoutInflater inflater;
    /***
     * 相册数据(已分组)
     */
    ImageGrouper clusterData;
    /***
     * 图片数据
     */
    ArrayList<LocalImageInfo> photos = null;
    /***
     * 相册数据分组列表
     */
    ArrayList<ImageGroup> clusterList;
    /***
     * 当前查阅模式
     */
    int viewMode;
    /**
     * View ids of the photo views and select-icon views of one row, three of each, one per column
     * at the default column count.
     */
    final int[] photoIds;
    final int[] selectIconIds;
    LinearLayout headerView;
    PhotoClusterAdapter gridAdapter;
    PhotoGridAdapter listAdapter;
    /**
     * Photos per row; imageAt, flatPosition, buildRowOffsets and the drag listeners all multiply
     * or divide by it.
     */
    int columns = 3;
    int totalRows = 0;
    /***
     * 每个分组在列表中的起始行
     */
    int[] rowOffsets;
    int albumType;
    /***
     * 可多选时
     */
    boolean gestureEnabled = true;
    ArrayList<LocalImageInfo> selectedPhotos;
    int clusterTimeGap = 300;
    int clusterDistanceGap = 3600;
    int clusterRadius = 5000;
    int clusterLevel = 2;

    ImageLoader imageLoader = ImageLoader.getInstance();

    private boolean showGuide = true;

    boolean showSelectGuide = PrefsUtils.getBoolean("SP_KEY_NAME_SHOW_SELECT_GUIDE");

    /***
     * 返回坐标所在的可见子视图序号，没有则返回 -1
     */
    static int hitTestChild(ViewGroup group, int x, int y) {
        int index = 0;
        int offsetY = 0;
        int offsetX = 0;
        ViewParent parent = group;
        // 累加到列表为止的偏移，换算成列表坐标
        while (parent instanceof View) {
            View view = (View) parent;
            offsetX += view.getLeft();
            offsetY += view.getTop();
            parent = view.getParent();
            if (parent instanceof ListView) {
                break;
            }
        }
        // Children are checked in order, and the first visible one whose left and top edges
        // include the point and whose right and bottom edges exclude it wins; invisible or gone
        // children never match.
        for (; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() + offsetX && x < child.getRight() + offsetX
                    && y >= child.getTop() + offsetY && y < child.getBottom() + offsetY) {
                return index;
            }
        }
        return -1;
    }

    static LocalImageInfo imageAt(LocalClusterPhotoListFragment fragment, int cluster, int row, int column) {
        LocalImageInfo info;
        if (cluster >= fragment.clusterList.size()) {
            info = null;
        } else {
            ImageGroup group = fragment.clusterList.get(cluster);
            // Images fill a group row by row, e.g. with 3 columns, row 2 column 1 is image 7; a
            // cell past the group's end gives null.
            int index = fragment.columns * row + column;
            info = index >= group.images.size() ? null : group.images.get(index);
        }
        return info;
    }

    /***
     * 分组内位置换算为整体图片列表中的位置
     */
    static int flatPosition(LocalClusterPhotoListFragment fragment, int cluster, int row, int column) {
        int offset = 0;
        for (int i = 0; i <= cluster - 1; i++) {
            offset += fragment.clusterList.get(i).images.size();
        }
        // Earlier groups add their image counts, and the in-group index is capped at the last
        // image and shifted by one, so group 0's first image maps to 1. Example: group sizes 5 and
        // 4 with 3 columns, group 1 row 1 column 0 gives 5 + min(3, 3) + 1 = 9; row -1 gives 5.
        return row == -1 ? offset
                : Math.min(fragment.clusterList.get(cluster).images.size() - 1, fragment.columns * row + column) + offset + 1;
    }

    static String getTakePhotoIconUri(LocalClusterPhotoListFragment fragment) {
        // Returns an android.resource URI built from the package, type and entry names of the
        // tk_photo drawable, or null when the fragment has no activity or the activity is
        // finishing.
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                ? "android.resource://" + fragment.getResources().getResourcePackageName(R.drawable.tk_photo) + "/"
                + fragment.getResources().getResourceTypeName(R.drawable.tk_photo) + "/"
                + fragment.getResources().getResourceEntryName(R.drawable.tk_photo) : null;
    }

    /***
     * 计算各分组的行数、起始行及位置信息
     */
    static void buildRowOffsets(LocalClusterPhotoListFragment fragment) {
        // With an empty clusterList the array is not replaced and the loop runs zero times,
        // leaving totalRows at 0.
        if (fragment.clusterList.size() > 0) {
            fragment.rowOffsets = new int[fragment.clusterList.size()];
        }
        fragment.totalRows = 0;
        for (int i = 0; i < fragment.clusterList.size(); i++) {
            fragment.rowOffsets[i] = fragment.totalRows;
            ImageGroup group = fragment.clusterList.get(i);
            int columnCount = fragment.columns;
            // Rows round up: 7 images over 3 columns give 3 rows, so the next group starts 3 rows
            // later.
            group.rowCount = (group.images.size() + columnCount - 1) / columnCount;
            ArrayList<LocalImageInfo> images = group.images;
            for (int j = 0; j < images.size(); j++) {
                // The group's location comes from the first image that has GPS data, scaled by one
                // million to integers; a group with no such image keeps whatever gpsInfo it had.
                GpsInfo gpsInfo = images.get(j).getGpsInfo();
                if (gpsInfo != null) {
                    group.gpsInfo = gpsInfo == null ? null
                            : new GpsInfoObj((int) (gpsInfo.latitude * 1E06F), (int) (gpsInfo.longtitude * 1E06F), 0, 0);
                    break;
                }
            }
            int rows = fragment.totalRows;
            fragment.totalRows = group.rowCount + rows;
        }
    }

    static boolean hideSelectGuide(LocalClusterPhotoListFragment fragment) {
        // Clears the select-guide flag and always returns false.
        fragment.showSelectGuide = false;
        return false;
    }

    public LocalClusterPhotoListFragment() {
        photoIds = new int[]{R.id.photo1, R.id.photo2, R.id.photo3};
        selectIconIds = new int[]{R.id.photo_select_icon1, R.id.photo_select_icon2, R.id.photo_select_icon3};
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        photoListView = (HPullToRefreshGestureListView) view.findViewById(R.id.album_select_list);
        photoListView.getRefreshableView().setOnScrollListener(scrollListener);
        photoListView.getRefreshableView().setRecyclerListener(recycleListener);
        gridAdapter = new PhotoClusterAdapter(this);
        listAdapter = new PhotoGridAdapter(this);
        // The cast requires the host to be a LocalAlbumActivity; its multi-mode flag decides
        // whether the list's drag gesture is enabled and fed to dragSelectListener.
        LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
        this.inflater = activity.getLayoutInflater();
        gestureEnabled = activity.isMultiMode();
        // The grouping settings are copied from these activity fields, replacing the field
        // defaults.
        clusterTimeGap = activity.pageSize;
        clusterDistanceGap = activity.cacheTtlSeconds;
        clusterRadius = activity.timeoutMillis;
        clusterLevel = activity.sortMode;
        if (gestureEnabled) {
            photoListView.getRefreshableView().setGestureEnabled(true);
            photoListView.getRefreshableView().setSelectChangedListener(dragSelectListener);
        } else {
            photoListView.getRefreshableView().setGestureEnabled(false);
        }
        viewMode = ((LocalAlbumActivity)getActivity()).recentPosition;
        int index = bucketIndex;
        // Loading starts here with the current bucketIndex, so that index must be set before the
        // view is created.
        new AlbumLoadTask(this,index).execute();
        return view;
    }

    protected int getLayoutId() {
        return R.layout.fragment_local_cluster_photo_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width minus 8, minus 4 for each of columns - 1, split evenly: 1080 px with 3
        // columns gives (1080 - 8 - 8) / 3 = 354.
        cellSize = (dm.widthPixels - 8 - (columns - 1) * 4) / columns;
        thumbSize = cellSize;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection clears the support Fragment's private child fragment manager after
            // detaching; a missing field or denied access ends in a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
    /***
     * *
     * 刷新图片列表界面
     **/
    public void refreshAdapters() {
        // viewMode 0 notifies the grouped adapter and any other value notifies the grid adapter;
        // this method does not change which adapter the list shows.
        if (viewMode == 0) // cluster
            gridAdapter.notifyDataSetChanged();
        else {
            listAdapter.notifyDataSetChanged();
        }
    }
    /***
     * 是否已选中
     */
    public final boolean isPhotoSelected(LocalImageInfo item) {
        // Returns false when detached or when hosted by another activity type.
        if (getActivity() != null && getActivity() instanceof LocalAlbumActivity) {
            return ((LocalAlbumActivity) getActivity()).isSelected(item);
        }
        return false;
    }

    /**
     * onCreateView passes dragSelectListener to the list when multi mode is on.
     */
    TouchHandler rangeSelectListener = new PhotoDragSelectListener(this);
    TouchHandler dragSelectListener = new ClusterDragSelectListener(this);

    View.OnClickListener itemClickListener = new PhotoCellClickListener(this);
    View.OnLongClickListener itemLongClickListener = new PhotoLongClickListener(this);

    private View.OnClickListener emptyClickListener = new EmptyClickListener(this);

    private AbsListView.OnScrollListener scrollListener = new ClusterScrollListener(this);

    private AbsListView.RecyclerListener recycleListener = new ClusterRecycleListener(this);

    /**
     * Maps a list row to the group containing it, which is the last group whose start row is not
     * above that row. Example: with rowOffsets {0, 3, 5} and row 4, the search misses and returns
     * ~2 = -3, and (-3 ^ -1) - 1 = 1 selects group 1.
     */
    final int findClusterIndex(int row) {
        int[] array = rowOffsets;
        int length = array.length;
        int searchIndex = binarySearchRow(array, length, row);
        if (searchIndex >= 0) {
            return searchIndex;
        }
        return searchIndex >= 0 ? searchIndex : (searchIndex ^ 0xFFFFFFFF) - 1;
    }

    /***
     * 返回首个不小于 key 的位置；不等于 key 时返回其取反值
     */
    static int binarySearchRow(int[] intArr, int len, int key) {
        // The first len entries must be sorted ascending. low and high start one step outside each
        // end, and the loop keeps intArr[low] < key <= intArr[high], so it stops with high at the
        // first element not below key; among equal start rows, the lowest index is returned.
        int low = -1;
        int high = len + 0;
        while (high - low > 1) {
            int mid = (high + low) / 2;
            if (intArr[mid] < key) {
                low = mid;
                continue;
            }
            high = mid;
        }
        // A key above every element gives ~len, and a miss inside the array gives ~high; callers
        // undo this with ^ -1.
        if (high == len + 0) {
            high = ~(len + 0);
        } else if (intArr[high] != key) {
            high ^= 0xffffffff;
        }
        return high;
    }
}
