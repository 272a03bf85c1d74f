package cn.com.zenvinia.library.LocalGallery.core;

/**
 * 扫描回调监听
 */
public interface ScanListener {

}
