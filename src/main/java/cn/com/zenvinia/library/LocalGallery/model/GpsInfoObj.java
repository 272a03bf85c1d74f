/*
 * Location in integer coordinates that getDistance divides by 1E6 to get degrees, tagged with
 * gpsType. equals treats two objects as the same when their types match and getDistance puts them
 * within 1000 m.
 */
package cn.com.zenvinia.library.LocalGallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsInfoObj implements Parcelable {
	/** 纬度 */
	public int latitude;
	/** 经度 */
	public int longtitude;
	/** 高度 */
	public int altitude;
	/** GPS类型 */
	public int gpsType;


	public GpsInfoObj(int latitude, int longtitude, int altitude, int gpsType) {
		this.latitude = latitude;
		this.longtitude = longtitude;
		this.altitude = altitude;
		this.gpsType = gpsType;
	}

	public GpsInfoObj() {
	}

	public boolean isValid() {
		if ((this.latitude != 900000000) && (this.longtitude != 900000000))
			return true;

		return false;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes latitude, longitude, altitude, then gpsType; CREATOR reads in the same order.
		dest.writeInt(this.latitude);
		dest.writeInt(this.longtitude);
		dest.writeInt(this.altitude);
		dest.writeInt(this.gpsType);
	}

	public static final Creator<GpsInfoObj> CREATOR = new Creator<GpsInfoObj>() {
		@Override
		public GpsInfoObj createFromParcel(Parcel source) {
			int latitude = source.readInt();
			int longtitude = source.readInt();
			int altitude = source.readInt();
			int gpsType = source.readInt();
			return new GpsInfoObj(latitude, longtitude, altitude, gpsType);
		}

		@Override
		public GpsInfoObj[] newArray(int size) {
			return new GpsInfoObj[size];
		}
	};


	@Override
	public String toString() {
		return "lat: " + this.latitude + ",lon: " + this.longtitude + ",alt: " + this.altitude
				+ ",gpsType: " + this.gpsType + " ";
	}

	/**
	 * Holds the last grid index computed by hashCode; it keeps Integer.MIN_VALUE until hashCode
	 * first runs, and getHashCode reads it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	@Override
	public int hashCode() {
		hashCode = MapGrid.instance.getGridIndex(longtitude * 1.0 / 1E6, latitude * 1.0 / 1E6);
		// equals() matches nearby points across grid cells, so only gpsType is hashed.
		return gpsType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!(obj instanceof GpsInfoObj)) {
			return false;
		}
		GpsInfoObj obj2 = (GpsInfoObj) obj;
		// Example: the same gpsType with points about 111 m apart compare equal; a different
		// gpsType never does, whatever the distance.
		return this.gpsType == obj2.gpsType && getDistance(this.latitude,this.longtitude,obj2.latitude,obj2.longtitude) <= 1000;
	}

	/**
	 * 获取经纬度距离
	 * @param lat1 纬度1
	 * @param lng1 经度1
	 * @param lat2 纬度2
	 * @param lng2 经度2
	 * @return 米
	 */
	public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
		// Haversine distance on a sphere of radius 6378.137 km, converted to metres. Example:
		// latitudes 30000000 and 30001000 at equal longitude differ by 0.001 degrees, about
		// 1.745e-5 rad, giving roughly 111 m.
		double radLat1 = rad(lat1/1E6);
		double radLat2 = rad(lat2/1E6);
		double radLng1 = rad(lng1/1E6);
		double radLng2 = rad(lng2/1E6);
		double a = radLat1 - radLat2;
		double b = radLng1 - radLng2;

		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
		s = s * 6378.137;

		s = s * 1000; //m
		return s;
	}

	private static double rad(double d){
		return d * Math.PI / 180.0;
	}

	public int getHashCode(){
		return hashCode;
	}
}
