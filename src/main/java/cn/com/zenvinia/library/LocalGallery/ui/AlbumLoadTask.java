/*
 * Loads the album's photos off the main thread, groups them into time-based clusters and hands the
 * result to LocalClusterPhotoListFragment on the main thread. doInBackground takes photos from a
 * media store bucket or from a copy of the fragment's selected photos. It walks them in list order
 * and opens a new ImageGroup when the gap to the previous photo reaches both maxGapMillis and
 * maxSpanMillis, then runs the grouper's merge, split and mark passes. onPostExecute stores the
 * grouper, its groups and its image list in the fragment and puts a camera entry at position 0. It
 * then refreshes the adapters or installs the one for the current view mode, and may show the
 * select-mode guide.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.graphics.Point;
import android.os.AsyncTask;

import cn.com.zenvinia.library.LocalGallery.core.ImageGroup;
import cn.com.zenvinia.library.LocalGallery.core.ImageGrouper;
import cn.com.zenvinia.library.utils.MediaStoreUtils;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.QZoneEmptyView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.guide.GuideDialog;
import cn.com.zenvinia.mlsz.guide.GuideParams;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;

/**
 * 相册显示专辑照片异步加载任务
 *
 */
final class AlbumLoadTask extends AsyncTask {
    private int source;  // 图片来源. 0: 从相册目录加载, 其他: 使用已选照片

    /**
     * 构造函数
     *
     * @param fragment 本地相册浏览
     * @param source 图片来源
     */
    public AlbumLoadTask(LocalClusterPhotoListFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 任务执行核心逻辑
     *
     * @return 集群数据处理结果
     */
    @Override
    protected Object doInBackground(Object... params) {
        // 提取照片集合
        ArrayList<LocalImageInfo> images = null;
        // With source 0 the images come from the media store bucket. Otherwise a copy of
        // fragment.selectedPhotos is used, so the camera entry added in onPostExecute stays
        // out of that list.
        if (source == 0) {
            // Runs on the worker thread; a null result ends with a null grouper, which
            // onPostExecute handles as having no photos.
            images = MediaStoreUtils.getImagesInBucket(fragment.getActivity(), fragment.bucketInfo);
        } else {
            images = fragment.selectedPhotos == null ? null : new ArrayList<LocalImageInfo>(fragment.selectedPhotos);
        }
        // 照片集合不为空时对照片进行聚合处理
        ImageGrouper result = null;
        // Only a null list gives a null result. An empty list still yields a grouper with no
        // groups, so onPostExecute takes the normal branch and shows just the camera entry.
        if (images == null) {
            result = null;
        } else {
            ImageGrouper grouper = new ImageGrouper(fragment.clusterTimeGap, fragment.clusterDistanceGap, fragment.clusterRadius, fragment.clusterLevel);
            if (images != null) {
                grouper.images = images;
                // The fresh group is added to groups only when it receives its first photo below,
                // so groups never holds a group that never got a photo in this loop.
                grouper.currentGroup = new ImageGroup();

                // Reuses the list if the grouper already has one, so groups only holds what this
                // run adds.
                if (grouper.groups == null) {
                    grouper.groups = new ArrayList<ImageGroup>();
                } else {
                    grouper.groups.clear();
                }

                int size = images.size();
                for (int i = 0; i < size; i++) {
                    LocalImageInfo localimageinfo = images.get(i);
                    // Null entries are skipped and stay in grouper.images ungrouped.
                    if (localimageinfo == null) {
                        continue;
                    }
                    // Only true for the first non-null photo, because every later new group gets
                    // its photo in the same step it is created.
                    if (grouper.currentGroup.images.size() == 0) {
                        grouper.currentGroup.addImage(localimageinfo);
                        grouper.groups.add(grouper.currentGroup);
                    } else {
                        LocalImageInfo prevInfo = grouper.currentGroup.getLastImage();
                        long gapMillis = 0;
                        if (prevInfo != null) {
                            // The gap is measured against the last photo of the current group, not
                            // its first, and is absolute, so input order direction doesn't matter.
                            // A long run of closely spaced photos stays in one group.
                            gapMillis = Math.abs(prevInfo.getTime() - localimageinfo.getTime());
                        }

                        // 距离上一组所用分类
                        int groupGapType = 2;
                        // Types 0 and 1 both keep the photo in the current group. With
                        // maxGapMillis 3,600,000 and maxSpanMillis 7,200,000, a gap of 5,000,000
                        // gives type 1 and stays, while 8,000,000 gives type 2 and starts a new
                        // group.
                        if (gapMillis < grouper.maxGapMillis) {
                            groupGapType = 0;
                        } else if (gapMillis < grouper.maxSpanMillis) {
                            groupGapType = 1;
                        }

                        if (groupGapType == 2) { // 两种间隔都已超出时另起一组
                            // The new group is appended before it gets its photo, so groups keeps
                            // the input order.
                            grouper.currentGroup = new ImageGroup();
                            grouper.groups.add(grouper.currentGroup);
                        }

                        grouper.currentGroup.addImage(localimageinfo);
                    }
                }

                // 聚合后处理
                grouper.mergeSmallGroups();
                // These passes run on the complete group list, after every photo has been placed.
                grouper.mergeNeighborGroups();
                grouper.splitLargeGroups();
                grouper.markSimilarGroups();
            }
            // The grouper carries both the groups and the full image list, and onPostExecute reads
            // both.
            result = grouper;
        }
        return result;
    }

    /**
     * 在主线程执行
     */
    @Override
    protected void onPostExecute(Object result) {
        // 获得聚合后的照片集合
        ImageGrouper grouper = (ImageGrouper) result;
        // grouper is null only when doInBackground had no image list.
        if (grouper != null) {
            fragment.clusterData = grouper;
            fragment.clusterList = fragment.clusterData.groups;
            // fragment.photos and clusterData.images are the same list, so the camera entry added
            // next is at index 0 of both. For source other than 0 this is the copy, so
            // selectedPhotos gets no camera entry.
            fragment.photos = fragment.clusterData.images;
            fragment.photos.add(0, LocalImageInfo.create(LocalClusterPhotoListFragment.getTakePhotoIconUri(fragment), "camera"));
            // Called after clusterList is set and before any adapter is refreshed or set, because
            // PhotoClusterAdapter reads rowOffsets and totalRows.
            LocalClusterPhotoListFragment.buildRowOffsets(fragment);

            // An adapter already present means a reload, so only the data is refreshed. Otherwise
            // this is the first load and the empty view, adapter and selection listener are
            // installed.
            if (fragment.photoListView.getRefreshableView().getAdapter() != null) {
                fragment.refreshAdapters();
            } else {
                // 空列表显示
                QZoneEmptyView emptyView = QZoneEmptyView.wrapView(fragment.photoListView);
                if (emptyView != null) {
                    fragment.photoListView.getRefreshableView().setEmptyView(emptyView);
                }
                // viewMode 0 pairs gridAdapter with the drag-select listener; any other value
                // pairs listAdapter with the range-select listener.
                if (fragment.viewMode == 0) {
                    fragment.photoListView.getRefreshableView().setAdapter(fragment.gridAdapter);
                    fragment.photoListView.getRefreshableView().setSelectChangedListener(fragment.dragSelectListener);
                } else {
                    fragment.photoListView.getRefreshableView().setAdapter(fragment.listAdapter);
                    fragment.photoListView.getRefreshableView().setSelectChangedListener(fragment.rangeSelectListener);
                }

                // 恢复先前浏览的位置
                if (fragment.cellWidth != 0) {
                    fragment.photoListView.getRefreshableView().setSelection(fragment.cellWidth);
                }
            }
        } else {  // 没有照片时
            // clusterData and clusterList keep their previous values here; only photos is
            // replaced, by a list holding just the camera entry.
            fragment.showToast("您还没有照片!");
            fragment.photos = new ArrayList<LocalImageInfo>();
            fragment.photos.add(0, LocalImageInfo.create(LocalClusterPhotoListFragment.getTakePhotoIconUri(fragment), "camera"));

            if (fragment.photoListView.getRefreshableView().getAdapter() != null) {
                fragment.refreshAdapters();
            } else {
                // 空列表显示
                QZoneEmptyView emptyView = QZoneEmptyView.wrapView(fragment.photoListView);
                if (emptyView != null) {
                    fragment.photoListView.getRefreshableView().setEmptyView(emptyView);
                }
                if (fragment.viewMode == 0) {
                    fragment.photoListView.getRefreshableView().setAdapter(fragment.gridAdapter);
                    fragment.photoListView.getRefreshableView().setSelectChangedListener(fragment.dragSelectListener);
                } else {
                    fragment.photoListView.getRefreshableView().setAdapter(fragment.listAdapter);
                    fragment.photoListView.getRefreshableView().setSelectChangedListener(fragment.rangeSelectListener);
                }

                // 恢复先前浏览的位置
                if (fragment.cellWidth != 0) {
                    fragment.photoListView.getRefreshableView().setSelection(fragment.cellWidth);
                }
            }
        }

        // 显示选择模式引导
        if (fragment.gestureEnabled && fragment.photos != null && fragment.photos.size() > 7 && fragment.showSelectGuide) {
            LocalClusterPhotoListFragment.hideSelectGuide(fragment);
            GuideParams selectParams = new GuideParams(fragment.getResources().getDrawable(R.drawable.icon_local_gallery_guide_select), 0, 0, true);
            Point location = new Point();
            location.x = 0;
            location.y = 0;
            // The guide is shown at point (0, 0), with its shown-state stored under the given
            // preference key.
            GuideDialog.showAtPoint(fragment.getActivity(), "SP_KEY_NAME_SHOW_SELECT_GUIDE", selectParams, location);
        }
    }

    final LocalClusterPhotoListFragment fragment;
}
