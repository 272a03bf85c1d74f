package cn.com.zenvinia.library.photo.model;

import java.io.Serializable;

/**
 * A picked picture as a picker hands it back (a Serializable list under the extra "images"):
 * the path of its file.
 */
public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String path;
}
