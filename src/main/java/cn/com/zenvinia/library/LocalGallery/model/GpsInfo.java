/*
 * Float latitude, longitude and altitude carried through a Parcel; the two-argument constructor
 * sets altitude to 0.
 */
package cn.com.zenvinia.library.LocalGallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsInfo implements Parcelable{
	/** 纬度 */
	public float latitude;
	/** 经度 */
	public float longtitude;
	/** 高度 */
	public float altitude;

	public GpsInfo(float latitude, float longtitude) {
		this(latitude, longtitude, 0);
	}

	public GpsInfo(float latitude, float longtitude, float altitude) {
		this.latitude = latitude;
		this.longtitude = longtitude;
		this.altitude = altitude;
	}

	/**
	 * Reads latitude, longitude and altitude in write order. CREATOR repeats this read sequence
	 * itself, so both must change together with writeToParcel.
	 */
	public GpsInfo(Parcel source){
		this.latitude = source.readFloat();
		this.longtitude = source.readFloat();
		this.altitude = source.readFloat();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order defines the Parcel layout; reordering it makes readers swap latitude and
		// longitude.
		dest.writeFloat(this.latitude);
		dest.writeFloat(this.longtitude);
		dest.writeFloat(this.altitude);
	}

	public static final Creator<GpsInfo> CREATOR = new Creator<GpsInfo>() {
		public GpsInfo createFromParcel(Parcel in) {
			float latitude = in.readFloat();
			float longtitude = in.readFloat();
			float altitude = in.readFloat();
			return new GpsInfo(latitude,longtitude,altitude);
		}

		public GpsInfo[] newArray(int size) {
			return new GpsInfo[size];
		}
	};


	public String toString() {
		return "lat: " + this.latitude + ",lon: " + this.longtitude + ",alt: " + this.altitude
				+ ",gpsType: ";
	}
}
