/*
 * Receives each interpolated zoom state and the end of a zoom.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

public interface ZoomListener
{
	public void onZoomUpdate(float scale, float x, float y);
	public void onAnimationEnd();
}
