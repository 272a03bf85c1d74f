package cn.com.zenvinia.library.LocalGallery.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class PhotoImageTarget extends com.bumptech.glide.request.b.d {
    final PhotoPagerAdapter owner;
    final ProgressBar progressBar;

    PhotoImageTarget(PhotoPagerAdapter owner, ImageView imageView, ProgressBar progressBar) {
        super(imageView);
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public final void a() {
        super.a();
    }

    /**
     * Disables the rotate button, and the right button in mode 3, then shows the progress bar
     * before deferring to the superclass.
     */
    @Override
    public final void a(Drawable placeholder) {
        if(this.owner.viewer.mode == 3) {
            this.owner.viewer.rightButton.setEnabled(false);
        }

        this.owner.viewer.rotateButton.setEnabled(false);
        this.progressBar.setVisibility(View.VISIBLE);
        super.a(placeholder);
    }

    /**
     * Reverses the other override: re-enables the same buttons and hides the progress bar.
     */
    @Override
    public final void a(com.bumptech.glide.load.resource.a.b resource,
            com.bumptech.glide.request.a.d<? super com.bumptech.glide.load.resource.a.b> animation) {
        if(this.owner.viewer.mode == 3) {
            this.owner.viewer.rightButton.setEnabled(true);
        }

        this.owner.viewer.rotateButton.setEnabled(true);
        this.progressBar.setVisibility(View.GONE);
        super.a(resource, animation);
    }

    @Override
    public final void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public final void b() {
        super.b();
    }
}
