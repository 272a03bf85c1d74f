/*
 * Queues map actions from callers and runs a render thread that redraws on request. addAction and
 * mergeMoveAction append to a queue guarded by its own monitor, and requestRender posts a redraw
 * token that RenderThread drains. executeNextAction runs the head action through the executor and
 * removes it once it reports done. State changes mark the renderer dirty so the thread can report
 * idleness after a quiet period.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;
import java.util.LinkedList;

public class MapRenderer implements Renderable, MapStateListener {

    /**
     * Pending actions; every access here synchronizes on this list.
     */
    private ArrayList<MapAction> mActionQueue = new ArrayList<>();

    /**
     * Scratch lists reused by flushActions, touched only while the queue lock is held.
     */
    private ArrayList<MapAction> mImmediateActions = new ArrayList<>();

    private ArrayList<MapAction> mDeferredActions = new ArrayList<>();

    private RenderThread mRenderThread;

    private int mFrameRate = 60;

    ActionExecutor mActionExecutor;

    RenderListener mRenderListener;

    boolean mPaused;

    /**
     * Redraw tokens; any entry triggers one redraw, after which the thread clears them all, so
     * many requests in one frame collapse into one.
     */
    LinkedList<Object> mRenderQueue;

    /**
     * Time of the last map state change, read by the render thread to measure quiet time.
     */
    volatile long mLastRenderTime;

    /**
     * Monitor the render thread waits on while paused.
     */
    Object mLock;

    /**
     * Set on state change and cleared by the render thread once it reports idle.
     */
    volatile boolean mStateDirty;

    public MapRenderer(ActionExecutor executor) {
        mActionExecutor = executor;
        mRenderQueue = new LinkedList<>();
        mLock = new Object();
        // Animator timing uses the frame interval, 16 ms at 60 fps.
        PropertyAnimator.setDurationScale(getFrameInterval());
    }

    public void start() {
        mRenderThread = new RenderThread(this);
        mRenderThread.start();
    }

    public void stop() {
        if (mRenderThread != null) {
            mRenderThread.destroy();
            mRenderThread = null;
        }
    }

    public long getFrameInterval() {
        // 1000/60 gives 16 by integer division; a rate above 1000 would give 0, which is raised to
        // 1 so the sleep and the scale stay positive.
        long interval = 1000L / mFrameRate;
        return interval == 0 ? 1L : interval;
    }

    public void setRenderListener(RenderListener listener) {
        mRenderListener = listener;
    }

    public void addAction(MapAction action) {
        synchronized (mActionQueue) {
            // With more than 200 queued actions, all are dropped before the new one is added,
            // which caps the size when nothing drains the queue.
            if (mActionQueue.size() > 200) {
                mActionQueue.clear();
            }
            mActionQueue.add(action);
        }

        requestRender();
    }

    @Override
    public void requestRender() {
        synchronized (mRenderQueue) {
            mRenderQueue.add(MapAction.ACTION_REDRAW);
        }
    }

    /**
     * Folds trailing move actions (type 3) into one, e.g. queue [zoom, move(1,2), move(3,4)] plus
     * (5,6) becomes [zoom, move(9,12)].
     */
    public void mergeMoveAction(double deltaX, double deltaY) {
        synchronized (mActionQueue) {
            while (!mActionQueue.isEmpty()) {
                MapAction action = mActionQueue.get(mActionQueue.size() - 1);
                // Stops at the first non-move action from the end, so moves separated by other
                // actions stay distinct.
                if (action.mType == 3) {
                    action = mActionQueue.remove(mActionQueue.size() - 1);
                    deltaX += action.mParams[0];
                    deltaY += action.mParams[1];
                } else {
                    break;
                }
            }
            MapAction action = new MapAction(3, new double[]{deltaX, deltaY});
            // addAction takes the queue lock again, which is allowed because Java monitors are
            // reentrant.
            addAction(action);
        }
    }

    /**
     * Immediate actions are copied back into the same queue list, so its monitor never changes.
     * Deferred actions only receive notifyStart and are not requeued.
     */
    public void flushActions() {
        boolean hasImmediateActions = false;
        synchronized (mActionQueue) {
            mDeferredActions.clear();
            mImmediateActions.clear();
            // The split keeps order within each group; afterwards only immediate actions remain
            // queued.
            for (MapAction action : mActionQueue) {
                if (action.mImmediate) {
                    hasImmediateActions = true;
                    mImmediateActions.add(action);
                } else {
                    mDeferredActions.add(action);
                }
            }
            mActionQueue.clear();
            if (hasImmediateActions) {
                mActionQueue.addAll(mImmediateActions);
            }
            if (mDeferredActions.size() > 0) {
                for (MapAction action : mDeferredActions) {
                    action.notifyStart();
                }
            }
        }
    }

    /**
     * Returns whether actions remain; the action runs outside the lock so executor work doesn't
     * block callers adding actions.
     */
    public boolean executeNextAction() {
        MapAction action = null;
        synchronized (mActionQueue) {
            if (mActionQueue.isEmpty()) {
                return false;
            }
            action = mActionQueue.get(0);
        }

        if (action != null) {
            if (action.execute(mActionExecutor)) {
                action.notifyEnd();
                synchronized (mActionQueue) {
                    // remove matches the same instance, since MapAction keeps Object's equals; if
                    // another thread cleared the queue meanwhile this does nothing.
                    mActionQueue.remove(action);
                }
            }
        }

        synchronized (mActionQueue) {
            return !mActionQueue.isEmpty();
        }
    }

    @Override
    public void onMapStateChanged(MapState state) {
        // Restarts the 500 ms quiet window that the render thread checks before reporting idle.
        mStateDirty = true;
        mLastRenderTime = System.currentTimeMillis();
    }
}
