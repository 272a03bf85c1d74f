package cn.com.zenvinia.mlsz.userData;

/**
 * Told by UserDataManager when a new location is in its location field.
 */
public interface UserDataListener {
    void onLocationUpdate();
}
