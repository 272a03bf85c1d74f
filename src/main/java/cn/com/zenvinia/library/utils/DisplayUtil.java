/*
 * Caches display density and screen size from AppApplication.instance when the class loads, and
 * converts dp to pixels with that density. AppApplication.instance must be set before this class
 * is first used, since both static initialisers read it.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.com.zenvinia.mlsz.app.AppApplication;

import java.lang.reflect.Field;

/**
 * 【显示工具类】
 */
public final class DisplayUtil
{
    final static DisplayMetrics metrics = AppApplication.instance.getResources().getDisplayMetrics();
    
    /**
     * 320 by 480 are fallbacks that the static block below replaces at load time.
     */
    private static int width = 320;

    private static int height = 480;
    
    static
    {
        android.view.WindowManager wm = (WindowManager) AppApplication.instance.getSystemService("window");
        // Read once, so later rotation or window changes are not reflected in the cached size.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }

    
    /**
     * 获取密度
     * 
     */
    public static float getDensity()
    {
        return metrics.density;
    }
    
    public static int getScreenWidth()
    {
        return width;
    }
    public static int getScreenHeight()
    {
        return height;
    }
    
    public static float dpToPx(float p)
    {
        return p * metrics.density;
    }
    
    public static int dpToPxInt(float p)
    {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int)(p * metrics.density + 0.5f);
    }

    /** 
     * get the status bar height
     * @param context 上下文
     * @return 状态栏高度, 获取失败为-1
     */ 
    public static int getStatusBarHeight(Context context){ 
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID 
        try
        {
            // Gets the status_bar_height resource id from the internal dimen class by reflection
            // and converts it to pixels; any failure leaves -1.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
   
        return statusBarHeight;
    }
}
