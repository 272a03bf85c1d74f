/*
 * A fragment subclass that adds nothing to BaseFragment beyond a public no-argument constructor.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import cn.com.zenvinia.library.base.BaseFragment;

public class LocalAlbumBase extends BaseFragment {

    public LocalAlbumBase() {
    }


}
