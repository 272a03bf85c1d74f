/*
 * Shows a swipeable series of full-screen guide images and then leaves the guide. onCreate
 * inflates one page per entry in guideImages, keeps the action button only on the last page, and
 * hands the pages to GuidePagerAdapter, while GuidePageChangeListener fades and toggles
 * doneButton, dotCounter and both arrows through this activity's fields. A looping AnimatorSet
 * nudges the right arrow until onDestroy cancels it. The skip button and the last page's button
 * both record IS_OPEN_MAIN_PAGER, which WelcomeActivity reads to route later launches straight to
 * MainActivity.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.DotNumberView;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

/**
 * GuideActivity 应用首次启动引导
 */
public class GuideActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = GuideActivity.class.getSimpleName();

    /**
     * Drawable ids in display order; the array length sets the page count and the upper bound the
     * right arrow checks in onClick.
     */
    private
        final int[] guideImages = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

    private MainTabViewPager viewPager;
    private AnimatorSet arrowAnim;
    /**
     * When false, leaving the guide only closes it instead of also starting MainActivity.
     */
    private boolean toMainActivity = true;

    /**
     * Package-private so GuidePageChangeListener can change their alpha and visibility directly.
     */
    DotNumberView dotCounter;
    View doneButton, leftArrow, rightArrow;

    public GuideActivity () {
        // 引用热修复框架的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        findViewById(R.id.id_activity_guide_btn_pass).setOnClickListener(this); // 跳过按钮

            // 翻页控件主布件
            leftArrow = findViewById(R.id.id_activity_guide_left_arrow);
            leftArrow.setOnClickListener(this);
            // Starts hidden because the pager opens on the first page, where there is nothing to
            // go back to.
            leftArrow.setVisibility(View.INVISIBLE);
            
            rightArrow = findViewById(R.id.id_activity_guide_right_arrow);
            rightArrow.setOnClickListener(this);
                
            dotCounter = (DotNumberView)findViewById(R.id.id_activity_guide_dot_counter);

        viewPager = (MainTabViewPager)findViewById(R.id.id_activity_guide_main_view_pager);

        // Defaults to true both when there is no intent and when the extra is absent, so a caller
        // must pass false explicitly to stay off MainActivity.
        this.toMainActivity = this.getIntent() == null || this.getIntent().getBooleanExtra("is_to_maiActivity", true);

        final List<View> pages = new ArrayList<>();
        final int pageCount = this.guideImages.length;

        // With four images lastIndex is 3, so pages 0 to 2 hide their button and only page 3 keeps
        // it.
        for (int guideImage = 0, lastIndex = pageCount - 1; guideImage < pageCount; guideImage++) {
            final int guideImageId = this.guideImages[guideImage];

            final View guide = this.getLayoutInflater().inflate(R.layout.activity_guide_page, null);
                ((ImageView)guide.findViewById(R.id.id_activity_guide_image)).setImageResource(guideImageId);

                if (guideImage == lastIndex) {
                    // Stored because this button lives inside a page view rather than the activity
                    // layout.
                    this.doneButton = guide.findViewById(R.id.id_activity_guide_item_button);
                    this.doneButton.setVisibility(View.VISIBLE);
                    this.doneButton.setOnClickListener(this);
                }
                else
                    guide.findViewById(R.id.id_activity_guide_item_button).setVisibility(View.GONE);

                pages.add(guide);
        }

        this.dotCounter.setPosition(0, pageCount);
        
        final GuidePagerAdapter pageAdapter = new GuidePagerAdapter(this, pages);
        this.viewPager.setAdapter(pageAdapter);

        // A factor of 5 makes the curve t^10, so halfway through the swipe onto the last page
        // (offset 0.5) the done button's alpha is about 0.001 and it only shows near the end.
        final AccelerateInterpolator accelerate = new AccelerateInterpolator(5.0f);
        this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(this, pageCount, accelerate));
        this.viewPager.setCurrentItem(0);

        /**
         * 这部分为右侧翻页箭头的动画
         */
        {
            /*
             * 第一组动画参数
             */
            final AccelerateInterpolator aInterpolator = new AccelerateInterpolator(1.0f);

            // Kept in arrowAnim so onDestroy can cancel it and end the restart loop.
            final AnimatorSet animSet = arrowAnim = new AnimatorSet();

            final ObjectAnimator arrowMoveOut = ObjectAnimator.ofFloat(this.rightArrow, "translationX", 0, 35f);
            final ObjectAnimator arrowFadeIn = ObjectAnimator.ofFloat(this.rightArrow, "alpha", 0.5f, 1f);
            
            arrowMoveOut.setInterpolator(aInterpolator);
            arrowMoveOut.setDuration(400);
            
            arrowFadeIn.setInterpolator(aInterpolator);
            arrowFadeIn.setDuration(400);
            
            /*
             * 第二组动画参数
             */
            final ObjectAnimator arrowMoveIn = ObjectAnimator.ofFloat(this.rightArrow, "translationX", 35f, 0);
            final ObjectAnimator arrowFadeOut = ObjectAnimator.ofFloat(this.rightArrow, "alpha", 1f, 0.5f);
            final DecelerateInterpolator dInterpolator = new DecelerateInterpolator(1.0f);

            arrowMoveIn.setInterpolator(dInterpolator);
            arrowMoveIn.setDuration(600);
            // The return waits out the 400 ms outward phase and then runs 600 ms, so one cycle
            // lasts 1000 ms: the arrow slides 35 px right as alpha rises from 0.5 to 1, then
            // glides back and dims.
            arrowMoveIn.setStartDelay(400);

            arrowFadeOut.setInterpolator(dInterpolator);
            arrowFadeOut.setDuration(600);
            arrowFadeOut.setStartDelay(400);
            
            /*
             * 组合动画
             */
            animSet.play(arrowMoveOut).with(arrowMoveIn).with(arrowFadeIn).with(arrowFadeOut);
            // The listener restarts the set every time it ends, so all four animators replay
            // together as one endless cycle.
            animSet.addListener(new GuideAnimatorLoopListener(this));
            animSet.start();
        }
    }

    @Override
    protected void onDestroy () {
        if (arrowAnim != null) {
            // Cancelling marks the loop listener cancelled before its end callback runs, so the
            // set is not started again.
            arrowAnim.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.id_activity_guide_btn_pass:
            case R.id.id_activity_guide_item_button:
                PrefsUtils.putBoolean("IS_OPEN_MAIN_PAGER", true);
                if (this.toMainActivity)
                    this.startActivity(new Intent(GuideActivity.this, MainActivity.class));
                this.finish();
                break;
            case R.id.id_activity_guide_left_arrow:
                {
                    final int currIndex = this.viewPager.getCurrentItem();
                    // The bounds checks keep the arrows from asking for a page outside 0 to
                    // guideImages.length - 1.
                    if (currIndex > 0)
                        this.viewPager.switchToPage(currIndex - 1, true);
                }
                break;
            case R.id.id_activity_guide_right_arrow:
                {
                    final int currIndex = this.viewPager.getCurrentItem();
                    if (currIndex < this.guideImages.length - 1)
                        this.viewPager.switchToPage(currIndex + 1, true);
                }
                break;
        }
    }

    @Override
    protected boolean isSupportSwipeBack () {
        return false;
    }

}
