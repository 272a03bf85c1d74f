/*
 * Chains the splash zoom: when the first animation ends it starts the stored follow-up on the same
 * startImage, so WelcomeActivity only has to start the first phase itself.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.view.animation.Animation;

import cn.jiajixin.nuwa.Hack;

// 动画监听器，第一段动画结束后启动第二段动画
final class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;
    final Animation nextAnimation;

    WelcomeAnimationListener (WelcomeActivity realThis, Animation one) {
        this.activity = realThis;
        this.nextAnimation = one;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onAnimationStart (Animation animation) {
    }

    @Override
    public final void onAnimationEnd (Animation animation) {
        // startImage must already be set, as onCreate does before it starts the first phase.
        this.activity.startImage.startAnimation(this.nextAnimation);
    }

    @Override
    public final void onAnimationRepeat (Animation animation) {
    }
}
