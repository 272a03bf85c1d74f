/*
 * Turns a one-shot Animator into an endless loop by starting it again from its end callback,
 * unless a cancel came in between.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.animation.Animator;

import cn.jiajixin.nuwa.Hack;

/**
 * 引导页右侧翻页箭头的动画监听器，使其循环动画
 */

final class GuideAnimatorLoopListener implements Animator.AnimatorListener {

        final GuideActivity activity;
        private boolean cancelled;
        
        GuideAnimatorLoopListener (GuideActivity realThis) {
            this.activity = realThis;
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public final void onAnimationStart (Animator animation) {
            // Reset on every start so an animator that was cancelled can loop again once it is
            // restarted.
            cancelled = false;
        }
        
        @Override
        public final void onAnimationEnd (Animator animation) {
            // Android calls onAnimationCancel before onAnimationEnd, so a cancel is seen here and
            // stops the loop.
            if (!cancelled) {
                animation.start(); // 循环启动动画
            }
        }
        
        @Override
        public final void onAnimationCancel (Animator animation) {
            cancelled = true;
        }
        
        @Override
        public final void onAnimationRepeat (Animator animation) {
        }
    }
