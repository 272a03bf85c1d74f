/*
 * A unit of map work: a numeric type with optional parameters, a runnable, or an immediate flag.
 * It is run through an ActionExecutor, and its optional listener hears execution, start and end.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public class MapAction {

    public static final MapAction ACTION_NONE = new MapAction(1, null);

    /**
     * Redraw is the only preset flagged immediate, so flushActions keeps it queued.
     */
    public static final MapAction ACTION_REDRAW = new MapAction(2, null, true);

    public static final MapAction ACTION_RESET = new MapAction(104, null);

    public static final MapAction ACTION_RELAYOUT = new MapAction(105, null);

    public int mType;

    public boolean mImmediate;

    public Runnable mRunnable;

    public double[] mParams;

    public long mStartTime = -1;

    private ActionListener mListener;

    public boolean mCompleted = false;

    public MapAction() {
    }

    public MapAction(int type, double[] params, boolean immediate) {
        mType = type;
        mParams = params;
        mImmediate = immediate;
    }

    /**
     * Runnable actions carry type 6 and no parameters.
     */
    public MapAction(Runnable runnable) {
        mType = 6;
        mRunnable = runnable;
    }

    public MapAction(int type, double[] params) {
        this(type, params, false);
    }

    public void setListener(ActionListener listener) {
        mListener = listener;
    }

    /**
     * A plain action finishes in one execute call; a subclass that returns false here stays queued
     * and runs again.
     */
    protected boolean isDone() {
        return true;
    }

    boolean execute(ActionExecutor executor) {
        boolean completed;
        if (mListener != null) {
            mListener.onExecute();
        }

        // Completion is read before perform runs, so it reflects the action's state on entry.
        completed = isDone();
        long start = System.currentTimeMillis();
        executor.perform(this);
        long duration = System.currentTimeMillis() - start;
        // Calls over 20 ms are logged with the action type, e.g. a 35 ms redraw logs type 2.
        if (duration > 20) {
            DebugLog.log("mActionExecutor.onPerformAction action used time:"
                    + duration + " action type:" + mType);
        }
        return completed;
    }

    public void notifyStart() {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    public void notifyEnd() {
        if (mListener != null) {
            mListener.onEnd();
        }
    }
}
