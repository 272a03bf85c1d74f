package cn.com.zenvinia.library.photo.model;

import java.util.List;

/**
 * One folder of pictures in the picker's album list: its name, how many pictures, the pictures
 * and the path of the one shown as its cover.
 */
public class AlbumBean {

	public String name;
	public int count;
	public List<ImageBean> sets;
	public String thumbnail;

	public AlbumBean(String name, int count, List<ImageBean> sets, String thumbnail) {
		this.name = name;
		this.count = count;
		this.sets = sets;
		this.thumbnail = thumbnail;
	}
}
