/*
 * Click listener held by the fragment whose onClick does nothing, so a click routed to it has no
 * effect.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class EmptyClickListener implements View.OnClickListener {
    final LocalClusterPhotoListFragment fragment;

    EmptyClickListener(LocalClusterPhotoListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(final View v) {
    }
}
