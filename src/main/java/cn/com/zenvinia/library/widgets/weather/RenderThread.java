/*
 * Loops drawing frames onto the view's surface for as long as the view's running flag is set. Each
 * pass locks the holder's canvas under the view's monitor and fills it with the background color.
 * When drawing is on and an effect is set, the effect then paints the frame. Otherwise the canvas
 * is only cleared, and the thread waits on this runnable's monitor until some code calls notify on
 * it. Running, drawing, effect, paint, holder and backgroundColor all live on the view and are
 * shared with other code.
 */
package cn.com.zenvinia.library.widgets.weather;

import android.graphics.Canvas;
import android.graphics.Paint;

final class RenderThread implements Runnable {
    final BaseWeatherSurfaceView surfaceView;

    RenderThread(BaseWeatherSurfaceView view) {
        this.surfaceView = view;
    }

    @Override
    public final void run() {
        // The flag is read once per pass, so clearing it ends the loop after the current frame. A
        // thread blocked in wait must first be notified to see it.
        while (surfaceView.running) {
            if (surfaceView.drawing && surfaceView.effect != null) {
                // Code that also synchronizes on the view waits until the frame is finished and
                // posted.
                synchronized (surfaceView) {
                    Canvas canvas = null;
                    try {
                        canvas = surfaceView.holder.lockCanvas();
                        if (canvas != null) {
                            //清除画面
                            canvas.drawColor(surfaceView.backgroundColor);
                            // The paint is created once and stored on the view, and every later
                            // frame reuses it.
                            if (surfaceView.paint == null) {
                                surfaceView.paint = new Paint();
                                surfaceView.paint.setAntiAlias(true);
                                surfaceView.paint.setFilterBitmap(true);
                            }
                            // 绘制图片
                            surfaceView.effect.draw(surfaceView,canvas,surfaceView.paint);
                        }
                    } catch (Exception e) {
                        // A failed frame is only printed, and the loop goes straight on to the
                        // next pass.
                        e.printStackTrace();
                    }finally {
                        // Posting happens in finally, so a locked canvas is released even if the
                        // effect threw while drawing.
                        if (canvas != null) {
                            try {
                                surfaceView.holder.unlockCanvasAndPost(canvas);
                            } catch (Throwable tt) {
                                tt.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                synchronized (surfaceView) {
                    Canvas canvas = null;
                    try {
                        canvas = surfaceView.holder.lockCanvas();
                        if (canvas != null) {
                            canvas.drawColor(surfaceView.backgroundColor);
                            surfaceView.holder.unlockCanvasAndPost(canvas);
                            // Clearing the reference stops the finally block from posting the same
                            // canvas a second time.
                            canvas = null;
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (canvas != null) {
                            try {
                                surfaceView.holder.unlockCanvasAndPost(canvas);
                            } catch (Throwable tt) {
                                tt.printStackTrace();
                            }
                        }
                    }
                }
                // Nothing to draw: wait until notified
                synchronized (this) {
                    try {
                        // The condition is checked again under the lock, so the thread does not
                        // block if drawing was turned back on after the screen was cleared.
                        if (surfaceView.running && !(surfaceView.drawing && surfaceView.effect != null)) {
                            // Wait releases this runnable's monitor. An interrupt is printed, and
                            // the outer loop then re-checks its state.
                            wait();
                        }
                    } catch (InterruptedException localInterruptedException) {
                        localInterruptedException.printStackTrace();
                    }
                }
            }
        }
    }
}
