package cn.com.zenvinia.library.widgets.imageviewer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import cn.com.zenvinia.library.LocalGallery.model.GpsInfo;

/**
 * One image for the picker and the full-screen preview: a local file path or a remote url, with
 * an optional title and description. Two infos are equal when their paths are equal, so an info
 * can key a HashMap. The item named "camera" is the take-a-photo cell of the album grid.
 */
public class LocalImageInfo implements Parcelable {

	public static final String CAMERA_ITEM_NAME = "camera";

	private String path;
	private String title;
	private String content;
	/** last-modified time of the local file in ms, 0 for remote images */
	private long time;
	private GpsInfo gpsInfo;
	/** rotation in degrees */
	public int orientation;
	/** as picked: 0 = send the original, 1 = send it compressed */
	public int compressType;

	public LocalImageInfo(String path) {
		this.path = path;
	}

	protected LocalImageInfo(Parcel in) {
		this.path = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.time = in.readLong();
		this.orientation = in.readInt();
		this.compressType = in.readInt();
		this.gpsInfo = in.readParcelable(GpsInfo.class.getClassLoader());
	}

	/** Reads the file time when the path is a local file. */
	public static LocalImageInfo fromPath(String path) {
		LocalImageInfo info = new LocalImageInfo(path);
		if (path != null && !path.contains("://")) {
			info.time = new File(path).lastModified();
		}
		return info;
	}

	public static LocalImageInfo create(String url, String name) {
		return create(url, name, null);
	}

	public static LocalImageInfo create(String url, String name, String desc) {
		LocalImageInfo info = fromPath(url);
		info.title = name;
		info.content = desc;
		return info;
	}

	public String getPath() {
		return path;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public GpsInfo getGpsInfo() {
		return gpsInfo;
	}

	public void setGpsInfo(GpsInfo gpsInfo) {
		this.gpsInfo = gpsInfo;
	}

	public boolean isGif() {
		return path != null && path.toLowerCase().endsWith(".gif");
	}

	public boolean isCameraItem() {
		return CAMERA_ITEM_NAME.equals(title);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocalImageInfo)) {
			return false;
		}
		String other = ((LocalImageInfo) o).path;
		return path == null ? other == null : path.equals(other);
	}

	@Override
	public int hashCode() {
		return path == null ? 0 : path.hashCode();
	}

	@Override
	public String toString() {
		return "LocalImageInfo{" + path + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeLong(time);
		dest.writeInt(orientation);
		dest.writeInt(compressType);
		dest.writeParcelable(gpsInfo, flags);
	}

	public static final Creator<LocalImageInfo> CREATOR = new Creator<LocalImageInfo>() {
		public LocalImageInfo createFromParcel(Parcel in) {
			return new LocalImageInfo(in);
		}

		public LocalImageInfo[] newArray(int size) {
			return new LocalImageInfo[size];
		}
	};
}
