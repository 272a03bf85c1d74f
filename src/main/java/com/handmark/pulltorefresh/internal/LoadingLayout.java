/*
 * Draws the pull-to-refresh header as layered background and cloud images inflated from a layout,
 * scaling the header while the user pulls and running a fixed set of fade and slide animations
 * while refreshing. onPull and restartAnimation both call reset first whenever a cloud image still
 * has an animation attached, so a running refresh sequence is cancelled before new state is
 * applied. reset puts the images back to their resting alpha and the header to full scale;
 * startAnimations then fades one background into the other while the left cloud slides right.
 */
package com.handmark.pulltorefresh.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.R;

import cn.jiajixin.nuwa.Hack;

public class LoadingLayout extends FrameLayout {
  private static final String TAG = LoadingLayout.class.getSimpleName();

  private final View headerView;
  final ImageView bgBase1;
  final ImageView bgBase2;
  final ImageView bgCover;
  final ImageView cloudLeft;
  final ImageView cloudRight;
  final Animation slideRightAnimation;
  final Animation slideLeftAnimation;
  final Animation cloudFadeOutAnimation;
  final Animation cloudFadeInAnimation;
  final Animation coverFadeOutAnimation;

  private final Animation fadeOutAnimation;
  private final Animation fadeInAnimation;

  /**
   * Created in the field initializer, which runs before the constructor body, so it already exists
   * when the slide animations register it.
   */
  private Animation.AnimationListener animationListener = new LoadingAnimationListener(this);

    public LoadingLayout(Context context)
    {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The slide distance is a quarter of this width in whole pixels, e.g. 1080 / 4 = 270.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_hcf_style, this);

        this.headerView = layout.findViewById(R.id.pull_to_refresh_header);

        this.bgBase1 = (ImageView) layout.findViewById(R.id.pull_to_refresh_bg_base_1);
        this.bgBase2 = (ImageView) layout.findViewById(R.id.pull_to_refresh_bg_base_2);
        this.bgCover = (ImageView) layout.findViewById(R.id.pull_to_refresh_bg_cover);

        this.cloudLeft = (ImageView) layout.findViewById(R.id.pull_to_refresh_cloud_left);
        this.cloudRight = (ImageView) layout.findViewById(R.id.pull_to_refresh_cloud_right);

        this.slideRightAnimation = new TranslateAnimation(0.0F, screenWidth / 4, 0.0F, 0.0F);
        this.slideRightAnimation.setDuration(700L);
        this.slideRightAnimation.setAnimationListener(this.animationListener);

        this.fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        this.fadeOutAnimation.setDuration(700L);

        this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.fadeInAnimation.setDuration(700L);

        this.slideLeftAnimation = new TranslateAnimation(0.0F, -screenWidth / 4, 0.0F, 0.0F);
        this.slideLeftAnimation.setDuration(700L);
        this.slideLeftAnimation.setAnimationListener(this.animationListener);

        this.cloudFadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        this.cloudFadeOutAnimation.setDuration(700L);

        this.cloudFadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.cloudFadeInAnimation.setDuration(700L);

        this.coverFadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        this.coverFadeOutAnimation.setDuration(700L);

        // Brings the images into their resting state before the view is first shown.
        reset();
        // class reference used by the Nuwa hotfix
        Class<Hack> hack = Hack.class;
    }


    /**
     * Resets all seven animations, detaches them from the images, and restores the resting look:
     * first background opaque, second background and cover hidden, left cloud shown, right cloud
     * hidden, header unscaled.
     */
    public final void reset()
    {
        this.slideRightAnimation.reset();
        this.fadeOutAnimation.reset();
        this.fadeInAnimation.reset();
        this.slideLeftAnimation.reset();
        this.coverFadeOutAnimation.reset();
        this.cloudFadeInAnimation.reset();
        this.cloudFadeOutAnimation.reset();

        this.bgCover.clearAnimation();
        this.cloudLeft.clearAnimation();
        this.cloudRight.clearAnimation();
        this.bgBase1.clearAnimation();
        this.bgBase2.clearAnimation();

        this.bgBase1.setAlpha(1.0F);
        this.bgBase2.setAlpha(0.0F);
        this.bgCover.setAlpha(0.0F);

        this.cloudLeft.setAlpha(1.0F);
        this.cloudRight.setAlpha(0.0F);

        this.headerView.setScaleX(1.0F);
        this.headerView.setScaleY(1.0F);
    }

    public final void restartAnimation() {
        // A cloud with an attached animation means a previous run was started, so everything is
        // reset before starting again.
        if ((this.cloudLeft.getAnimation() != null) || (this.cloudRight.getAnimation() != null)) {
            reset();
        }
        startAnimations();
    }

    public static void noopStart() {
    }

    final void startAnimations() {
        // Both backgrounds are set opaque here, then the attached fades take the first from 1 to 0
        // and the second from 0 to 1 over 700 ms.
        this.bgBase1.setAlpha(1.0F);
        this.bgBase2.setAlpha(1.0F);
        this.bgCover.setAlpha(0.0F);

        this.cloudLeft.setAlpha(1.0F);
        this.cloudRight.setAlpha(0.0F);

        this.bgCover.clearAnimation();
        this.cloudLeft.clearAnimation();
        this.cloudRight.clearAnimation();
        this.bgBase1.clearAnimation();
        this.bgBase2.clearAnimation();

        // Only the left cloud and the two backgrounds animate; the cloud moves a quarter of the
        // screen width to the right.
        this.cloudLeft.startAnimation(slideRightAnimation);
        this.bgBase1.startAnimation(fadeOutAnimation);
        this.bgBase2.startAnimation(fadeInAnimation);
    }

    public final void onPull(float scaleOfLayout) {
        if ((this.cloudLeft.getAnimation() != null) || (this.cloudRight.getAnimation() != null)) {
            reset();
        }

        // alpha is used only as the fraction of the header height by which the header is pushed
        // down.
        float alpha = 1.0F - scaleOfLayout;
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        // Scale is clamped to 0.5..1 while the offset follows 1 - scaleOfLayout, e.g. 0.8 gives
        // scale 0.8 and offset 0.2 × height, 0.3 gives scale 0.5 and offset 0.7 × height, and
        // anything above 1 gives scale 1 with no offset.
        if (scaleOfLayout > 1.0D) {
            scaleX = 1.0F;
            scaleY = 1.0F;
            alpha = 0.0F;
        } else if (scaleOfLayout < 0.5D) {
            scaleX = 0.5F;
            scaleY = 0.5F;
        } else {
            scaleX = scaleOfLayout;
            scaleY = scaleOfLayout;
        }

        this.headerView.setScaleX(scaleX);
        this.headerView.setScaleY(scaleY);

        this.headerView.setTranslationY(alpha * this.headerView.getHeight());
    }

    public static void noopEnd() {
    }

    public void setSubVisibleWhenRefreshing(boolean subVisible){

    }

    public void setRefreshingLabel(String label) {
    }

    public void setReleaseLabel(String label) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(ColorStateList color) {
    }

    public void setTextColor(int color) {
        // Wraps the single color and delegates, so a subclass overriding the ColorStateList
        // overload handles both forms.
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setSubTextSize(float size) {
    }

    public void setSubTextColor(ColorStateList color) {
    }

    public void setSubTextColor(int color) {
        // Same delegation as setTextColor(int), for the sub text.
        setSubTextColor(ColorStateList.valueOf(color));
    }

    public void setSubHeaderText(CharSequence label) {
    }

    public void setLoadingDrawable(Drawable imageDrawable) {
    }

    public void setPullDrawable(Drawable imageDrawable) {
    }

    public void setReleaseDrawable(Drawable imageDrawable) {
    }

    public void setPullAnimationEnabled(boolean enable) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setPullLabel(String label) {
    }

}
