/*
 * Base for cloneable animations; clone delegates to copy, which gives each copy its own listener
 * list holding the same listener objects.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;

public abstract class AnimationBase implements Cloneable {

    ArrayList<AnimationListener2> mListeners = null;

    public Object clone() {
        return copy();
    }

    public AnimationBase copy() {
        AnimationBase anim = null;
        try {
            anim = (AnimationBase) super.clone();
            if (this.mListeners != null) {
                ArrayList<AnimationListener2> oldListeners = this.mListeners;
                // A fresh list means adding or removing listeners on the copy leaves the source's
                // list unchanged.
                anim.mListeners = new ArrayList<>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.mListeners.add(oldListeners.get(i));
                }
            }
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError();
        }
        return anim;
    }
}
