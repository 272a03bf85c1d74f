/*
 * Holds an ordered list of keyframes, caching the first and last and taking the set's interpolator
 * from the last. Copying deep-copies each keyframe through its own copy method and builds a new
 * set from the results, so the constructor's caching runs again for the copy.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyframeSet {

    int mKeyframeCount;

    ArrayList<Keyframe> mKeyframes;

    Interpolator mInterpolator;

    Keyframe mFirstKeyframe;

    Keyframe mLastKeyframe;

    public KeyframeSet(Keyframe... keyframes) {
        mKeyframeCount = keyframes.length;
        mKeyframes = new ArrayList<>();
        mKeyframes.addAll(Arrays.asList(keyframes));
        // At least one keyframe is required; with none, get(0) throws IndexOutOfBoundsException.
        mFirstKeyframe = this.mKeyframes.get(0);
        mLastKeyframe = this.mKeyframes.get(mKeyframeCount - 1);
        // With a single keyframe, first and last are the same object.
        mInterpolator = mLastKeyframe.getInterpolator();
    }

    public Object clone() {
        return this.copy();
    }

    public KeyframeSet copy() {
        ArrayList<Keyframe> keyframes = this.mKeyframes;
        int numKeyframes = this.mKeyframes.size();
        Keyframe[] newKeyframes = new Keyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            Keyframe kfClone = keyframes.get(i).copy();
            newKeyframes[i] = kfClone;
        }
        KeyframeSet newSet = new KeyframeSet(newKeyframes);
        return newSet;
    }

    public String toString() {
        // Output starts with one space and puts two spaces after each value, e.g. values 1 and 2
        // give " 1  2  ".
        String returnVal = " ";
        for (int i = 0; i < mKeyframeCount; ++i) {
            returnVal += mKeyframes.get(i).getValue() + "  ";
        }
        return returnVal;
    }
}
