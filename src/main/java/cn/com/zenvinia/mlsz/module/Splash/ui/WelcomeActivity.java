/*
 * Shows a splash image with a two-phase zoom while location updates run, then after a fixed delay
 * moves on to MainActivity or, until the guide has been completed once, to GuideActivity. onCreate
 * chooses nextIntent before posting SkipToMainRunnable, which reads that field later. Location
 * updates start here and are stopped in onDestroy.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.userData.LocationHelper;
import cn.jiajixin.nuwa.Hack;

public class WelcomeActivity extends AppBaseActivity {

    Intent nextIntent = null;
    ImageView startImage;

    public WelcomeActivity () {
        // 引用热修复框架的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);

        LocationHelper.getInstance().requestUpdates();

        final Drawable bgImage = this.getResources().getDrawable(R.drawable.default_guide_bg);

        this.startImage = (ImageView)this.findViewById(R.id.id_activity_start_img);
        this.startImage.setImageDrawable(bgImage);

        // Grows the image from 1 to 1.06 about its centre over 1000 ms; fillAfter holds 1.06, so
        // the second phase, which starts from that scale, begins without a jump.
        final Animation scaleZoomOut = new ScaleAnimation(1f, 1.06f, 1f, 1.06f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleZoomOut.setDuration(1000L);
        scaleZoomOut.setInterpolator(new AccelerateInterpolator(0.5f));
        scaleZoomOut.setFillAfter(true);

        final Animation scaleZoomIn = new ScaleAnimation(1.06f, 1.02f, 1.06f, 1.02f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleZoomIn.setStartOffset(10L);
        scaleZoomIn.setDuration(1000L);
        scaleZoomIn.setInterpolator(new DecelerateInterpolator(1.5f));
        scaleZoomIn.setFillAfter(true);

        scaleZoomOut.setAnimationListener(new WelcomeAnimationListener(this, scaleZoomIn));

        // IS_OPEN_MAIN_PAGER is set by GuideActivity's skip and done buttons; until then it
        // defaults to false and the guide is shown.
        if (this.nextIntent == null)
            // 判断是否第一次打开app
            if (PrefsUtils.getBooleanWithDefault("IS_OPEN_MAIN_PAGER", false))
                this.nextIntent = new Intent(WelcomeActivity.this, MainActivity.class);
            else
                this.nextIntent = new Intent(WelcomeActivity.this, GuideActivity.class);

        // The zoom takes about 1000 + 10 + 1000 = 2010 ms, so the switch comes roughly 700 ms
        // after the image settles.
        NetworkUtils.postDelayed(new SkipToMainRunnable(this), 2710L);
        this.startImage.startAnimation(scaleZoomOut);
    }

    @Override
    protected void onDestroy () {
        LocationHelper.getInstance().stopUpdates();
        super.onDestroy();
    }

    @Override
    protected boolean isSupportSwipeBack () {
        return false;
    }
}
