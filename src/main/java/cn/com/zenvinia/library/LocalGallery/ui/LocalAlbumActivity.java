/*
 * Lets the user pick local images, keeping the chosen LocalImageInfo objects in selectedImages
 * alongside two derived maps: selectedIndexMap holds each image's 1-based pick order for badges,
 * and bucketCountMap holds the picks per parent directory. onCreate restores saved state, reads
 * the limit, preselection and crop flag from the intent, then chooses the first page, reopening
 * the last album only after a recent exit with no new photos. Fragments change the selection
 * through the ImageSelectionCallback methods, which keep these structures and the bottom bar in
 * step. finishWithSelection returns the list as the result, or first sends a single image to crop;
 * crop, camera and system album results arrive in onActivityResult.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.utils.FileUtils;
import cn.com.zenvinia.library.utils.MediaStoreUtils;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.GestureListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.CachePaths;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalAlbumActivity extends AppBaseActivity implements ImageSelectionCallback
{
  private View backButtonView;
  
  @Override
  protected boolean isSupportSwipeBack()
  {
    return false;
  }
  
  /**
   * Request codes that onActivityResult branches on; a result with any other code only matters
   * when it is a cancel.
   */
  private static final int REQUEST_SYSTEM_ALBUM = 0x62;
  private static final int REQUEST_CAMERA = 0x63;
  private static final int REQUEST_CROP = 0x64;
  /**
   * Keys for the state written in onSaveInstanceState and read back at the start of onCreate.
   */
  private static final String bundleImageListKey = "BUNDLE_VALUE_IMG_LIST";
  private static final String bundleDataPathKey = "BUNDLE_DATA_PATH";
  private static final String bundleMaxSizeKey = "BUNDLE_MAX_SIZE";
  /**
   * 1 means single selection and 2 means multiple; onCreate derives it from maxSelectCount, and
   * isMultiMode tests for 2.
   */
  private int selectMode = 2;
  /**
   * Upper bound on selectedImages; a value of zero or below means canSelectMore never refuses.
   */
  private int maxSelectCount = 1;
  private boolean needCrop = false;
  ArrayList<LocalImageInfo> selectedImages = new ArrayList<LocalImageInfo>();
  /**
   * compressType written onto every image when finishWithSelection returns the selection.
   */
  int selectedFlag = 1;

  private TextView selectNumText;
  private FocusPressLayout prevButton;
  private FocusPressLayout okButton;
  /**
   * When true, the preview and confirm buttons are disabled while nothing is selected.
   */
  private boolean disableWhenEmpty = true;
  /**
   * Path of the last camera shot or of the image handed to crop; it is saved with instance state
   * so that onCreate and the crop result can recognise it.
   */
  private String tempPhotoPath;
  
  CheckBox originalCheckBox;
  private TextView originalSizeText;

  /**
   * Pick order of each selected image, starting at 1; deselectImage closes gaps so the numbers
   * stay 1 to n.
   */
  private HashMap<LocalImageInfo, Integer> selectedIndexMap = new HashMap<LocalImageInfo, Integer>();
  /**
   * Selected-image count per folder, keyed by hashBucketId of the parent directory; a key is
   * removed rather than left at zero.
   */
  HashMap<String, Integer> bucketCountMap = new HashMap<String, Integer>();
  private ArrayList<LocalImageInfo> recentImages;

  private LocalAlbumActivity.PAGE_STATUS previousPage = LocalAlbumActivity.PAGE_STATUS.PAGE_RECENT;
  private LocalAlbumActivity.PAGE_STATUS currentPage = LocalAlbumActivity.PAGE_STATUS.PAGE_RECENT;

  /**
   * First visible list position per bucket id, recorded when leaving an album for the album list.
   */
  HashMap<String, Integer> bucketScrollPositions = new HashMap<String, Integer>();

  boolean skipRestore = false;
  int recentPosition = 1;

  private LocalClusterPhotoListFragment currentFragment;
  List<BucketInfo> albumList = null;

  public int pageSize = 300;
  public int cacheTtlSeconds = 3600;
  public int timeoutMillis = 5000;
  public int sortMode = 2;
  
  /**
   * onDestroy stores these ordinals in preferences and onCreate compares against them, so
   * reordering the constants changes what saved values mean.
   */
  public enum PAGE_STATUS {    	
	  PAGE_RECENT, PAGE_ALBUM_LIST, PAGE_SINGLE_ALBUM, PAGE_PREVIEW
  }

  // Drops entries whose file path is empty or no longer exists.
  private static int removeMissingImages(ArrayList<LocalImageInfo> images) {
    // Works in place through the iterator so that removing while looping is legal; a null list is
    // ignored, and callers use only the side effect.
    if (images == null) return 0;
    int images_size = images.size();
    if (images_size > 0) {	
      for (Iterator<LocalImageInfo> i =  images.iterator(); i.hasNext();) {
    	  LocalImageInfo inf = i.next();
        String fPath = inf.getPath();   
        // An empty or null path is dropped without touching the file system.
        if(TextUtils.isEmpty(fPath)){
        	i.remove();
        }else{
        	File f = new File(fPath);
	        if (!f.exists()) {
	        	i.remove();
	        }
        }
       
      }
    }    
    return 0;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);    
    setContentView(R.layout.activity_local_album); 
    // Restored images are added before the intent is read, while selectMode still holds its
    // default 2, so they do not displace each other; the limit they are checked against is the
    // saved maxSelectCount.
    if (savedInstanceState != null) {
      maxSelectCount = savedInstanceState.getInt(bundleMaxSizeKey, 1);
      List<LocalImageInfo> savedImages = savedInstanceState.getParcelableArrayList(bundleImageListKey);
      if (savedImages != null) {
        for (LocalImageInfo img : savedImages) {
          addImage(img);
        }
      }
      tempPhotoPath = savedInstanceState.getString(bundleDataPathKey);
      // A captured photo that still exists and is not already the sole selection (the image handed
      // to crop) is appended and returned straight away, finishing the activity from inside
      // onCreate.
      if (!TextUtils.isEmpty(tempPhotoPath) && new File(tempPhotoPath).exists()
              && !(selectedImages.size() == 1 && tempPhotoPath.equals(selectedImages.get(0).getPath()))) {
        LocalImageInfo photo = LocalImageInfo.fromPath(tempPhotoPath);
        if (photo != null) {
          selectedImages.add(photo);
          finishWithSelection();
        }
      }
    }   
    backButtonView = setBackButtonShow(new LocalAlbumBackListener(this));
    setRightButtonShow("取消", new CloseClickListener(this));    
    
    prevButton = (FocusPressLayout)findViewById(R.id.local_photo_prev);
    prevButton.setOnClickListener(clickListener);
    okButton = (FocusPressLayout)findViewById(R.id.local_photo_ok);
    okButton.setOnClickListener(clickListener);
    selectNumText = (TextView)findViewById(R.id.local_photo_select_num);    
    originalCheckBox=(CheckBox)findViewById(R.id.id_activity_album_picture_rb);
    originalCheckBox.setOnCheckedChangeListener(new SelectModeListener(this));
    findViewById(R.id.id_activity_album_picture_ll).setOnClickListener(clickListener);
    originalSizeText = (TextView)findViewById(R.id.id_activity_album_picture_size_tv);  
    // The original-size box starts checked only on Wi-Fi; updateBottomBar and addSelectedImages
    // read it for the size label and compressType.
    originalCheckBox.setChecked(NetworkUtil.isWifi());   
    
    Intent intent = getIntent();
    if (intent != null) {
    	// The intent limit overrides any restored one: 1 selects single mode, above 1 selects
    	// multi mode, and 0 or less leaves selectMode unchanged with no count limit.
    	maxSelectCount = intent.getIntExtra("CameraUtil_INPUT_MAX", 1);
    	if(maxSelectCount==1){
    		selectMode=1;
        }else if(maxSelectCount>1){
        	selectMode=2;
        }
        ArrayList<LocalImageInfo> images = intent.getParcelableArrayListExtra("CameraUtil_SELECT_IMG_LIST");
        needCrop= intent.getBooleanExtra("CameraUtilSELECT_IMG_NEED_CROP", false);
        
        // Prunes the preselection in place so that images deleted since the list was built are not
        // selected.
        removeMissingImages(images);
    
        if (images != null && images.size() > 0) {
          if (isMultiMode()) {        	  
            addSelectedImages(images);            
          } else {
            // In single mode, select only the first one.
            if (images.size() > 0) {
              LocalImageInfo image = images.get(0);
              if (image != null) {
                addImage(image);                
              }
            }
          }
        }        
        recentImages = intent.getParcelableArrayListExtra("recent_images");
    }
    
    // Counts are built from the final selection here; addImage never increments bucketCountMap and
    // only clears it in single mode.
    rebuildBucketCounts();
    if (skipRestore) {
      switchPage(PAGE_STATUS.PAGE_RECENT , false, null, 0);
    } else {
      // onDestroy writes exit_album_state and exit_album_time; a time of 0 means no earlier exit
      // was recorded.
      SharedPreferences prefs = getSharedPreferences("local_album", Context.MODE_PRIVATE);
      long fiveMinutes = 5 * 60 * 1000;
      long exitTime = prefs.getLong("exit_album_time", 0);
      if (exitTime == 0) {
        switchPage(PAGE_STATUS.PAGE_RECENT , false, null, 0);
      } 
      else {
        long deltaTime = System.currentTimeMillis() - exitTime;
        // Restoring applies only within five minutes of the last exit: leaving 4 minutes ago gives
        // 240000 ms, under the 300000 ms bound. A negative gap, from a clock set back, falls back
        // to Recent.
        if (deltaTime > fiveMinutes || deltaTime < 0) {
          switchPage(PAGE_STATUS.PAGE_RECENT , false, null, 0);
        } else {
          int exitState = prefs.getInt("exit_album_state", PAGE_STATUS.PAGE_RECENT.ordinal());
          // After leaving from the album list, the user lands on Recent rather than back in the
          // list.
          if (exitState == PAGE_STATUS.PAGE_ALBUM_LIST.ordinal()) {
            switchPage(PAGE_STATUS.PAGE_RECENT , false, null, 0);
          } else {
            // See if there are some photos added recently; if so return to "Recent"
            long currentTime = System.currentTimeMillis();
            Cursor cursor = null;
            boolean hasRecentPhotos = false;
            try {
              // Any image dated between the exit and now sends the user to Recent; a failing query
              // is swallowed and treated like no new photos.
              cursor = MediaStoreUtils.queryImagesByDateRange(this, exitTime, currentTime);
              if (cursor != null && cursor.getCount() > 0) {
                switchPage(PAGE_STATUS.PAGE_RECENT , false, null, 0);
                hasRecentPhotos = true;
              }
            } catch (Throwable e) {
              // fall back to the saved album below
            } finally {
              if (cursor != null) {
                cursor.close();
              }
            }
            // This branch returns early, so the bar is refreshed here instead of by the call at
            // the end of onCreate.
            if (hasRecentPhotos) {
              updateBottomBar();
              return;
            }
            String bucketIdExit = prefs.getString("exit_album_id", "");
            int posExit = prefs.getInt("exit_album_pos", 0);
            BucketInfo bInfo;
            // The assignment inside the condition runs only for a non-empty id; a null parse
            // result also falls back to Recent, still passing the saved position.
            if (bucketIdExit.equals("") || (bInfo = BucketInfo.fromString(bucketIdExit)) == null) {
              // If the saved bucket was not found, return to "Recent"
              switchPage(PAGE_STATUS.PAGE_RECENT , false, null, posExit);
            } else {
              switchPage(PAGE_STATUS.PAGE_SINGLE_ALBUM , false, bInfo, posExit);
            }
          }
        }
      }
    }    
    updateBottomBar();   
  }
  
  @Override
  protected void onResume() {
	super.onResume();	
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the selection, the pending photo path and the limit survive recreation; addImage and
    // rebuildBucketCounts rebuild the index and bucket maps from the selection.
    outState.putParcelableArrayList(bundleImageListKey, selectedImages);
    outState.putString(bundleDataPathKey, tempPhotoPath);    
    outState.putInt(bundleMaxSizeKey, maxSelectCount);
    super.onSaveInstanceState(outState);
  }

  /**
   * Installs a fresh list fragment for the page, then sets the title and back button; scrollPos
   * reaches the fragment through its cellWidth field. PAGE_PREVIEW matches no branch, so only
   * currentPage changes.
   */
  final void switchPage(LocalAlbumActivity.PAGE_STATUS goPage, boolean animate, BucketInfo info, int scrollPos) {
	
    this.currentPage = goPage;
    if (goPage == LocalAlbumActivity.PAGE_STATUS.PAGE_RECENT) {  
      currentFragment = new LocalClusterPhotoListFragment();
      if (skipRestore) {
        currentFragment.bucketIndex = 1;
        backButtonView.setVisibility(View.GONE);
      }else{
    	  backButtonView.setVisibility(View.VISIBLE);  
      }
      currentFragment.cellWidth = scrollPos;
      replaceFragment(currentFragment, R.anim.qz_comm_slide_in_from_right, R.anim.qz_comm_slide_out_to_left, animate);
      setTitle("最近照片");
    } else if (goPage == LocalAlbumActivity.PAGE_STATUS.PAGE_ALBUM_LIST) {
      currentFragment = new AlbumFragment(albumList);
      replaceFragment(currentFragment, R.anim.qz_comm_slide_in_from_left, R.anim.qz_comm_slide_out_to_right, animate);
      setTitle("相册");
      // INVISIBLE hides the back button but keeps its space in the layout.
      backButtonView.setVisibility(View.INVISIBLE);      
    } else if (goPage == LocalAlbumActivity.PAGE_STATUS.PAGE_SINGLE_ALBUM) {      	
      currentFragment = new LocalClusterPhotoListFragment();      
      // The pseudo bucket recent_id leaves the fragment's bucketInfo unassigned, as on the Recent
      // page.
      if (info != null && !info.getId().equals("recent_id")) {
        currentFragment.bucketInfo = info;
      }      
      currentFragment.cellWidth = scrollPos;
      replaceFragment(currentFragment, R.anim.qz_comm_slide_in_from_right, R.anim.qz_comm_slide_out_to_left, animate);
      // Without a bucket, the title stays as it was.
      if(info!=null){
    	  setTitle(info.getName());
      }
      backButtonView.setVisibility(View.VISIBLE);     
    }
  }
  
  public final boolean isMultiMode() {
    return selectMode == 2;
  }

  /**
   * Refreshes the counter, enabled state, size label and accessibility text from selectedImages;
   * call it after every selection change.
   */
  final void updateBottomBar() {
    boolean hasSelected =  selectedImages.size() > 0; 
    if (disableWhenEmpty && !hasSelected) {
      prevButton.setEnabled(false);
      okButton.setEnabled(false);
    } else {
      okButton.setEnabled(true);
      prevButton.setEnabled(true);
    }      
    int selectedCount = selectedImages.size();
    if (selectedCount > 0) {
      selectNumText.setVisibility(View.VISIBLE);
      selectNumText.setText(String.valueOf(selectedCount));      
      // FileUtils reports sizes in KB; images with a null path add nothing.
      double size = 0D;
      for(LocalImageInfo info : selectedImages){
    	   if (info.getPath() != null) {
    		   size += FileUtils.getSizeInKb(info.getPath());
           }
      }
      if (originalCheckBox.isChecked()) {  
    	// Above 1024 KB the total shows in MB, rounded half-up to two places: 1536.7 KB gives
    	// 1.50068…, shown as 1.5M. Otherwise the KB value is truncated, so 800.9 KB shows as
    	// 800KB.
    	if(size > 1024){
    		BigDecimal bd=new BigDecimal(size/1024);
    		bd=bd.setScale(2, BigDecimal.ROUND_HALF_UP);
    		double sizeM=bd.doubleValue(); 	  
    		originalSizeText.setText("原图(" + sizeM+"M)"); 		   		
    	}else{ 
    		int sizeKb=(int)size;
    		originalSizeText.setText("原图(" + sizeKb+"KB)"); 
    	} 		
      }else{
    	  originalSizeText.setText("原图"); 
      }  
      okButton.setContentDescription("确定已选择"+selectedCount+"张照片");
    } else {
      originalSizeText.setText("原图");
      selectNumText.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Refuses once the count reaches a positive limit and shows the limit message on every refusal:
   * with a limit of 9 and 9 picks it returns false, and with a limit of 0 it never refuses.
   */
  final boolean canSelectMore() {
    if (this.maxSelectCount > 0 && this.selectedImages.size() >= this.maxSelectCount) {
      this.showNotifyMessage(String.format("最多只能选择%d张", maxSelectCount));
      return false;
    }
    return true;
  }

  /**
   * Select multiple images at once.
   */
  private void addSelectedImages(List<LocalImageInfo> images) {
    // The loop stops at the first refusal, so the limit message appears once; duplicates, found by
    // contains and so by LocalImageInfo equality, are skipped.
    if (images == null || images.size() <= 0) {
      return;
    }
    for (LocalImageInfo image : images) {
      if (!canSelectMore()) { break; }
      if (!selectedImages.contains(image)) {
        if (selectedImages.add(image)) {
          // The new size is the image's 1-based pick order.
          selectedIndexMap.put(image, selectedImages.size());
        } 
      }
      // Every selected image gets compressType 0 when the original-size box is checked, and 1
      // otherwise.
      if (originalCheckBox.isChecked()){
    	  for(LocalImageInfo Info : selectedImages){
		         Info.compressType=0;
		      }
      }else{
    	  for(LocalImageInfo Info : selectedImages){
		         Info.compressType=1;
	      }
      }
    }
  }

  /**
   * Swaps the fragment in the photolist container, tagged with its class name.
   * commitAllowingStateLoss lets the swap run after state is saved, and executePendingTransactions
   * completes it before the method returns.
   */
  private void replaceFragment(Fragment fragment, int enter, int exit, boolean animate) {	  	  
	FragmentManager fm = getSupportFragmentManager();
	FragmentTransaction ft = fm.beginTransaction();	
    // Animations are set only on request; onCreate passes false, so the first page appears without
    // sliding.
    if (animate) {
    	ft.setCustomAnimations(enter, exit);
    }
    fm.beginTransaction();
	ft.replace(
		R.id.photolist, fragment,
		fragment.getClass().getName());		
    if (!ft.isEmpty()) {
      ft.commitAllowingStateLoss();
      fm.executePendingTransactions();
    }
  }

  /**
   * The photo selection badge (blue circle with index number).
   */  
  public final LayerDrawable createNumberBadge(LocalImageInfo info) {
    // Unselected images get 0, so the badge shows the same number that selectedIndexMap holds.
    Integer value = selectedIndexMap.get(info);
    int number = (value != null) ? value : 0;
    Drawable[] array = new Drawable[2];
    Drawable circle = getResources().getDrawable(R.drawable.skin_icon_blue_circle);    
    if (circle == null) {
      return null;
    }
    array[0] = circle;
    int w = circle.getIntrinsicWidth();
    int h = circle.getIntrinsicHeight();
    Bitmap tmp = null;
    // ARGB_4444 is tried after an out-of-memory error because it needs half the bytes per pixel.
    try {
      tmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError e) {
      tmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
    }
    Canvas cv = new Canvas(tmp);

    Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
    tp.setColor(Color.WHITE);
    tp.setTypeface(Typeface.DEFAULT_BOLD);    
    // Text size and position scale with the circle width: for w = 50 the size is 30 and the
    // baseline 35, with x at 16 for one digit and x at 8 for larger numbers to leave room for two
    // digits.
    tp.setTextSize(w * 3.0f / 5.0f);
    if (number >= 0 && number < 10) {
      cv.drawText(String.valueOf(number), w * 1.6f / 5.0f, w * 3.5f / 5.0f, tp);
    } else {
      cv.drawText(String.valueOf(number), w * 0.8f / 5.0f, w * 3.5f / 5.0f, tp);
    }
    array[1] = new BitmapDrawable(tmp);
    return new LayerDrawable(array);
  }

  @Override
  public final boolean onSelectChanged(boolean addSelect, LocalImageInfo item) {
    if (addSelect) {
      return selectImage(item);
    } else {
      return deselectImage(item);
    }
  }

  @Override
  public final boolean isSelected(LocalImageInfo photo) {
    return selectedImages.contains(photo);
  }

  /**
   * Remove <code>photo</code> from our set of selected images.
   */
  public final boolean deselectImage(LocalImageInfo p) {
    // selectedImages and selectedIndexMap must hold the same images, or unboxing the removed index
    // fails. Numbers above the removed one move down by one: with A=1, B=2 and C=3, removing B
    // makes C 2.
    boolean success = selectedImages.remove(p);    
    if (success) {
      int level = selectedIndexMap.remove(p);
      for (Map.Entry<LocalImageInfo, Integer> entry : selectedIndexMap.entrySet()) {
        if (entry.getValue() > level) {
          entry.setValue(entry.getValue() - 1);
        }
      }
    }    
    if (success) {
      // In updateBucketCount a step of 0 means decrement.
      updateBucketCount(p, 0);
      updateBottomBar();
    }    
    return success;
  }

  public final boolean selectImage(LocalImageInfo p) {
    // The bucket count and bar change only when addImage really added, so a duplicate or a refused
    // pick changes nothing.
    boolean success = addImage(p);
    if (success) {
      updateBucketCount(p, 1);
      updateBottomBar();
    }
    return success;
  }
  
  @Override
  public boolean onCreateThumbnail(Bitmap bitmap, Canvas canvas) {
	  return super.onCreateThumbnail(bitmap, canvas);
  }

  /**
   * Updates neither bucketCountMap nor the bar; selectImage does that. In single mode the old pick
   * is dropped first, so the new one replaces it and canSelectMore sees an empty list.
   */
  private boolean addImage(LocalImageInfo p) {
    boolean added = false;
    if (!selectedImages.contains(p)) {
      if (!isMultiMode()) {
        selectedImages.clear();
        bucketCountMap.clear();
        selectedIndexMap.clear();
      }
      if (canSelectMore()) {
        if (selectedImages.add(p)) {
          added = true;
          selectedIndexMap.put(p, selectedImages.size());
        }
      }
    }
    return added;
  }
  
  /**
   * Folder key is the lowercased path, hashed, so /sdcard/DCIM/Camera and /sdcard/dcim/camera
   * share one count.
   */
  private static String hashBucketId(String bucket) {
    return String.valueOf(bucket.toLowerCase().hashCode());
  }

  /**
   * Adds to whatever counts already exist, so it must run only once per selection; onCreate calls
   * it once.
   */
  private void rebuildBucketCounts() {
    for (int i = 0; i < selectedImages.size(); i++) {
      String path = selectedImages.get(i).getPath();
      String bucket = new File(path).getParent();
      String hash = hashBucketId(bucket);
      Integer value = this.bucketCountMap.get(hash);
      if (value == null) {
        this.bucketCountMap.put(hash, 1);
      } else {
        this.bucketCountMap.put(hash, value + 1);
      }
    }
  }

  /**
   * A step of 0 decrements and drops the key at 1 or below; any other step adds exactly one.
   */
  private void updateBucketCount(LocalImageInfo p, int step) {
    if (p == null) return;    
    String path = p.getPath();
    String bucket = new File(path).getParent();
    String hash = hashBucketId(bucket);
    Integer value = this.bucketCountMap.get(hash);
    if (value == null) value = 0;
    if (step == 0) { // decrement the bucket count
      if (value <= 1) {
        this.bucketCountMap.remove(hash);
      } else {
        this.bucketCountMap.put(hash, value - 1);
      }
    } else {
      this.bucketCountMap.put(hash, value + 1);
    }
  }
  
  /**
   * previousPage records the page that onBackPressed returns to when it closes the preview.
   */
  public final void showPhotoPreview(int cellWidth,ArrayList<LocalImageInfo> photoList, int index) {
      toPhotoPreviewFragment(cellWidth, index, photoList);      
      previousPage = currentPage;
      currentPage = LocalAlbumActivity.PAGE_STATUS.PAGE_PREVIEW;      
  }

  
  @Override
  protected void onDestroy() {
    // Records the page and the time for the restore check in onCreate; commit writes synchronously
    // before the activity goes away.
    if (!skipRestore) {      
      SharedPreferences.Editor editor = getSharedPreferences("local_album", Context.MODE_PRIVATE).edit();
      editor.putInt("exit_album_state", currentPage.ordinal());
      editor.putLong("exit_album_time", System.currentTimeMillis());        
      editor.commit();
    }
    super.onDestroy();
  }

  /**
   * Checks the limit and external storage and ensures the DCIM/Camera folder exists. It then asks
   * CameraUtil to shoot into a PNG named by the current milliseconds, keeping the returned path in
   * tempPhotoPath, which survives recreation.
   */
  public final void takePhoto() {
	if (!canSelectMore()) return;  
	if(!Environment.getExternalStorageState().equals(
		  Environment.MEDIA_MOUNTED)){
		this.showNotifyMessage("请确认您的SD卡是否安装成功");
		return;
	}
	
    // define the file-name to save photo taken by Camera activity  
	String savePath = Environment.getExternalStorageDirectory()
				+ "/DCIM/Camera/"; 
	File dir=new File(savePath);
	if(!dir.exists()){
		dir.mkdir();
	}
	String fileName="" + System.currentTimeMillis() + ".png";
	tempPhotoPath=CameraUtil.takePhoto(this, savePath, fileName);  
	if (tempPhotoPath == null || tempPhotoPath.equals("")) {	    
	    this.showNotifyMessage("调用系统拍摄失败");
	    return;
	}
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
 
    // Only a RESULT_OK camera result is handled, so a cancelled shot leaves the activity open;
    // album and crop cancels also stay open, because the final cancel branch sees only other
    // request codes.
    if (requestCode == REQUEST_CAMERA) {    	
      if (resultCode == Activity.RESULT_OK) {    	  
    	String path = CameraUtil.getCapturedPath(this, data, CachePaths.getImagePhotoDir());
        if (!TextUtils.isEmpty(path)) {
          // Scanning registers the new file with the media store so it appears in later image
          // queries.
          CameraUtil.scanMediaFile(path);
          LocalImageInfo photo = LocalImageInfo.fromPath(path);         
          if (photo != null) {
            selectedImages.add(photo);
            finishWithSelection();
          }else{
        	  showNotifyMessage("拍摄失败!");
          }            
        }else{
      	  showNotifyMessage("拍摄失败!");
        }
      }
    } else if (requestCode == REQUEST_SYSTEM_ALBUM) {
      // The album result is used without checking resultCode; an empty path shows the failure
      // message.
      String path = CameraUtil.getCapturedPath(this, data, CachePaths.getImagePhotoDir());
      if (!TextUtils.isEmpty(path)) {
        LocalImageInfo photo = LocalImageInfo.fromPath(path);
        if (photo != null) {
          selectedImages.add(photo);
          finishWithSelection();
        }else{
        	showNotifyMessage("系统相册选择失败!");
         }           	  
      }else{
    	  showNotifyMessage("系统相册选择失败!");
       }
    } else if (requestCode == REQUEST_CROP) {      
      // The sole image that finishWithSelection handed to crop is removed first, so the uncropped
      // original is never left selected, whatever the crop result.
      if (!TextUtils.isEmpty(tempPhotoPath)
              && selectedImages.size() == 1
              && tempPhotoPath.equals(selectedImages.get(0).getPath())){
    	  selectedImages.clear();         
    	  selectedIndexMap.clear();
    	  bucketCountMap.clear();
    	  updateBottomBar();
      }
      if (resultCode == Activity.RESULT_OK) {
    	String path = CameraUtil.consumeCropPath();
    	if (!TextUtils.isEmpty(path)) {
          LocalImageInfo photo = LocalImageInfo.fromPath(path);
          if (photo != null) {
            selectedImages.add(photo);
            // needCrop is cleared so that finishWithSelection returns the cropped image instead of
            // cropping again.
            needCrop=false;
            finishWithSelection();
            return;
          }
        }        
      }
      showNotifyMessage("头像裁剪失败!");
    }else if (resultCode == Activity.RESULT_CANCELED) { 
    	finish();    	
    }
  }
  
  @Override
  public void onBackPressed() {
    // Back goes from the preview to the page it was opened from, from a single album to the album
    // list, and otherwise leaves the activity.
    if (currentPage == PAGE_STATUS.PAGE_PREVIEW) {
      removePhotoPreviewFragment();
      currentPage = previousPage;
      if (currentFragment != null) {
        // Adapters are refreshed because selections may have changed while previewing.
        currentFragment.refreshAdapters();
      }
    } else if (currentPage == PAGE_STATUS.PAGE_SINGLE_ALBUM) {
      backToAlbumList();
    } else {
      finish();
    }
  }

  /**
   * Remembers the scroll position of the current bucket and brings up the album list.
   */
  public final void backToAlbumList() {
    // Needs currentFragment's list to exist; the first visible row is saved under the bucket id,
    // and nothing is saved when no bucket is set.
    GestureListView agv = currentFragment.photoListView.getRefreshableView();
    int pos = agv.getFirstVisiblePosition();
    BucketInfo curInfo = currentFragment.bucketInfo;
    if (curInfo != null) {
      bucketScrollPositions.put(curInfo.getId(), pos);
    }
    switchPage(PAGE_STATUS.PAGE_ALBUM_LIST, true, null, 0);
  }
  
  public final void finishWithSelection() {
	int size = selectedImages.size();  
    // Exactly one image with needCrop goes to crop, its path kept in tempPhotoPath so the
    // REQUEST_CROP branch recognises it. Otherwise every image gets compressType selectedFlag, and
    // the list is returned under select_photo_list.
    if (needCrop && size == 1) {
    	tempPhotoPath=selectedImages.get(0).getPath();
	    CameraUtil.cropImage(this, selectedImages.get(0).getPath());
	}else{
		Intent data = new Intent();
		for(int i=0;i<selectedImages.size();i++){
			selectedImages.get(i).compressType=selectedFlag;
		}
		data.putExtra("select_photo_list", selectedImages);	    
		setResult(Activity.RESULT_OK, data); 
	    finish(); 	
	}
  }
  
  /**
   * Initialized with the instance, before onCreate runs, so it is ready when onCreate attaches it
   * to the bar buttons.
   */
  private final View.OnClickListener clickListener = new AlbumBarClickListener(this);

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();

  }
}
