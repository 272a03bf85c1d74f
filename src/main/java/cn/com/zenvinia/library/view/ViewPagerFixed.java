package cn.com.zenvinia.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.jiajixin.nuwa.Hack;

/**
 * An IllegalArgumentException from ViewPager's touch handling is logged rather than propagated.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context arg0){
        super(arg0);
        Class<Hack> hackClass = Hack.class;
    }

    public ViewPagerFixed(Context arg0, AttributeSet arg1){
        super(arg0, arg1);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        try{
            return super.onTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        // After such an exception the event counts as unhandled.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0){
        try{
            return super.onInterceptTouchEvent(arg0);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        // After such an exception the event is not intercepted, so children keep receiving it.
        return false;
    }

}
