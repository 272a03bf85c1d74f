/*
 * Follows the order list pager as it scrolls, sliding the tab cursor under the titles and
 * cross-fading the colours of the two titles nearest the slider. It relies on tabWidth, which
 * MyOrdersLayoutListener computes, and reads exactly four title views from tabViews. The colours
 * come from the activity's normalColor and selectedColor fields and the C1 and C2 colour
 * resources.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import cn.com.zenvinia.library.utils.ColorUtils;

import cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener;
import cn.com.zenvinia.mlsz.R;

/**
 * 
 * 订单列表界面：页面改变事件监听器
 *
 */
final class MyOrdersPageChangeListener implements OnPageChangeListener {
    private final MyOrdersActivity activity;

    MyOrdersPageChangeListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        //让父亲不拦截自己的事件，让ViewPager自已去处理事件
        activity.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        //标题滑块偏移量sx:标题滑动块宽度 * 当前选中标题 + 标题滑动块宽度 * 标题滑动百分比
        float sx = activity.tabWidth * position + activity.tabWidth * positionOffset;
        //设置布局偏移量。
        activity.tabCursor.setTranslationX(sx);

        //分别定义4个分隔点
        float s1 = activity.tabWidth;
        float s2 = activity.tabWidth * 2 ;
        float s3 = activity.tabWidth * 3 ;
        float s4 = activity.tabWidth * 4 ;
        //滑块右边缘位置，用于判断处于哪两个标题之间
        float end = sx + activity.tabWidth;

        //在相邻两个标题之间按滑动距离渐变颜色
        int pbColor1 = activity.getResources().getColor(R.color.C2);
        // Every title starts at C2, and at most two of them are changed by the branch below.
        int pbColor2 = activity.getResources().getColor(R.color.C2);
        int pbColor3 = activity.getResources().getColor(R.color.C2);
        int pbColor4 = activity.getResources().getColor(R.color.C2);
        // Worked example: tabWidth 100, position 1 and offset 0.3 give sx 130 and end 230, which
        // lies between s2 and s3, so titles at indices 1 and 2 are blended by 30 out of 100.
        if(end < s1){
        	// end falls below s1 only when sx is negative, because at position 0 with no offset
        	// end already equals tabWidth.
        	pbColor1 = activity.getResources().getColor(R.color.C1);
        }else if(end >= s1 && end < s2){

            // The distance of the slider's right edge past s1, truncated to int, is measured
            // against tabWidth, and the two colour arguments are swapped between the neighbouring
            // tabs so their blends move in opposite directions.
            pbColor1 = ColorUtils.blendColor(activity.normalColor, activity.selectedColor, (int)(end-s1), activity.tabWidth);
            pbColor2 = ColorUtils.blendColor(activity.selectedColor, activity.normalColor, (int)(end-s1), activity.tabWidth);

        }else if(end >= s2 && end < s3){
            pbColor2 = ColorUtils.blendColor(activity.normalColor, activity.selectedColor, (int)(end-s2), activity.tabWidth);
            pbColor3 = ColorUtils.blendColor(activity.selectedColor, activity.normalColor, (int)(end-s2), activity.tabWidth);
        }else if(end >= s3 && end < s4){
            pbColor3 = ColorUtils.blendColor(activity.normalColor, activity.selectedColor, (int)(end-s3), activity.tabWidth);
            pbColor4 = ColorUtils.blendColor(activity.selectedColor, activity.normalColor, (int)(end-s3), activity.tabWidth);
        }else{
        	// Covers end at or beyond s4, where only the fourth title gets C1.
        	pbColor4 = activity.getResources().getColor(R.color.C1);
        }

        // Indices 0 to 3 are read, so tabViews must hold at least four entries.
        activity.tabViews.get(0).setTextColor(pbColor1);
        activity.tabViews.get(1).setTextColor(pbColor2);
        activity.tabViews.get(2).setTextColor(pbColor3);
        activity.tabViews.get(3).setTextColor(pbColor4);
    }

    /**
     * Nothing happens on selection; the cursor and colours are driven only by scroll offsets.
     */
    @Override
    public void onPageSelected(int position) {
    }
}
