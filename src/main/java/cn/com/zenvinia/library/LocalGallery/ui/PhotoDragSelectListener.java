/*
 * Drag-to-select over a list whose rows map straight onto the flat photos list, where a photo's
 * index is its column plus columns times the list row. onInterceptTouchEvent claims a touch on a
 * photo cell and records the start index and row. The first onTouchEvent flips the start photo,
 * and each later move to another cell in the same list row rewrites the range between the start
 * and the finger. The fields hold one gesture's state across these calls, and reset clears them
 * for the next gesture.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.TouchHandler;
import cn.jiajixin.nuwa.Hack;

final class PhotoDragSelectListener implements TouchHandler
{
    final LocalClusterPhotoListFragment owner;

    /**
     * State of the start photo before the drag; the dragged range gets its opposite, and cells
     * left behind get it back.
     */
    boolean startSelected;
    /**
     * Flat photos index where the drag began, and the last index handled, so moves within the same
     * cell are skipped.
     */
    int startPosition;
    int lastPosition;
    /**
     * List row the gesture began in; onTouchEvent ignores moves over any other row.
     */
    int lastRowPosition;
    boolean gestureStarted;
    LocalImageInfo startImage;
    /**
     * Farthest indexes reached below and above the start; the extreme sentinels keep the restore
     * loops empty until the drag has passed the start on that side.
     */
    int minPosition;
    int maxPosition;

    PhotoDragSelectListener(LocalClusterPhotoListFragment fragment)
    {
        this.owner = fragment;
        this.startSelected = false;
        this.gestureStarted = false;
        this.maxPosition = Integer.MIN_VALUE;
        this.minPosition = Integer.MAX_VALUE;
        this.startPosition = -1;
        this.lastPosition = -1;
        this.lastRowPosition = -1;
        this.startImage = null;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        final float x = ev.getX();
        final float y = ev.getY();
        final int posRow = owner.photoListView.getRefreshableView().pointToPosition((int) x, (int) y);
        if (posRow == -1)
            return false;
        ViewGroup rowView = (ViewGroup) owner.photoListView.getRefreshableView()
                .getChildAt(posRow - owner.photoListView.getRefreshableView().getFirstVisiblePosition());
        if (rowView == owner.headerView)
            return false;
        final int cellPosition = LocalClusterPhotoListFragment.hitTestChild(rowView, (int) x, (int) y);
        if (cellPosition == -1 || cellPosition == 0)
            return false;
        ViewGroup cellView = (ViewGroup) rowView.getChildAt(cellPosition);
        int selectIndex = LocalClusterPhotoListFragment.hitTestChild(cellView, (int) x, (int) y);
        // Example: with 3 columns, list row 2 and column 1 give index 7; indexes at or beyond
        // photos.size() are refused.
        this.startPosition = selectIndex + ((LocalClusterPhotoListFragment) owner).columns * posRow;
        if (this.startPosition >= ((LocalClusterPhotoListFragment) owner).photos.size())
            return false;
        // Index 0 is never taken as the start image.
        if (this.startPosition > 0 && this.startPosition < ((LocalClusterPhotoListFragment) owner).photos.size())
        {
            this.startImage = ((LocalClusterPhotoListFragment) owner).photos.get(this.startPosition);
        }
        if (this.startImage == null)
        {
            return false;
        }
        this.lastRowPosition = posRow;
        return true;
    }

    @Override
    public final void onTouchEvent(final MotionEvent ev)
    {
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
            // The first move flips the start photo, and the list is redrawn only if the activity
            // reports success.
            this.startSelected = owner.isPhotoSelected(startImage);
            if (this.startSelected ? albumActivity.deselectImage(startImage) : albumActivity.selectImage(startImage))
                owner.photoListView.getRefreshableView().invalidateViews();
            this.lastPosition = this.startPosition;
        }
        final float x = ev.getX();
        final float y = ev.getY();
        final int posRow = owner.photoListView.getRefreshableView().pointToPosition((int) x, (int) y);
        if (posRow == -1)
        {
            return;
        }
        // Moves over another row are dropped, so the range only changes along the starting row.
        if (lastRowPosition != posRow)
        {
            return;
        }
        ViewGroup rowView = (ViewGroup) owner.photoListView.getRefreshableView()
                .getChildAt(posRow - owner.photoListView.getRefreshableView().getFirstVisiblePosition());
        if (rowView == owner.headerView)
        {
            return;
        }
        int selectIndex = LocalClusterPhotoListFragment.hitTestChild(rowView, (int) x, (int) y);
        if (selectIndex == -1 || selectIndex == 0)
            return;
        ViewGroup cellView = (ViewGroup) rowView.getChildAt(selectIndex);
        int offsetIndex = LocalClusterPhotoListFragment.hitTestChild(cellView, (int) x, (int) y);
        selectIndex = offsetIndex + ((LocalClusterPhotoListFragment) owner).columns * posRow;
        // Returning when the index equals lastPosition skips repeated events inside one cell.
        if (selectIndex >= ((LocalClusterPhotoListFragment) owner).photos.size() || selectIndex == this.lastPosition)
            return;
        this.lastPosition = selectIndex;
        int newIndex = this.lastPosition;
        int startIdx = this.startPosition;
        int fromIdx = startIdx;
        int toIdx = newIndex;
        // Example with startSelected true: start 6 and drag to 3, which sets minPosition to 3 and
        // deselects 3..6; moving back to 5 deselects 5..6, and the third loop selects 3..4 again.
        if (newIndex < startIdx)
        {
            fromIdx = newIndex;
            toIdx = startIdx;
            if (this.minPosition > newIndex)
                this.minPosition = newIndex;
        }
        else if (this.maxPosition < newIndex)
        {
            this.maxPosition = newIndex;
        }
        LocalAlbumActivity currentAlbumActivity = null;
        if (owner.getActivity() != null && owner.getActivity() instanceof LocalAlbumActivity)
        {
            currentAlbumActivity = (LocalAlbumActivity) owner.getActivity();
        }
        if (currentAlbumActivity == null)
            return;
        for (int i = fromIdx; i <= toIdx; i++)
        {
            applySelection(currentAlbumActivity, i, !this.startSelected);
        }
        for (int i = toIdx + 1; i <= this.maxPosition; i++)
        {
            applySelection(currentAlbumActivity, i, this.startSelected);
        }
        for (int i = this.minPosition; i < fromIdx; i++)
        {
            applySelection(currentAlbumActivity, i, this.startSelected);
        }
        owner.photoListView.getRefreshableView().invalidateViews();
    }

    /**
     * Changes only indexes 1 to photos.size() - 1; index 0, out-of-range values and null entries
     * are ignored.
     */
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
        // startSelected is left as it is; the next gesture sets it again on its first move.
        this.startPosition = -1;
        this.lastPosition = -1;
        this.gestureStarted = false;
        this.startImage = null;
        this.lastRowPosition = -1;
        this.maxPosition = Integer.MIN_VALUE;
        this.minPosition = Integer.MAX_VALUE;
    }
}
