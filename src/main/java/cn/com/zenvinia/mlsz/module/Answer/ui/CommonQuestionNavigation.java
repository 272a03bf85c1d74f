/*
 * Horizontal, scrollable strip of category titles built from a BaseAdapter. Item views are cached
 * by position in itemViews and laid out in a LinearLayout inside a FrameLayout container; a
 * rebuild passes each cached view back to the adapter as its convertView. Selection, by tap or by
 * select(), resets every title to normal weight and colour, then bolds and colours the chosen one,
 * stores its index and reports it to the TopicSelectListener. init creates the container, cache
 * and colours, so it runs in every constructor and again after the owner removes all views.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

/**
 * 常见问题的导航容器
 */
public class CommonQuestionNavigation extends HorizontalScrollView implements View.OnClickListener {

    /**
     * 基础容器
     */
    FrameLayout container;

    /**
     * 资源适配器
     */
    BaseAdapter adapter;

    /**
     * 分类显示视图列表
     */
    SparseArray<View> itemViews;

    /**
     * 默认的分类项颜色
     */
    private ColorStateList normalColor;

    /**
     * 选中的分类项颜色
     */
    ColorStateList selectedColor;

    /**
     * Position of the last selected item, written by onClick and select.
     */
    int selectedIndex;

    /**
     * 默认分类项的选择事件
     */
    private TopicSelectListener itemClickListener;

    public CommonQuestionNavigation(Context context) {
        super(context);
        this.init();
    }

    public CommonQuestionNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CommonQuestionNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }



    /**
     * A fresh itemViews array means views cached before a reinit are not reused.
     */
    final void init() {
        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.addView(container);
        itemViews = new SparseArray<>();
        Resources resources = AppApplication.instance.getResources();
        normalColor = resources.getColorStateList(R.color.black);
        selectedColor = resources.getColorStateList(R.color.C1);
    }

    /**
     * Null is ignored and any previous adapter is kept. The observer is registered before the
     * adapter's notifyDataSetChanged call, so it receives this first change.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            this.adapter.registerDataSetObserver(new NavigationDataObserver(this));
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new row. Each position's cached view, or null when there is none, goes to getView;
     * the returned view is cached under the same position, wired to onClick and added. The first
     * item starts bold and coloured, but selectedIndex is not set here. Dividers show on all but
     * the last item: with 3 items, items 0 and 1 get one.
     */
    void notifyDataSetChanged() {
        if (adapter != null) {
            LinearLayout layout = new LinearLayout(getContext());
            for (int i = 0; i < adapter.getCount(); i++) {
                View addView = adapter.getView(i, itemViews.get(i), this);
                addView.setOnClickListener(this);
                itemViews.put(i, addView);
                layout.addView(itemViews.get(i));
            }
            //添加视图
            container.addView(layout);
            if (itemViews.size() > 0) {
                //默认选中第一项
                TextView firstTv = (TextView) this.getItemView(0).findViewById(R.id.tv_topic_title);
                firstTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                firstTv.setTextColor(selectedColor);
                //除最后一项外显示分隔线
                int size = itemViews.size();
                for (int i = 0; i < size - 1; i++) {
                    this.getItemView(i).findViewById(R.id.topic_divider).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            TextView tempTv;
            // Keys are put as 0 to count-1 in order, so the internal index that indexOfValue finds
            // by identity equals the item position.
            int index = itemViews.indexOfValue(v);
            View item = this.getItemView(index);
            TextView tv = (TextView) item.findViewById(R.id.tv_topic_title);
            //去掉所有导航项的加粗显示
            for (int i = 0; i < itemViews.size(); i++) {
                tempTv = (TextView) itemViews.get(i).findViewById(R.id.tv_topic_title);
                tempTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tempTv.setTextColor(normalColor);
            }
            //设置选中项
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(selectedColor);
            selectedIndex = index;
            itemClickListener.onTopicSelected(index);
        }
    }

    /**
     * Same as a tap but called from code and without the listener check. A listener must be set,
     * and index must already have a cached view.
     */
    public final void select(int index) {
        TextView tempTv;
        View item = this.getItemView(index);
        TextView tv = (TextView) item.findViewById(R.id.tv_topic_title);
        //去掉所有导航项的加粗显示
        for (int i = 0; i < itemViews.size(); i++) {
            tempTv = (TextView) itemViews.get(i).findViewById(R.id.tv_topic_title);
            tempTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tempTv.setTextColor(normalColor);
        }
        //设置选中项
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(selectedColor);
        selectedIndex = index;
        itemClickListener.onTopicSelected(index);
    }


    /**
     * Null for any position with no cached view.
     */
    final View getItemView(int position) {
        return itemViews.get(position);
    }

    public void setOnItemClickListener(TopicSelectListener listener) {
        itemClickListener = listener;
    }
}
