/*
 * Toggles the selection of the previewed photo that is stored in the clicked view's tag, asking
 * the hosting activity through ImageSelectionCallback to add or remove it and swapping the check
 * icon. Afterwards it notifies the pager adapter's observer, calls checkAlbumActivity on the
 * fragment, and goes back once the pager has no pages left.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;
import android.widget.ImageView;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.PagerAdapter2;
import cn.com.zenvinia.mlsz.R;

final class PhotoCheckClickListener implements View.OnClickListener {  
  final LocalPhotoPreviewFragment fragment;
  
  PhotoCheckClickListener(LocalPhotoPreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
public final void onClick(View v)
  {	  
    LocalImageInfo item = (LocalImageInfo)v.getTag();
    if (item != null) {
      if (fragment.getActivity() != null && fragment.getActivity() instanceof ImageSelectionCallback) {
    	ImageSelectionCallback callback = (ImageSelectionCallback)fragment.getActivity();
        if (callback == null) return;        
        // On removal the icon changes before the callback, whatever it returns; on adding it
        // changes only on success, so a pick refused by the limit keeps the unselected icon.
        if (this.fragment.isPhotoSelected(item)) {        	
          ((ImageView) v).setImageResource(R.drawable.icon_photo_select);
          callback.onSelectChanged(false, item);
        }else{	        
          boolean success = callback.onSelectChanged(true, item);
          if (success) {
            ((ImageView) v).setImageResource(R.drawable.icon_photo_selected);
          }	          
        }	       
      }
      // The observer may be null, so it is notified only when set.
      PagerAdapter2 pagerAdapter2=fragment.pagerAdapter;
      if(pagerAdapter2.observer!=null){
          pagerAdapter2.observer.onChanged();
          }
      fragment.checkAlbumActivity();
      if(fragment.pagerAdapter.getCount()<=0){
    	  this.fragment.goBack();
      }
    }
	}  
}
