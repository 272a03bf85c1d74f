package cn.com.zenvinia.mlsz.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the album screens and of the advice form: its MediaStore id, file path,
 * thumbnail path (null when there is none) and content uri. Equality is identity.
 */
public class ImageItem implements Parcelable {

	public String imageId;
	public String imagePath;
	public String thumbnailPath;
	public Uri uri;

	public ImageItem() {
	}

	protected ImageItem(Parcel in) {
		imageId = in.readString();
		imagePath = in.readString();
		thumbnailPath = in.readString();
		uri = in.readParcelable(Uri.class.getClassLoader());
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imageId);
		dest.writeString(imagePath);
		dest.writeString(thumbnailPath);
		dest.writeParcelable(uri, flags);
	}

	public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
		public ImageItem createFromParcel(Parcel in) {
			return new ImageItem(in);
		}

		public ImageItem[] newArray(int size) {
			return new ImageItem[size];
		}
	};
}
