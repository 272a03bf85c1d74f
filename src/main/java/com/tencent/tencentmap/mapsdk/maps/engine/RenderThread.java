/*
 * Background loop that redraws the map when redraw requests are queued, reports idleness once the
 * map state has been quiet long enough, and sleeps one frame interval per pass. It runs until
 * destroy clears its flag, and while the renderer is paused it blocks on the renderer's lock.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

class RenderThread extends Thread {

    final MapRenderer mRenderer;

    /**
     * Volatile so a destroy call from another thread ends the loop after its current pass.
     */
    private volatile boolean mRunning;

    RenderThread(MapRenderer renderer) {
        mRenderer = renderer;
    }

    public synchronized void start() {
        // Set before the thread starts so the loop doesn't exit at once.
        mRunning = true;
        super.start();
    }

    public void destroy() {
        mRunning = false;
    }

    public void run() {
        while (mRunning) {
            synchronized (mRenderer.mRenderQueue) {
                if (!mRenderer.mRenderQueue.isEmpty()) {
                    // The redraw runs while holding the request lock, so requestRender callers
                    // wait for it; all queued requests lead to a single redraw.
                    mRenderer.mActionExecutor.perform(MapAction.ACTION_REDRAW);
                    mRenderer.mRenderQueue.clear();
                }
            }
            // notify once the map state has stayed unchanged for 500 ms
            if (mRenderer.mStateDirty && System.currentTimeMillis() - mRenderer.mLastRenderTime > 500) {
                // Cleared before notifying, so idle is reported once per quiet period.
                mRenderer.mStateDirty = false;
                if (mRenderer.mRenderListener != null) {
                    mRenderer.mRenderListener.onRenderIdle();
                }
            }
            try {
                Thread.sleep(mRenderer.getFrameInterval());
            } catch (InterruptedException e) {
            }

            if (mRenderer.mPaused) {
                synchronized (mRenderer.mLock) {
                    try {
                        DebugLog.log("mapRender before lockwait");
                        // Blocks until another thread calls notify on mLock.
                        mRenderer.mLock.wait();
                        DebugLog.log("mapRender after lockwait");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}
