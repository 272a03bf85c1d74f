/*
 * Turns one of several banner or image model types, or a plain String, into the URL and payload a
 * looping pager page needs. The first instanceof check that matches decides the branch. The
 * original object is kept as data for click handling.
 */
package cn.com.zenvinia.library.widgets.looppager;

import android.text.TextUtils;

import cn.com.zenvinia.mlsz.protocol.CityPark$ImgpreBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$Banner;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ComplaintImage;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkBanner;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$FlowerBannerModel;
import cn.com.zenvinia.mlsz.protocol.GreenRoad$GreenRoadImageBean;

/**
 * A single page of the looping pager, filled by convert.
 */
public class LooperData {
    public String imageUrl;
    /**
     * The object passed to convert, handed back unchanged to
     * ILooperPagerClickListener.onImageClick.
     */
    public Object data;
    /**
     * Drives whether the page's status icon is shown.
     */
    public boolean showStatus = false;

    public void convert(Object mData) {
        // For null or any type not listed, every field keeps its default: imageUrl and data stay
        // null and showStatus stays false.
        if (mData == null) return;
        if (mData instanceof CloudDiscover$Banner) {
            CloudDiscover$Banner banner = (CloudDiscover$Banner) mData;
            this.data = banner;
            imageUrl = banner.getImage_url();
        } else if (mData instanceof CloudShopmall$FlowerBannerModel) {
            CloudShopmall$FlowerBannerModel banner = (CloudShopmall$FlowerBannerModel) mData;
            this.data = banner;
            imageUrl = banner.getDefault_image_url();
        } else if (mData instanceof CloudDiscover$ComplaintImage) {
            CloudDiscover$ComplaintImage banner = (CloudDiscover$ComplaintImage) mData;
            this.data = banner;
            imageUrl = banner.getPath();
            // Only this type can set showStatus. TextUtils.equals returns false for a null element
            // type.
            showStatus = TextUtils.equals(banner.getElement_type(), "2");
        } else if (mData instanceof CloudOnlineTicket$ParkBanner) {
            CloudOnlineTicket$ParkBanner banner = (CloudOnlineTicket$ParkBanner) mData;
            this.data = banner;
            imageUrl = banner.getImage_url();
        } else if (mData instanceof CityPark$ImgpreBean) {
            CityPark$ImgpreBean banner = (CityPark$ImgpreBean) mData;
            this.data = banner;
            imageUrl = banner.getImgpre();
        } else if (mData instanceof GreenRoad$GreenRoadImageBean) {
            GreenRoad$GreenRoadImageBean banner = (GreenRoad$GreenRoadImageBean) mData;
            this.data = banner;
            imageUrl = banner.getImage();
        } else if (mData instanceof String) {
            this.data = mData;
            imageUrl = (String) mData;
        }
    }
}
