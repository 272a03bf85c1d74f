/*
 * One photo group: an ordered image list plus display data such as name, index, location and row
 * count. getFirstImage and getLastImage return null for an empty group rather than throwing.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import cn.com.zenvinia.library.LocalGallery.model.GpsInfoObj;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;

public final class ImageGroup {
	public int index; //下标索引
	public String name; //分组名称
	public GpsInfoObj gpsInfo; //定位信息
	public ArrayList<LocalImageInfo> images = new ArrayList<LocalImageInfo>(); //组内照片，后面会查找首尾时间
	public boolean merged;
	public int rowCount; //在照片列表中所占的行数

	public final void addImage(LocalImageInfo image) {
		this.images.add(image);
	}

	public final LocalImageInfo getLastImage() {
		int size = this.images.size();
		return size == 0 ? null : this.images.get(size - 1);
	}

	public final LocalImageInfo getFirstImage() {
		int size = this.images.size();
		return size == 0 ? null : this.images.get(0);
	}
}
