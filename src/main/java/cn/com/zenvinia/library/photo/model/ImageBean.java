package cn.com.zenvinia.library.photo.model;

import java.io.Serializable;

/**
 * A picked picture as a picker hands it back (a Serializable list under the extra "images"):
 * the path of its file.
 */
public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** name of the folder the picture is in */
	public String parentName;
	public long size;
	public String displayName;
	public String path;
	/** ticked in the picker */
	public boolean isChecked;

	public ImageBean() {
	}

	public ImageBean(String parentName, long size, String displayName, String path, boolean isChecked) {
		this.parentName = parentName;
		this.size = size;
		this.displayName = displayName;
		this.path = path;
		this.isChecked = isChecked;
	}
}
