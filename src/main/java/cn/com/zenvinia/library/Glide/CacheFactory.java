/*
 * Supplies Glide's disk cache: build wraps the directory returned by CachePaths.getImageCacheDir
 * in a DiskLruCacheWrapper capped at 50 * 1024 * 1024 = 52,428,800 bytes.
 */
package cn.com.zenvinia.library.Glide;

import java.io.File;

import cn.com.zenvinia.mlsz.event.CachePaths;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

final class CacheFactory implements DiskCache.Factory {
	final GlideConfigration configuration;

	CacheFactory(GlideConfigration config) {
		this.configuration = config;
	}

	@Override
	public final DiskCache build() {
		// 50MB disk cache
		return DiskLruCacheWrapper.get(new File(CachePaths.getImageCacheDir()), 50 * 1024 * 1024);
	}
}
