/*
 * Plain holder for one album: its name, its image items and a count.
 */
package cn.com.zenvinia.mlsz.entity;

import java.util.List;

/**
 * 相册
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
