package cn.com.zenvinia.library.Glide;

import com.bumptech.glide.j;

/**
 * Glide module whose builder hook installs a CacheFactory that keeps a reference back to this
 * instance.
 */
public class GlideConfigration implements com.bumptech.glide.e.a {
    @Override
    public final void a(j builder) {
        builder.h = new CacheFactory(this);
    }
}
