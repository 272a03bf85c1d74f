/*
 * ViewPager that catches any IllegalArgumentException thrown by the base class's touch handling,
 * prints it and reports the event as unhandled, so the exception does not propagate.
 */
package cn.com.zenvinia.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.jiajixin.nuwa.Hack;

public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context){
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    public ViewPagerFixed(Context context, AttributeSet attrs){
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        try{
            // Returning false after a caught exception tells the parent that this event was not
            // consumed.
            return super.onTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        try{
            // Returning false here means the pager does not intercept, so the event goes on to its
            // children.
            return super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

}
