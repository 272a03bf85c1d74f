/*
 * Plain holder grouping a view, its parent, a tag and a selected flag; its only public constructor
 * takes a byte it ignores.
 */
package com.handmark.pulltorefresh.internal;

import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

public final class ViewHolder {
    public View view;
    public Object tag;
    public ViewGroup parent;
    public boolean selected;

    private ViewHolder() {
        Class<Hack> hack = Hack.class;
    }

    public ViewHolder(byte unused) {
        this();
        Class<Hack> hack = Hack.class;
    }
}
