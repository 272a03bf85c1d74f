/*
 * Glide module that installs a CacheFactory as the disk cache factory when Glide applies options;
 * it registers no extra components.
 */
package cn.com.zenvinia.library.Glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public class GlideConfigration implements com.bumptech.glide.module.GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new CacheFactory(this));
    }

    @Override
    public final void registerComponents(Context context, Glide glide) {
    }
}
