/*
 * Lays out the clustered photo list one row at a time. Each cluster in fragment.clusterList takes
 * group.index rows of fragment.columns thumbnails, and a cluster's first row also shows a header
 * with its time label. getCount returns fragment.totalRows. getView maps a position to its cluster
 * through findClusterIndex and rowOffsets, which must match the current clusterList. Selection,
 * placeholder, listeners and image loader all come from the fragment.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.LocalGallery.core.ImageGroup;
import cn.com.zenvinia.library.utils.TimeFormatter;
import cn.com.zenvinia.library.widgets.imageviewer.AsyncMarkImageView;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;

/**
 * 相册照片列表基础适配器类 (列举完整集群内容)
 * 
 */
final class PhotoClusterAdapter extends BaseAdapter {
	/**
	 * 构造函数
	 * 
	 * @param fragment 本地相册浏览
	 */
	public PhotoClusterAdapter(LocalClusterPhotoListFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 获得当前显示的Item项个数
	 */
	public final int getCount() {
		return fragment.totalRows;
	}

	/**
	 * 根据位置获得相应的Item对象
	 */
	public final Object getItem(int position) {
		return null;
	}

	/**
	 * 根据位置获得相应的Item的ID
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 根据位置,转换视图区域，并绑定数据
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ClusterHolder holder;
		if (rowView == null) {
			// photoIds needs at least columns entries; the layout's third column is hidden when
			// columns is not 3.
			rowView = fragment.inflater.inflate(R.layout.local_photo_cluster_list_item, null);
			holder = new ClusterHolder();
			if (holder.photoViews == null) {
				holder.photoViews = new AsyncMarkImageView[fragment.columns];
			}

			holder.timeText = (TextView) rowView.findViewById(R.id.timeData);
			holder.sectionLayout = (LinearLayout) rowView.findViewById(R.id.section_layout);
			holder.selectText = (TextView) rowView.findViewById(R.id.selectButton);
			holder.geoInfoText = (TextView) rowView.findViewById(R.id.geo_info);
			if (fragment.columns != 3) { // 每行列数不为3列时，隐藏第3个照片列
				rowView.findViewById(R.id.photoLayout3).setVisibility(View.GONE);
			}

			for (int i = 0; i < fragment.columns; i++) {
				holder.photoViews[i] = (AsyncMarkImageView) rowView.findViewById(fragment.photoIds[i]);
				ViewGroup.LayoutParams params = holder.photoViews[i].getLayoutParams();
				params.width = fragment.cellSize;
				params.height = fragment.thumbSize;
				holder.photoViews[i].setLayoutParams(params);
			}
			rowView.setTag(holder);
		} else {
			holder = (ClusterHolder) rowView.getTag();
		}

		// 提取照片集合
		int clusterIndex = fragment.findClusterIndex(position);
		ImageGroup group = fragment.clusterList.get(clusterIndex);
		ArrayList<LocalImageInfo> images = group.images;

		// 计算本集群行数及当前行在集群中的行号
		int result = group.index; // 本集群行数
		// If findClusterIndex returns 1 and rowOffsets[1] is 3, position 4 is row 1 of that
		// cluster.
		int startIndex = position - fragment.rowOffsets[clusterIndex]; // 当前行在集群中的行号

		// 计算当前行有效照片显示列数
		int num = (int) (images.size() % fragment.columns);
		int colCount = 0;
		// Only a cluster's last row can be partial. With 7 images and 3 columns, num is 1, so the
		// cluster's third row shows 1 photo and the other rows show 3; with 6 images, num is 0 and
		// every row is full.
		if (num == 0 || startIndex != result - 1) {
			colCount = fragment.columns;
		} else {
			colCount = num;
		}

		// 将本集群照片未使用的Item项隐藏
		for (int i = colCount; i < fragment.columns; i++) {
			// INVISIBLE keeps the used cells in their places. Cells a recycled row hid before are
			// made visible again when they are bound below.
			holder.photoViews[(i)].setVisibility(View.INVISIBLE);
		}
		
		// 若当前行为某集群的第一行时,显示该集群摘要信息
		int headIndex = LocalClusterPhotoListFragment.binarySearchRow(fragment.rowOffsets, fragment.rowOffsets.length, position);
		if (headIndex >= 0) {
			holder.sectionLayout.setVisibility(View.VISIBLE);
			// The label is computed once and cached on the group, so later binds of the header
			// reuse it.
			if (group.name == null) {
				if (group.merged) { // 合并集群
					group.name = TimeFormatter.formatRelativeTime(images.get(0).getTime());
				} else { 
					group.name = TimeFormatter.formatTimeRange(images.get((images.size() - 1)).getTime(), images.get(0).getTime());
				}
			}
			holder.timeText.setText(group.name);
			holder.geoInfoText.setVisibility(View.GONE);
			holder.selectText.setVisibility(View.GONE);
		} else {
			holder.sectionLayout.setVisibility(View.GONE);
		}

		// 为本行每列照片设置照片信息
		for (int i = 0; i < colCount; i++) {
			// Indexes within this cluster's images: with 3 columns, row 2 column 0 reads
			// images[6].
			LocalImageInfo image = images.get(fragment.columns * startIndex + i);
			boolean selected = fragment.isPhotoSelected(image);

			AsyncMarkImageView imageView = holder.photoViews[i];
			imageView.setImageResource(R.drawable.icon_default_loading);
			imageView.setVisibility(View.VISIBLE);
			imageView.setAdjustViewBounds(false);
			imageView.setForeground(selected ? fragment.placeholderDrawable : null);

			// 选中时显示标记图标
			LayerDrawable badge = null;
			if (selected) {
				// A badge is only built when the host is a LocalAlbumActivity that is not
				// finishing. Otherwise the marker is null even though its visibility still follows
				// selected.
				if (fragment.getActivity() != null
						&& fragment.getActivity() instanceof LocalAlbumActivity) {
					LocalAlbumActivity activity = (LocalAlbumActivity) fragment
							.getActivity();
					if (!activity.isFinishing()) {
						badge = activity.createNumberBadge(image);
					}
				}
			}
			imageView.setMarker(badge);
			imageView.setMarkerVisible(selected);

			// Stores the photo on the view under key -111, so code that only has the view can find
			// its photo.
			imageView.setTag(-111, image);
			imageView.setOnClickListener(fragment.itemClickListener);
			imageView.setOnLongClickListener(fragment.itemLongClickListener);

			// 异步加载图片
			String path = null;
			// A null entry keeps the loading drawable and loads nothing.
			if (image != null) {
				path = image.getPath();
				fragment.imageLoader.load(imageView, path);
			} else {
				imageView.setImageResource(R.drawable.icon_default_loading);
			}
		}
		return rowView;
	}

	final LocalClusterPhotoListFragment fragment;
}
