/*
 * Shows a swipeable full-screen preview of local photos with a page counter, a back button and,
 * depending on mode, a save button, a rotate button and title/content text. startIndex,
 * showWatermark and setImages are read once in onCreateView, so they must be set before the view
 * is created. One PhotoPagerAdapter built from this fragment is both the pager's adapter and its
 * page-change listener. onClick saves the current page by drawing its view into a bitmap, or
 * starts a 90-degree rotation of it. Whether a photo is selected is asked of the host activity
 * when it implements ImageSelectionCallback.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.utils.FileUtils;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.RotateRunnable;
import cn.com.zenvinia.library.widgets.pictureflow.TransformImageView;
import cn.com.zenvinia.library.widgets.pictureflow.ViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.CachePaths;
import cn.jiajixin.nuwa.Hack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册浏览器
 * 
 */
public final class LocalPhotoPreviewFragment extends LocalAlbumBase implements View.OnClickListener {
	/**
	 * Used only in onCreateView's setCurrentItem; changing it later does not move the pager.
	 */
	public int startIndex;         // 起始页下标值
	public boolean showWatermark = false; // 控制放大浏览水印logo
	
	List<LocalImageInfo> imageList;  // 浏览的照片集合
	private int screenWidth;    // 屏幕宽度
	int screenHeight;           // 屏幕高度
	LayoutInflater inflater;    // Activity的LayoutInflater
	PhotoPagerAdapter pagerAdapter; // 照片浏览列表视适配器
	ViewPager viewPager;        // 照片分页控件
	private Context appContext; // 应用程序Context
	/**
	 * Modes 1 and 3 make setImages copy the list. Modes 3 and 4 enable saving through rightButton
	 * and long press. Mode 4 shows the title and content text and hides the rotate button.
	 */
	int mode = 0;         // 页面显示模式
	TextView pageNumText;       // 页码
	Button backButton;          // 返回按钮
	Button rightButton;         // 保存按钮
	ImageView rotateButton;     // 旋转按钮
	
	TextView titleView;         // 放大浏览是照片主题标签
	TextView contentView;       // 照片描述的内容标签
	View textLayout;            // 放大浏览文本布局
	
	/**
	 * The mode-4 check in onCreateView decides the final value: false for mode 4, true for every
	 * other mode.
	 */
	private boolean showRotate = false;
	View.OnClickListener viewerClickListener; // 浏览界面的点击监听器

	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 宿主为AppBaseActivity时执行返回操作
	 */
	void goBack() {
		if (getActivity() != null && getActivity() instanceof AppBaseActivity) {
			((AppBaseActivity) getActivity()).onBackPressed();
		}
	}

	/**
	 * 通过宿主窗体判断照片是否已选
	 */
	boolean isPhotoSelected(LocalImageInfo info) {
		// Hosts that are not ImageSelectionCallback report every photo as unselected.
		if (getActivity() != null && getActivity() instanceof ImageSelectionCallback) {
			ImageSelectionCallback activity = (ImageSelectionCallback) getActivity();
			if (activity != null) {
				return activity.isSelected(info);
			}
		}
		return false;
	}

	/**
	 * A long press on a page saves that photo, in the modes that offer saving (3 and 4).
	 */
	static void handleLongPress(LocalPhotoPreviewFragment viewer) {
		if (viewer.mode == 3 || viewer.mode == 4) {
			viewer.onClick(viewer.rightButton);
		}
	}

	public LocalPhotoPreviewFragment() {
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * 创建View 初始化完毕后，load图片
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		appContext = getActivity().getApplicationContext();
		View rootView = inflater.inflate(R.layout.fragment_local_photo_preview, container, false);
		this.inflater = getActivity().getLayoutInflater();
		screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
		
		viewPager = (ViewPager) rootView.findViewById(R.id.image_ViewPager);
		pageNumText = (Button) rootView.findViewById(R.id.viewer_btm_num_btn);
		textLayout = rootView.findViewById(R.id.local_photo_text_layout);
		
		if (showWatermark) {
			rootView.findViewById(R.id.id_watermark_tv).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(R.id.id_watermark_tv).setVisibility(View.GONE);
		}
		
		// A null imageList, meaning setImages was not called, hides the page number just as a
		// single photo does.
		if (imageList != null && imageList.size() > 1) {
			pageNumText.setVisibility(View.VISIBLE);
		} else {
			pageNumText.setVisibility(View.GONE);
		}
		
		backButton = (Button) rootView.findViewById(R.id.prev_back);
		backButton.setOnClickListener(new PreviewBackListener(this));
		
		// 页面间距
		viewPager.setPageMargin(96);
		// 适配器的初始化以及加载数据
		pagerAdapter = new PhotoPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pagerAdapter);
		// Set after the adapter so startIndex refers to the adapter's pages.
		viewPager.setCurrentItem(startIndex);
		
		viewerClickListener = new PhotoCheckClickListener(LocalPhotoPreviewFragment.this);
		checkAlbumActivity();
		
		rightButton = (Button) rootView.findViewById(R.id.viewer_btm_right_btn);
		// Only modes 3 and 4 give rightButton a listener here; in other modes a tap on it does
		// nothing from this code.
		if (mode == 3) {
			showRotate = true;
			rightButton.setOnClickListener(this);
		} else if (mode == 4) {
			rightButton.setOnClickListener(this);
		} else {
			showRotate = false;
		}
		
		titleView = (TextView) rootView.findViewById(R.id.local_photo_title_view);
		contentView = (TextView) rootView.findViewById(R.id.local_photo_content_view);
		// This check overrides the showRotate set above: mode 3 ends up true through the else
		// branch, and mode 4 ends up false.
		if (mode == 4) {
			textLayout.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			showRotate = false;
		} else {
			contentView.setVisibility(View.GONE);
			titleView.setVisibility(View.GONE);
			showRotate = true;
		}
		
		rotateButton = (ImageView) rootView.findViewById(R.id.local_photo_rotate);
		// The listener is attached even when the button is hidden; a hidden view receives no taps.
		rotateButton.setOnClickListener(this);
		if (showRotate) {
			rotateButton.setVisibility(View.VISIBLE);
		} else {
			rotateButton.setVisibility(View.GONE);
		}
		return rootView;
	}

	/**
	 * onPause
	 */
	public void onPause() {
		super.onPause();
	}
	
    /**
     * 初始化数据
     * 
     * @param images 照片集合
     * @param displayMode 页面显示模式
     */
    public void setImages(List<LocalImageInfo> images, int displayMode) {
        mode = displayMode;
        // Modes 1 and 3 keep a copy, so later changes to the caller's list don't reach the pager;
        // a null list throws in the copy constructor. Other modes share the caller's list as
        // given.
        if (mode == 1 || mode == 3) {  
        	imageList = new ArrayList<LocalImageInfo>(images);
        } else {
        	imageList = images;
        }
    }
    
    /**
	 * 保存当前图片到本地
	 */
	private boolean saveImageToGallery(LocalImageInfo info, ImageView v) {
		// Saving needs mounted, writable external storage; otherwise only the toast is shown.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.getExternalStorageDirectory().canWrite()) { 
			// SD卡不可用
			showToast("保存失败，请确认SD卡是否可用！");
			return false;
		}

		try {
			LogUtils.debug("LocalPhotoPreviewFragment", "saveImageToGallery path : " + info.getPath());
			String tempPath = CachePaths.getImagePhotoDir() + "/";
			File path = new File(tempPath);
			if (!path.exists()) {
				path.mkdirs();
			}
			// Names the file by current milliseconds, giving "<dir>/<millis>.jpg".
			String filename = tempPath + System.currentTimeMillis() + ".jpg";
			File file = new File(filename);
			if (!file.exists()) {
				// The empty file is created up front and removed below when nothing is written
				// into it.
				file.createNewFile();
			}
			boolean saved = false;
			if (v != null) {
				// Captures the page view as it is drawn, at its on-screen size, rather than the
				// file at info's path, which is only logged. A view with zero width or height
				// makes createBitmap throw, which ends in the failure toast.
				Bitmap cbitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(cbitmap);
				v.draw(c);
				saved = FileUtils.saveBitmapAsJpeg(cbitmap, filename);
				if (saved) {
					// The media scan lets the system gallery see the new file.
					CameraUtil.scanMediaFile(filename);
					showToast("成功保存到：" + filename);
				}
			}
			// Covers a null page view as well as a failed write.
			if (!saved) {
				file.delete();
				showToast("保存失败，请稍后重试!");
			}
		} catch (Exception e) {
			LogUtils.error("LocalPhotoPreviewFragment", "saveImageToGallery error : " + e.getMessage());
			showToast("保存失败，请稍后重试!");
		}
		return false;
	}

	/**
	 * onDetach
	 */
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * 当创建Fragment的时候调用
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * onResume
	 */
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
			View view = getActivity().getCurrentFocus();  
			// The keyboard is hidden only when some view in the activity has focus, since its
			// window token is needed.
			if (view != null) {
				// 隐藏软键盘
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
			}
		}
	}
	
	/**
	 * onDestroy
	 */
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 检查宿主窗体是否为本地相册界面 (当前无其他操作)
	 */
	void checkAlbumActivity() {
		if (getActivity() != null && getActivity() instanceof LocalAlbumActivity) {
			LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
			if (activity == null) {
				return;
			}
		}
	}

	/**
	 * 底部保存，旋转按钮处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewer_btm_right_btn:
			if (viewPager != null && pagerAdapter != null) {
				// Saves whichever page is showing when the button is tapped or long-pressed.
				LocalImageInfo info = pagerAdapter.getImageInfo(viewPager.getCurrentItem());
				ImageView view = pagerAdapter.getPageView(viewPager.getCurrentItem());
				saveImageToGallery(info, view);
			}
			break;
		case R.id.local_photo_rotate:
			// 旋转90度，上一次旋转未结束时忽略
			TransformImageView view = pagerAdapter.getPageView(viewPager.getCurrentItem());
			if (view != null) {
				// The runnable is created once per page view and reused for later rotations.
				if (view.rotateRunnable == null) {
					view.rotateRunnable = new RotateRunnable(view);
				}
				RotateRunnable rotateRunnable = view.rotateRunnable;
				if (rotateRunnable.pendingDegrees == 0) {
					// pendingDegrees of zero means no rotation is running. The target grows 90 per
					// tap and wraps only above 360: 270 goes to 360, and the next tap gives 450,
					// stored as 90.
					rotateRunnable.targetDegrees += 90;
					if (rotateRunnable.targetDegrees > 360) {
						rotateRunnable.targetDegrees -= 360;
					} else if (rotateRunnable.targetDegrees < -360) {
						rotateRunnable.targetDegrees += 360;
					}
					rotateRunnable.running = true;
					rotateRunnable.pendingDegrees = 90;
					// Posted to the view, so the rotation steps run on the UI thread.
					rotateRunnable.view.post(rotateRunnable);
				}
			}
			break;
		default:
			break;
		}
	}

}
