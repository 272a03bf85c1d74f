/*
 * Sets the ghost view's height on the park detail screen from measured view heights, then hides
 * the wait dialog. Because getHeight is zero before layout, this must run after those views are
 * measured.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.ViewGroup;

import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;

/**
 * 
 * 公园详情界面：布局调整者
 *
 */
final class ParksDetailsLayoutAdjuster implements Runnable {
    private final ParksDetailsActivity activity;

    ParksDetailsLayoutAdjuster(ParksDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    	// Screen height minus the scroll content without its banner, plus the info layout; e.g.
    	// screen 1920, scroll 1500, banner 500 and info 200 give 1920 - (1000 + 200) = 720.
    	int height = DisplayUtil.getScreenHeight() 
    			- (activity.scrollLayout.getHeight() - activity.bannerPager.getHeight() 
    			+ activity.findViewById(R.id.id_immersive_info_layout).getHeight()); 
    	ViewGroup.LayoutParams params = activity.ghostView.getLayoutParams();
    	// When nothing is left (zero or negative), the ghost view takes the buy layout's height
    	// instead.
    	if(height > 0){
    		params.height = height;
    	}else{
    		params.height = activity.findViewById(R.id.id_activity_parks_detail_buy_layout).getHeight();
    	}
    	
    	activity.ghostView.setLayoutParams(params);
    	activity.ghostView.requestLayout();
        activity.hideWaitDialog();
    }
}
