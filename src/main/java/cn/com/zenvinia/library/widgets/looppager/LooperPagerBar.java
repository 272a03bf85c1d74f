/*
 * A LinearLayout that inflates a looping view pager and a circle page indicator and links them to
 * a HeaderPagerAdapter. setDatas wraps each raw object in LooperData and hands the list to the
 * adapter. The indicator is hidden when there are fewer than two items. onResume and onPause start
 * and stop auto-scrolling; auto-scroll starts only when the adapter holds more than one item.
 */
package cn.com.zenvinia.library.widgets.looppager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.view.CirclePageIndicator;
import cn.com.zenvinia.library.view.LooperViewPager;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;
import java.util.List;

public class LooperPagerBar extends LinearLayout {
    private static final String TAG = LooperPagerBar.class.getSimpleName();

    private LooperViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ILooperPagerClickListener mImageListener;
    private HeaderPagerAdapter mHeaderPagerAdapter ;


    public LooperPagerBar(Context context) {
        this(context, null);
    }
    public LooperPagerBar(Context context,AttributeSet attrs){
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context,attrs,-1);
    }

    public LooperPagerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // Inflating into this attaches the layout's views to the bar, so they are found inside the
        // returned view.
        View view = layoutInflater.inflate(R.layout.view_loop_pager_header, this);
        initUI(view);
    }


    /**
     * The adapter must be set on the pager before the indicator is linked to it.
     */
    private void initUI(View view) {
        mViewPager = (LooperViewPager) view.findViewById(R.id.id_view_loop_pager_header_pager);
        mHeaderPagerAdapter = new HeaderPagerAdapter(mContext);
        mIndicator = (CirclePageIndicator)view.findViewById(R.id.id_view_loop_pager_header_indicator);
        mViewPager.setAdapter(mHeaderPagerAdapter);

        mIndicator.setViewPager(mViewPager);
        mIndicator.setPageColor(getResources().getColor(R.color.ALPHA_C1));
        mIndicator.setFillColor(getResources().getColor(R.color.C1));

    }

    /**
     * Every element becomes a LooperData, even one of an unknown type, which gives a hidden page.
     * A null list clears the adapter and leaves the indicator's visibility as it was.
     */
    public void setDatas(List datas) {
        List<LooperData> datasTemp = null;
        if (datas != null) {
            datasTemp = new ArrayList<>();
            // With zero or one item there is nothing to page through, so the indicator is hidden
            // but keeps its space.
            if(datas.size() < 2){
                mIndicator.setVisibility(INVISIBLE);
            } else {
                mIndicator.setVisibility(VISIBLE);
            }
            for (Object obj: datas) {
                LooperData looperData = new LooperData();
                looperData.convert(obj);
                datasTemp.add(looperData);
            }
        }
        mHeaderPagerAdapter.setData(datasTemp);
        mIndicator.invalidate();
    }

    public void setImageListener(ILooperPagerClickListener imageListener){
        this.mImageListener = imageListener;
        mHeaderPagerAdapter.setImageListener(mImageListener);

    }

    public void onResume(){
        // getCount is above 1 only when the adapter holds at least two items, so a single banner
        // never auto-scrolls.
        if(mViewPager != null && mHeaderPagerAdapter != null && mHeaderPagerAdapter.getCount() > 1){
            mViewPager.startAutoScroll();
        }
    }

    /**
     * Stops scrolling whether or not it was started.
     */
    public void onPause(){
        if(mViewPager != null){
            mViewPager.stopAutoScroll();
        }
    }
}
