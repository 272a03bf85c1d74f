/*
 * Holds one left-menu entry (an icon resource id, a title and its click listener), filled in
 * through the static Create factory.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.model;

import android.view.View;

public class LeftMenuData {
    public int resID;
    public String title;
    public View.OnClickListener listener;


    public static LeftMenuData Create(int resID, String title, View.OnClickListener l){
        LeftMenuData result = new LeftMenuData();
        result.resID=resID;
        result.title=title;
        result.listener=l;
        return result;
    }
}
