/*
 * Record of one scanned path: size, modification time, thumbnail path, image count, and a type
 * flag set to HAS_IMAGE_TYPE or NO_IMAGE_TYPE.
 */
package cn.com.zenvinia.library.LocalGallery.model;

public class FileInfo {
	//图片类型
	public static final int HAS_IMAGE_TYPE = 1;
	//非图片类型
	public static final int NO_IMAGE_TYPE = 0;

	private String mFilePath;
	private long mFileSize;
	private int mType;//0无图片，1，有图片
	private int mCount;
	private long mLastModifyTime;
	private String mThumbPath = "";

	/**
	 * Overloads rather than overrides Object.equals, so hash maps and list lookups don't call it;
	 * it matches by path and returns false when this path is null.
	 */
	public boolean equals(FileInfo fileInfo) {
		if ((fileInfo == null) || (this.mFilePath == null)) {
			return false;
		}

		return this.mFilePath.equals(fileInfo.mFilePath);
	}

	public void setFilePath(String path) {
		mFilePath = path;
	}

	public void setFileSize(long size) {
		mFileSize = size;
	}

	public void setModTime(long time) {
		mLastModifyTime = time;
	}

	public void setThumbPath(String path) {
		mThumbPath = path;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public void setType(int type) {
		mType = type;
	}

	public void setImageCount(int count) {
		mCount = count;
	}

	public int getType() {
		return mType;
	}

	public long getFileSize() {
		return mFileSize;
	}

	public long getLastModTime() {
		return mLastModifyTime;
	}

	public String getThumbPath() {
		return mThumbPath;
	}

	public int getImageCount() {
		return mCount;
	}
}
