/*
 * Drives drag-to-select over the grouped photo list. onInterceptTouchEvent claims a touch only
 * when it lands on a photo cell, and records that cell's group, its row within the group and its
 * column. The first onTouchEvent flips that photo and fixes its flat position in photos. Later
 * moves rewrite a range from that start through the album activity. The start, last, min and max
 * fields carry one gesture's state across these callbacks. reset must run between gestures,
 * because startImage and gestureStarted gate every later move.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.TouchHandler;
import cn.jiajixin.nuwa.Hack;

final class ClusterDragSelectListener implements TouchHandler
{
    final LocalClusterPhotoListFragment owner;

    /**
     * Whether the first photo was already selected when the drag began; the dragged range gets the
     * opposite state, and cells dragged back out of it get this state.
     */
    boolean startSelected;
    /**
     * Group index, row inside that group and column of the photo the gesture began on, as found by
     * onInterceptTouchEvent; startOffset -1 means no start cell yet.
     */
    int startCluster;
    int startIndex;
    int startOffset;
    /**
     * Index of the start photo in the owner's flat photos list, computed by flatPosition on the
     * first move.
     */
    int startPosition;
    /**
     * Group and row the range is tracked in; they are set only when the gesture starts, so later
     * moves count only while the finger stays in the starting row.
     */
    int lastCluster;
    int lastIndex;
    int lastOffset;
    /**
     * Farthest flat positions reached above and below the start; the extreme sentinels make the
     * restore loops in onTouchEvent run zero times until the drag has passed the start on that
     * side.
     */
    int maxIndex;
    int minIndex;
    boolean gestureStarted;
    LocalImageInfo startImage;

    ClusterDragSelectListener(LocalClusterPhotoListFragment fragment)
    {
        this.owner = fragment;
        this.startSelected = false;
        this.startCluster = 0;
        this.startIndex = 0;
        this.startOffset = -1;
        this.startPosition = 0;
        this.lastCluster = -1;
        this.lastIndex = -1;
        this.lastOffset = -1;
        this.maxIndex = Integer.MIN_VALUE;
        this.minIndex = Integer.MAX_VALUE;
        this.gestureStarted = false;
        this.startImage = null;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        final float x = ev.getX();
        final float y = ev.getY();
        // pointToPosition gives the list row under the point, or -1 between rows; the row's view
        // is then found by subtracting the first visible position.
        final int cellPosition = owner.photoListView.getRefreshableView().pointToPosition((int) x, (int) y);
        if (cellPosition == -1)
        {
            return false;
        }
        ViewGroup rowView = (ViewGroup) owner.photoListView.getRefreshableView()
                .getChildAt(cellPosition - owner.photoListView.getRefreshableView().getFirstVisiblePosition());
        if (rowView == owner.headerView)
        {
            return false;
        }
        // Child 0 of a row is not treated as a photo area; only a hit on a later child is searched
        // again to find the column inside it.
        int offset = LocalClusterPhotoListFragment.hitTestChild(rowView, (int) x, (int) y);
        if (offset != -1 && offset != 0)
        {
            ViewGroup cellView = (ViewGroup) rowView.getChildAt(offset);
            offset = LocalClusterPhotoListFragment.hitTestChild(cellView, (int) x, (int) y);
            startOffset = offset;
            startCluster = owner.findClusterIndex(cellPosition);
            // Row inside the group is the list row minus the group's first row, e.g. list row 4 in
            // a group starting at row 3 gives row 1.
            startIndex = cellPosition - owner.rowOffsets[startCluster];
            startImage = LocalClusterPhotoListFragment.imageAt(owner, startCluster, startIndex, startOffset);
            // The touch is claimed only when an image exists at that cell, so the empty tail of a
            // group's last row is ignored.
            return this.startImage != null;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void onTouchEvent(final MotionEvent ev)
    {
        // Nothing happens unless onInterceptTouchEvent found a start photo for this gesture.
        if (startImage == null)
            return;
        LocalAlbumActivity albumActivity = null;
        if (owner.getActivity() != null && owner.getActivity() instanceof LocalAlbumActivity)
        {
            albumActivity = (LocalAlbumActivity) owner.getActivity();
        }
        if (albumActivity == null)
        {
            return;
        }
        if (!gestureStarted)
        {
            gestureStarted = true;
            // The start photo is flipped at once, and invalidateViews runs only when the
            // activity's select or deselect call returns true.
            this.startSelected = owner.isPhotoSelected(startImage);
            if (this.startSelected ? albumActivity.deselectImage(startImage) : albumActivity.selectImage(startImage))
                owner.photoListView.getRefreshableView().invalidateViews();
            this.startPosition = LocalClusterPhotoListFragment.flatPosition(owner, this.startCluster, this.startIndex, this.startOffset);
            this.lastCluster = this.startCluster;
            this.lastIndex = this.startIndex;
            this.lastOffset = this.startOffset;
        }
        final float x = ev.getX();
        final float y = ev.getY();
        final int cellPosition = owner.photoListView.getRefreshableView().pointToPosition((int) x, (int) y);
        if (cellPosition == -1)
        {
            return;
        }
        ViewGroup rowView = (ViewGroup) owner.photoListView.getRefreshableView()
                .getChildAt(cellPosition - owner.photoListView.getRefreshableView().getFirstVisiblePosition());
        if (rowView == owner.headerView)
        {
            return;
        }
        int offset = LocalClusterPhotoListFragment.hitTestChild(rowView, (int) x, (int) y);
        int selectIndex;
        int selectCluster;
        if (offset != -1)
        {
            // A hit on child 0 maps to row -1, which flatPosition turns into the group's first
            // flat offset; that row cannot match lastIndex, which comes from a photo row.
            if (offset == 0)
            {
                selectCluster = owner.findClusterIndex(cellPosition);
                selectIndex = -1;
                offset = -1;
            }
            else
            {
                ViewGroup lineLayout = (ViewGroup) rowView.getChildAt(offset);
                offset = LocalClusterPhotoListFragment.hitTestChild(lineLayout, (int) x, (int) y);
                selectCluster = owner.findClusterIndex(cellPosition);
                selectIndex = cellPosition - owner.rowOffsets[selectCluster];
            }
        }
        else
            return;
        // 只在同一分组的同一行内移到另一张图片时更新选择范围
        if (this.lastCluster == selectCluster && this.lastIndex == selectIndex && this.lastOffset != offset)
        {
            this.lastOffset = offset;
            // Example: start at flat 5 with startSelected false; moving to 8 selects 5..8 and sets
            // maxIndex to 8; moving back to 6 selects 5..6, and the second loop deselects 7..8.
            int newIndex = LocalClusterPhotoListFragment.flatPosition(owner, this.lastCluster, this.lastIndex, this.lastOffset);
            int startIdx = this.startPosition;
            int fromIdx = startIdx;
            int toIdx = newIndex;
            if (newIndex < startIdx)
            {
                fromIdx = newIndex;
                toIdx = startIdx;
                if (this.minIndex > newIndex)
                    this.minIndex = newIndex;
            }
            else if (this.maxIndex < newIndex)
            {
                this.maxIndex = newIndex;
            }
            LocalAlbumActivity currentAlbumActivity = null;
            if (owner.getActivity() != null && owner.getActivity() instanceof LocalAlbumActivity)
            {
                currentAlbumActivity = (LocalAlbumActivity) owner.getActivity();
            }
            if (currentAlbumActivity == null)
                return;
            // The range is written first, then cells past either end up to the farthest reach are
            // set to startSelected, so a shrinking drag undoes its earlier extent.
            for (int i = fromIdx; i <= toIdx; i++)
            {
                applySelection(currentAlbumActivity, i, !this.startSelected);
            }
            for (int i = toIdx + 1; i <= this.maxIndex; i++)
            {
                applySelection(currentAlbumActivity, i, this.startSelected);
            }
            for (int i = this.minIndex; i < fromIdx; i++)
            {
                applySelection(currentAlbumActivity, i, this.startSelected);
            }
            owner.photoListView.getRefreshableView().invalidateViews();
        }
    }

    private void applySelection(LocalAlbumActivity albumActivity, int position, boolean isSelected)
    {
        if (position > 0 && position < ((LocalClusterPhotoListFragment) owner).photos.size())
        {
            LocalImageInfo currentPhoto = ((LocalClusterPhotoListFragment) owner).photos.get(position);
            if (currentPhoto != null)
            {
                if (isSelected)
                {
                    albumActivity.selectImage(currentPhoto);
                }
                else
                {
                    albumActivity.deselectImage(currentPhoto);
                }
            }
        }
    }

    /*****
     * *
     * 复位状态，清除拖动选择记录
     * */
    @Override
    public final void reset()
    {
        this.startCluster = 0;
        this.startIndex = 0;
        this.startOffset = -1;
        this.lastCluster = -1;
        this.lastIndex = -1;
        this.lastOffset = -1;
        this.gestureStarted = false;
        this.startImage = null;
        this.maxIndex = Integer.MIN_VALUE;
        this.minIndex = Integer.MAX_VALUE;
    }
}
