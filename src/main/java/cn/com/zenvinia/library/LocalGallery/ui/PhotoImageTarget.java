/*
 * Glide target for one preview page that ties the page's progress bar and the viewer's buttons to
 * the image load. The rotate button, and in mode 3 the right button, stay disabled while a load is
 * running. They are enabled again when the load succeeds or fails.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class PhotoImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {
    final PhotoPagerAdapter owner;
    final ProgressBar progressBar;

    PhotoImageTarget(PhotoPagerAdapter owner, ImageView imageView, ProgressBar progressBar) {
        super(imageView);
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        if(this.owner.viewer.mode == 3) {
            this.owner.viewer.rightButton.setEnabled(false);
        }

        // The rotate button belongs to the viewer and is shared by every page, so the latest load
        // event on any page decides its state.
        this.owner.viewer.rotateButton.setEnabled(false);
        this.progressBar.setVisibility(View.VISIBLE);
        super.onLoadStarted(placeholder);
    }

    @Override
    public final void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
        if(this.owner.viewer.mode == 3) {
            this.owner.viewer.rightButton.setEnabled(true);
        }

        this.owner.viewer.rotateButton.setEnabled(true);
        this.progressBar.setVisibility(View.GONE);
        super.onResourceReady(resource, animation);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Failure re-enables the same buttons as success; without this they would stay disabled
        // after an image fails to load.
        if(this.owner.viewer.mode == 3) {
            this.owner.viewer.rightButton.setEnabled(true);
        }

        this.owner.viewer.rotateButton.setEnabled(true);
        this.progressBar.setVisibility(View.GONE);
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
