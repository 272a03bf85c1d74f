/*
 * Reshapes the caller-filled groups list in place, so the order in which passes are called shapes
 * the result. splitLargeGroups cuts groups over 50 images into near-equal parts. mergeSmallGroups
 * and mergeNeighborGroups fold groups of at most smallGroupSize images into same-year neighbours.
 * markSimilarGroups only flags runs of single-day groups on one day.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import cn.com.zenvinia.library.utils.TimeFormatter;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 照片分组，按时间拆分与合并
 */
public final class ImageGrouper {
	public ArrayList<LocalImageInfo> images; //原始照片列表，需要外部传入
	public ImageGroup currentGroup; //分组当前组对象
	public ArrayList<ImageGroup> groups; //返回的分组信息

	//默认为5分钟
	public long maxGapMillis = 300000;

	//默认为一小时
	public long maxSpanMillis = 3600000;

	private int gpsRadius = 5000; //gps的默认半径5000
	private int smallGroupSize = 2;  //小分组大小

	/**
	 * Gap and span arguments are seconds, scaled to milliseconds: 300 becomes 300000.
	 */
	public ImageGrouper(int maxGapMillSecond, int maxSpanMillSecond, int gpsRadius, int smallGroupSize) {
		this.maxGapMillis = maxGapMillSecond * 1000;
		this.maxSpanMillis = maxSpanMillSecond * 1000;
		this.gpsRadius = gpsRadius;
		this.smallGroupSize = smallGroupSize;
	}

	/**
	 * Example: 120 images give splitCount 3 and eachGroupSize 40, so parts hold 0-39, 40-79 and
	 * 80-119; with 101 images the size is 33 and the last part takes 66-100. New parts carry
	 * images only, and currentGroup is left on the last group visited.
	 */
	public final void splitLargeGroups() {
		for (int i = 0; i < this.groups.size(); i++) {
			this.currentGroup = this.groups.get(i);
			int imageSize = this.currentGroup.images.size();

			int maxImagesInGroup = 50;

			if (imageSize > maxImagesInGroup) {
				int splitCount = imageSize / maxImagesInGroup;
				if (imageSize % maxImagesInGroup > 0) {
					splitCount += 1;
				}
				int eachGroupSize = imageSize / splitCount;
				ArrayList<ImageGroup> tempGroups = new ArrayList(splitCount);
				for (int j = 0; j < splitCount; j++) {
					ImageGroup group = new ImageGroup();//拆分进新建的组
					//最后一组特殊处理，避免丢化
					if (j == splitCount - 1) {
						for (int k = j * eachGroupSize; k < imageSize; k++) {
							group.addImage(this.currentGroup.images.get(k));
						}
					} else {
						//正常处理
						for (int k = j * eachGroupSize; (k < imageSize) && (k < (j + 1) * eachGroupSize); k++) {
							group.addImage(this.currentGroup.images.get(k));
						}
					}
					tempGroups.add(group);
				}
				// Swap the original for its parts in place, then move i past them so the loop's
				// increment reaches the next untouched group.
				this.groups.remove(i);
				this.groups.addAll(i, tempGroups);
				i += splitCount - 1;
			}
		}
	}

	/**
	 * 对于小拍摄组的处理,连续的小组若首张照片同年则合并
	 */
	public final void mergeSmallGroups() {
		// Each visited small group must hold at least one image. lastGroup anchors a run of
		// consecutive small groups: a same-year one is appended to it and removed, so the anchor
		// can outgrow smallGroupSize yet keep absorbing, while a different-year one becomes the
		// new anchor.
		Iterator<ImageGroup> iter = this.groups.iterator();
		ImageGroup lastGroup = null;
		while (iter.hasNext()) {
			ImageGroup group = iter.next();
			boolean isSmallGroup = group.images.size() <= this.smallGroupSize; //小组
			if (isSmallGroup) { //接下来的两个连续小组有可能需要合并
				if (lastGroup == null) {
					lastGroup = group;
					continue;
				}

				boolean sameYear = TimeFormatter.isSameYear(lastGroup.images.get(0).getTime(), group.images.get(0).getTime());
				if (sameYear) {
					lastGroup.images.addAll(group.images); //合并
					iter.remove();
				} else {
					//上一个不动化
					lastGroup = group;
				}
			} else {
				// A large group ends the run, so small groups on its two sides never join.
				lastGroup = null;
			}
		}
	}

	public final void mergeNeighborGroups() {
		//无合并分组时直接返回
		if (this.groups.size() < 2) {
			return;
		}

		// For each small group, the first absorbs the next and the last joins the previous. A
		// middle one goes toward the neighbour closer in time, ties going to the next. Each merge
		// requires first images in the same year.
		for (int i = 0; i < this.groups.size(); i++) { //合并小团组
			ImageGroup group = this.groups.get(i);
			int currentSize = group.images.size();
			if (currentSize <= this.smallGroupSize) {
				int preIdx = i - 1; //前一下标
				int nextIdx = i + 1; //后一下标
				ImageGroup preGroup = preIdx >= 0 ? this.groups.get(preIdx) : null;
				ImageGroup nextGroup = nextIdx <= this.groups.size() - 1 ? this.groups.get(nextIdx) : null;

				if (preGroup == null && nextGroup != null) {
					//与后组比较
					boolean sameYear = TimeFormatter.isSameYear(group.images.get(0).getTime(), nextGroup.images.get(0).getTime());
					if (sameYear) {
						group.images.addAll(nextGroup.images);
						this.groups.remove(i + 1); //并掉后行
					}
				}

				if (preGroup != null && nextGroup == null) {
					boolean sameYear = TimeFormatter.isSameYear(group.images.get(0).getTime(), preGroup.images.get(0).getTime());
					if (sameYear) { //可以合并
						preGroup.images.addAll(group.images);
						// After i--, the loop revisits this index, which now holds the former next
						// group.
						this.groups.remove(i); //下标左移
						i--;
					}
				}


				if ((preGroup != null) && (nextGroup != null)) { //不是首尾
					// Example: previous ends 10:00, group spans 10:20-10:25, next starts 10:30;
					// gaps of 1200000 and 300000 ms send it to the next group.
					long firstInegerval = Math.abs(group.getFirstImage().getTime() - preGroup.getLastImage().getTime());
					long lastInegerval = Math.abs(group.getLastImage().getTime() - nextGroup.getFirstImage().getTime());

					if (firstInegerval < lastInegerval) {
						boolean sameYear = TimeFormatter.isSameYear(group.images.get(0).getTime(), preGroup.images.get(0).getTime());
						if (sameYear) {
							preGroup.images.addAll(group.images);
							this.groups.remove(i);
							i--;
						}
					} else {
						boolean sameYear = TimeFormatter.isSameYear(group.images.get(0).getTime(), nextGroup.images.get(0).getTime());
						if (sameYear) { //可以合并
							group.images.addAll(nextGroup.images);
							this.groups.remove(i + 1); //并掉后行
						}
					}
				}
			}
		}
	}

	public final void markSimilarGroups() {
		// A group is single-day if it has one image or same-day first and last images; null or
		// empty groups break the run. Consecutive single-day groups on the anchor's first day both
		// get merged set to true, and nothing is moved.
		ImageGroup lastGroup = null;
		Iterator<ImageGroup> iter = this.groups.iterator();

		while (iter.hasNext()) {
			boolean is1Group = false;
			ImageGroup group = iter.next();
			if ((group != null) && (group.images.size() != 0)) {
				if (group.images.size() == 1) {
					is1Group = true;
				} else {
					ArrayList<LocalImageInfo> images = group.images;
					is1Group = TimeFormatter.isSameDay(images.get(0).getTime(), group.images.get(images.size() - 1).getTime());
				}
			}

			if (is1Group) {
				if (lastGroup == null) {
					lastGroup = group;
					continue;
				}
				boolean sameDay = TimeFormatter.isSameDay(lastGroup.images.get(0).getTime(), group.images.get(0).getTime());
				if (sameDay) {
					lastGroup.merged = true;
					group.merged = true;
				} else {
					//不大操作，上一个不动化
					lastGroup = group;
				}
			} else {
				lastGroup = null;
			}
		}
	}
}
