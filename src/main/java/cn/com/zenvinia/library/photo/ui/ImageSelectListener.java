/*
 * After each change in the grid, recounts the ticked pictures into the activity's selectedTotal
 * and relabels the done button, showing the count in brackets only when it is above zero.
 */
package cn.com.zenvinia.library.photo.ui;

/**
 * Keeps the ticked count and shows it on the done button.
 */
final class ImageSelectListener implements SelectionListener {
    final PictureSelectActivity activity;

    ImageSelectListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        activity.selectedTotal = PictureSelectActivity.countCheckedImages(activity);
        activity.setRightButtonShow(activity.selectedTotal > 0 ? "完成(" + activity.selectedTotal + ")" : "完成",
                new DoneButtonListener(activity));
    }
}
