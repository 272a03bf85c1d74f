/*
 * A start point, an end point, an angle and a length held in reused fields, so callers can convert
 * between the two forms in place. updateEnd derives the end from start, angle and length, while
 * computeLength and computeAngle go the other way and store what they return.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

import android.graphics.PointF;

/**
 * A mutatable vector that be be easily instantiated and operated on
 * without allocating any new objects.
 */
public final class PolarVector
{
	public final PointF start = new PointF();
	public final PointF end = new PointF();
	public float angle;
	public float length;

	/**
	 * Projects from start along the angle in radians; for example start (1,2), angle 0 and length
	 * 5 give end (6,2).
	 */
	public final void updateEnd()
	{
		end.x = (float)(Math.cos(angle) * length + start.x);
		end.y = (float)(Math.sin(angle) * length + start.y);
	}

	public final void setStart(PointF point)
	{
		start.x = point.x;
		start.y = point.y;
	}

	public final void setEnd(PointF point)
	{
		end.x = point.x;
		end.y = point.y;
	}

	/**
	 * Stores the result in length as well as returning it.
	 */
	public final float computeLength()
	{
		float dx = start.x - end.x;
		float dy = start.y - end.y;
		length = (float) Math.sqrt(dx * dx + dy * dy);
		return length;
	}

	/**
	 * atan2 gives radians in -π..π, measured from start toward end.
	 */
	public final float computeAngle()
	{
		float startX = start.x;
		float startY = start.y;
		float endX = end.x;
		float endY = end.y;
		angle = (float) Math.atan2(endY - startY, endX - startX);
		return angle;
	}
}
