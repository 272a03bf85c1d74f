/*
 * Runs once after WelcomeActivity's delay to launch the screen stored in its nextIntent and close
 * the splash screen; if the activity is already finishing it does nothing.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class SkipToMainRunnable implements Runnable {

        final WelcomeActivity activity;
        
        SkipToMainRunnable (WelcomeActivity realThis) {
            this.activity = realThis;
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public final void run () {
            if (!this.activity.isFinishing()) {
                // 转到下一个页面
                final Intent intentMain = this.activity.nextIntent;
                Activity currentActivity = this.activity;

                if (Build.VERSION.SDK_INT > 7) {
                    // Climbs to the outermost parent so an embedded activity launches from its
                    // top-level host, which also applies the fade transition.
                    while (currentActivity.getParent() != null)
                        currentActivity = currentActivity.getParent();

                    // A negative request code means no result is delivered back.
                    currentActivity.startActivityForResult(intentMain, -1);
                    currentActivity.overridePendingTransition(R.anim.qz_comm_alpha_fade_in, R.anim.qz_comm_alpha_fade_out);
                }
                else
                    this.activity.startActivityForResult(intentMain, -1);
                
                this.activity.finish();
            }
        }
    }
