/*
 * Maps the button's checked state to the activity's selectedFlag, 0 when checked and 1 when not,
 * then updates the bottom bar so it reflects the new flag.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.widget.CompoundButton;

final class SelectModeListener implements CompoundButton.OnCheckedChangeListener {
    final LocalAlbumActivity activity;

    SelectModeListener(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked){
            this.activity.selectedFlag = 0;
        }else{
            this.activity.selectedFlag = 1;
        }
        this.activity.updateBottomBar();
    }
}
