/*
 * Gives each thread its own empty list of property animators on first access.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;

class AnimationsThreadLocal extends ThreadLocal {

    protected ArrayList<PropertyAnimator> newList() {
        return new ArrayList<>();
    }

    @Override
    protected Object initialValue() {
        return newList();
    }
}
