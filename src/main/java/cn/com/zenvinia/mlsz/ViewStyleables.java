package cn.com.zenvinia.mlsz;

/**
 * Attribute arrays of the library's custom views, read with obtainStyledAttributes and then by
 * index. Each array is the one aapt builds from res/values/attrs.xml, so its order (and so the
 * indices the views read) is the order declared there.
 */
public final class ViewStyleables {

    private ViewStyleables() {
    }

    /**
     * 0 orientation, 1 background, 2 centered, 3 strokeWidth, 4 fillColor, 5 pageColor,
     * 6 radius, 7 snap, 8 strokeColor.
     */
    public static final int[] CirclePageIndicator = R.styleable.CirclePageIndicator;

    /**
     * 0 drawable, 1 marked, 2 mark when selected, 3 width, 4 height, 5 x offset, 6 y offset,
     * 7 gravity.
     */
    public static final int[] Markable = R.styleable.Markable;

    /**
     * 0 show while refreshing, 1 show while pulling, 2 minimum wait time, 3 bottom refresh view.
     */
    public static final int[] HPullToRefreshListView = R.styleable.HPullToRefreshListView;
}
