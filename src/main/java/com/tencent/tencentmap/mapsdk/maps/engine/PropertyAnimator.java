/*
 * Property animation whose shared state sits in per-thread static lists of running, pending,
 * delayed, ending and ready animators, each created empty on first use in a thread. Copying
 * duplicates the listener lists and value holders, resets playback state so the copy starts fresh,
 * and rebuilds the id lookup map from the copied holders. The frame interval is pushed in
 * statically by the renderer.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.lib.animator.ValueAnimator;

import java.util.ArrayList;
import java.util.HashMap;

public class PropertyAnimator extends AnimationBase {

    /**
     * Per-thread handler slot with no initial value, so it reads null until set.
     */
    private static ThreadLocal<ValueAnimator.AnimationHandler> sAnimationHandler =
            new ThreadLocal<>();

    private static final ThreadLocal<ArrayList<PropertyAnimator>> sAnimations =
            new AnimationsThreadLocal();

    private static final ThreadLocal<ArrayList<PropertyAnimator>> sPendingAnimations =
            new PendingAnimationsThreadLocal();

    private static final ThreadLocal<ArrayList<PropertyAnimator>> sDelayedAnimations =
            new DelayedAnimationsThreadLocal();

    private static final ThreadLocal<ArrayList<PropertyAnimator>> sEndingAnimations =
            new EndingAnimationsThreadLocal();

    private static final ThreadLocal<ArrayList<PropertyAnimator>> sReadyAnimations =
            new ReadyAnimationsThreadLocal();

    /**
     * One linear interpolator instance shared by all animators.
     */
    private static final Interpolator sDefaultInterpolator =
            new LinearInterpolator();

    /**
     * Frame interval in milliseconds, set by the renderer.
     **/
    private static long sDurationScale = 10;

    public static void setDurationScale(long scale) {
        sDurationScale = scale;
    }

    PropertyValuesHolder[] mValues;

    /**
     * Looks up value holders by id; copy rebuilds it from the copied holders so it matches
     * mValues.
     */
    HashMap<Integer, PropertyValuesHolder> mValuesMap;

    private ArrayList<AnimatorUpdateListener> mListeners2;

    long mStartTime;

    private int mSeekTime;

    private boolean mStarted;

    /**
     * Zero in a fresh copy.
     */
    int mPlayingState;

    private boolean mRunning;

    @Override
    public AnimationBase copy() {
        // super.copy clones fields and duplicates mListeners; the second listener list and the
        // holders need their own duplication, or the copy would share them with the source.
        PropertyAnimator anim = (PropertyAnimator) super.copy();
        if (this.mListeners2 != null) {
            ArrayList<AnimatorUpdateListener> oldListeners = this.mListeners2;
            anim.mListeners2 = new ArrayList<>();
            int numListeners = oldListeners.size();
            for (int i = 0; i < numListeners; ++i) {
                anim.mListeners2.add(oldListeners.get(i));
            }
        }
        // Playback is reset so the copy starts unstarted, not running, with no seek and start time
        // -1.
        anim.mStartTime = -1;
        anim.mStarted = false;
        anim.mSeekTime = 0;
        anim.mPlayingState = 0;
        anim.mRunning = false;
        PropertyValuesHolder[] oldValues = this.mValues;
        if (oldValues != null) {
            int numValues = oldValues.length;
            anim.mValues = new PropertyValuesHolder[numValues];
            anim.mValuesMap = new HashMap<>(numValues);
            for (int i = 0; i < numValues; ++i) {
                // Each holder is copied so animating the copy leaves the source's values alone; a
                // duplicate id replaces the earlier map entry but both stay in the array.
                PropertyValuesHolder newValuesHolder = oldValues[i].copy();
                anim.mValues[i] = newValuesHolder;
                anim.mValuesMap.put(newValuesHolder.getId(), newValuesHolder);
            }
        }
        return anim;
    }

    @Override
    public String toString() {
        // Prints ValueAnimator, the hash in hex, then each value holder on its own indented line.
        String returnVal = "ValueAnimator@" + Integer.toHexString(hashCode());
        if (mValues != null) {
            for (int i = 0; i < mValues.length; ++i) {
                returnVal += "\n    " + mValues[i].toString();
            }
        }
        return returnVal;
    }
}
