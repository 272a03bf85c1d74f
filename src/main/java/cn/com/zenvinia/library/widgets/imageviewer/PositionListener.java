/*
 * A callback that receives each position an animation computes for the image.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

public interface PositionListener
{
	public void onPositionUpdate(float x, float y);
}
