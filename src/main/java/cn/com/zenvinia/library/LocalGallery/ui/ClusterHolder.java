/*
 * Holds the views of one row inflated from local_photo_cluster_list_item, so PhotoClusterAdapter
 * and PhotoGridAdapter can rebind a recycled row through its tag without finding the views again.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.widgets.imageviewer.AsyncMarkImageView;
import cn.jiajixin.nuwa.Hack;

/**
 * 相册标签holder
 * 
 */
final class ClusterHolder {
	LinearLayout sectionLayout;			 // 标题栏Layout
	AsyncMarkImageView photoViews[];     // Item项相册图像列表集
	TextView timeText;                   // 时间文本
	TextView geoInfoText;                // 地点文本
	/**
	 * Filled only by PhotoGridAdapter; PhotoClusterAdapter leaves it null.
	 */
	ImageView selectIcons[];             // 选择图标
	TextView selectText;                 // 选择集群文本
	
	/**
	 * 初始化变量
	 */
	ClusterHolder() {
		Class<Hack> hackClass = Hack.class;
	}	
}
