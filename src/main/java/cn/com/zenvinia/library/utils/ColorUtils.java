/*
 * Blends two colours linearly per RGB channel into a fully opaque colour; input alpha is ignored.
 */
package cn.com.zenvinia.library.utils;

import android.graphics.Color;

/**
 * 【颜色工具类】【颜色混合】
 */
public final class ColorUtils
{
    /**
     * Ratio 0 gives fromcolor and ratio equal to maxRatio gives tocolor: red 200 to 100 at ratio 1
     * of 4 gives 100 + 3 * 100 / 4 = 175.
     */
    public static int blendColor(int fromcolor, int tocolor, int ratio, int maxRatio)
    {
        float unit = (float)(maxRatio - ratio);
        int R = (int)(Color.red(tocolor) + unit * (Color.red(fromcolor) - Color.red(tocolor)) / maxRatio);
        int G = (int)(Color.green(tocolor) + unit * (Color.green(fromcolor) - Color.green(tocolor)) / maxRatio);
        int B = (int)(unit * (Color.blue(fromcolor) - Color.blue(tocolor)) / maxRatio) + Color.blue(tocolor);
        return Color.argb(255, R, G, B);
    }
}
