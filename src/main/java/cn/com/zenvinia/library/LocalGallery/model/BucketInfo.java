/*
 * Album bucket with id, name, cover path and date, and image count, which can travel through a
 * Parcel or as Base64 text. Identity is the id alone: equals, hashCode and compareTo read only
 * mId. writeToParcel and the private Parcel constructor must keep one field order, which
 * toCacheString and fromString reuse through writeValue and readValue.
 */
package cn.com.zenvinia.library.LocalGallery.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class BucketInfo implements Parcelable {
	private String mId;
	private String mName;
	private String mCover;//封面图片
	private long mCoverDate;//封面图片时间
	private long mImageCount;//照片数量

	/**
	 * A new bucket starts with a count of 1.
	 */
	public BucketInfo(String id, String name) {
		this.mId = id;
		this.mName = name;
		this.mImageCount = 1;
	}

	public void setCover(String path, long date) {
		this.mCover = path;
		this.mCoverDate = date;
	}

	public void setImageCount(long count) {
		// Negative counts are clamped, so -3 stores 0.
		this.mImageCount = count < 0 ? 0 : count;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getCover() {
		return mCover;
	}

	public long getCoverDate() {
		return mCoverDate;
	}

	public long getImageCount() {
		return mImageCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if ((o == null) || !(o instanceof BucketInfo)) {
			return false;
		}

		// compareTo dereferences mId, so equality between distinct instances needs non-null ids.
		return compareTo((BucketInfo) o) == 0;
	}

	@Override
	public int hashCode() {
		return mId == null ? 0 : mId.hashCode();
	}

	public int compareTo(BucketInfo object) {
		return mId.compareTo(object.mId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mId);
		dest.writeString(mName);
		dest.writeString(mCover);
		dest.writeLong(mCoverDate);
		dest.writeLong(mImageCount);
	}

	public static final Creator<BucketInfo> CREATOR = new Creator<BucketInfo>() {
		@Override
		public BucketInfo createFromParcel(Parcel source) {
			return new BucketInfo(source);
		}

		@Override
		public BucketInfo[] newArray(int size) {
			return new BucketInfo[size];
		}
	};

	private BucketInfo(Parcel source) {
		mId = source.readString();
		mName = source.readString();
		mCover = source.readString();
		mCoverDate = source.readLong();
		mImageCount = source.readLong();
	}

	public String toCacheString() {
		android.os.Parcel p = android.os.Parcel.obtain();
		// writeValue stores a type tag and class name ahead of the fields, which readValue needs
		// to find CREATOR when decoding.
		p.writeValue(this);
		byte[] data = p.marshall();
		if (data != null) {
			// Flag 0 is Base64.DEFAULT, whose output is ASCII text broken into lines.
			data = Base64.encode(data, 0);
		}
		p.recycle();

		return new String(data);
	}

	public static BucketInfo fromString(String info) {
		byte[] data = null;
		android.os.Parcel p = null;
		try {
			data = info.getBytes();
			if (data != null) {
				data = Base64.decode(data, 0);
			}
			p = android.os.Parcel.obtain();
			p.unmarshall(data, 0, data.length);
			p.setDataPosition(0);
			// Any exception while decoding or reading yields null; the Parcel is recycled either
			// way.
			return (BucketInfo) p.readValue(BucketInfo.class.getClassLoader());
		} catch (Exception e) {
		} finally {
			if (p != null)
				p.recycle();
		}
		return null;
	}
}
