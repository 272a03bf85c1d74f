/*
 * Lays out fragment.photos ungrouped as rows of fragment.columns thumbnails, each with a select
 * icon; the camera entry shows a transparent icon instead. Rows reuse the cluster item layout
 * through ClusterHolder, with the section header always hidden. getCount rounds photos.size() up
 * to whole rows, and getView uses that count to find how many cells the last row fills.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.utils.TimeFormatter;
import cn.com.zenvinia.library.widgets.imageviewer.AsyncMarkImageView;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 相册照片列表基础适配器类 (不分组列举全部照片)
 * 
 */
final class PhotoGridAdapter extends BaseAdapter {
	/**
	 * 构造函数
	 * 
	 * @param fragment 本地相册浏览
	 */
	
	public PhotoGridAdapter(LocalClusterPhotoListFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 获得当前显示的Item项个数
	 */
	@Override
	public final int getCount() {
		// Ceiling division: 8 photos in 3 columns give (8 + 2) / 3 = 3 rows; a null list gives 0.
		return fragment.photos == null ? 0 : (fragment.photos.size() + fragment.columns - 1) / fragment.columns;
	}

	/**
	 * 根据位置获得相应的Item对象
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	/**
	 * 根据位置获得相应的Item的ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 根据位置,转换视图区域，并绑定数据
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		final ClusterHolder holder;
		LocalImageInfo image;
		
		if (rowView == null) {
			rowView = fragment.inflater.inflate(R.layout.local_photo_cluster_list_item, null);
			holder = new ClusterHolder();
			if (holder.photoViews == null) {
				holder.photoViews = new AsyncMarkImageView[fragment.columns];
				// selectIconIds, like photoIds, needs at least columns entries.
				holder.selectIcons = new ImageView[fragment.columns];
			}

			holder.sectionLayout = (LinearLayout) rowView.findViewById(R.id.section_layout);
			if (fragment.columns != 3) { 
				// 每行列数不为3列时，隐藏第3个照片列
				rowView.findViewById(R.id.photoLayout3).setVisibility(View.GONE);
			}
			
			// 初始化行上每列的信息
			for (int i = 0; i < fragment.columns; i++) {
				holder.photoViews[i] = (AsyncMarkImageView) rowView.findViewById(fragment.photoIds[i]);
				holder.selectIcons[i] = (ImageView) rowView.findViewById(fragment.selectIconIds[i]);
				ViewGroup.LayoutParams params = holder.photoViews[i].getLayoutParams();
				params.width = fragment.cellSize;
				params.height = fragment.thumbSize;
				holder.photoViews[i].setLayoutParams(params);
			}
			rowView.setTag(holder);
		} else {
			holder = (ClusterHolder) rowView.getTag();
		}
		// Grid rows never show a header, whether newly inflated or recycled.
		holder.sectionLayout.setVisibility(View.GONE);
		
		// 计算照片显示列数
		int colCount = getCount();
		int num = (int) (fragment.photos.size() % fragment.columns);
		int result = 0;
		// With 8 photos and 3 columns, num is 2, so row 2, the last, fills 2 cells and rows 0 and
		// 1 fill 3.
		if (num == 0 || position != (colCount - 1)) {
			result = fragment.columns;
		} else {
			result = num;
		}
		// 将照片未显示的Item项隐藏
		for (int i = result; i < fragment.columns; i++) {
			holder.photoViews[(i)].setVisibility(View.INVISIBLE);
			holder.selectIcons[(i)].setVisibility(View.INVISIBLE);
		}
		// 为每列照片设置信息
		for (int i = 0; i < result; i++) {
			int index = fragment.columns * position + i;
			// Stops before reading past the end of photos.
			if (index >= fragment.photos.size()) {
				break;
			}
			image = fragment.photos.get(index);
			boolean selected = fragment.isPhotoSelected(image);

			final AsyncMarkImageView imageView = holder.photoViews[i];
			imageView.setVisibility(View.VISIBLE);
			imageView.setAdjustViewBounds(false);
			imageView.setForeground(selected ? fragment.placeholderDrawable : null);

			imageView.setTag(-111, image);
			final ImageView selectIcon = holder.selectIcons[i];
			selectIcon.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(fragment.itemClickListener);
			imageView.setOnLongClickListener(fragment.itemLongClickListener);

			// 异步加载图片
			String path = null;
			if (image != null) {
				path = image.getPath();
				if (image.isCameraItem()) { // 拍照项不显示选择图标
					fragment.imageLoader.load(imageView, path);
					// The camera entry gets a transparent icon so it shows no selection state.
					selectIcon.setImageResource(R.drawable.transparent);
				} else {
					fragment.imageLoader.load(imageView, path);
					if (selected) {
						selectIcon.setImageResource(R.drawable.icon_photo_selected);
					} else {
						selectIcon.setImageResource(R.drawable.icon_photo_select);
					}
				}
				// 无障碍访问配置
				imageView.setContentDescription("照片" + (index + 1) + ", " + TimeFormatter.formatRelativeTime(image.getTime()));
			} else {
				// A null entry shows the loading drawable, and its select icon stays visible.
				imageView.setImageResource(R.drawable.icon_default_loading);
			}
		}
		return rowView;
	}

	final LocalClusterPhotoListFragment fragment;
}
