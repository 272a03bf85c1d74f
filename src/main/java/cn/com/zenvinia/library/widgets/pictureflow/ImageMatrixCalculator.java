/*
 * Strategy that turns image and view sizes into the matrix used to draw the image. The default
 * implementation resets, fills and returns the matrix passed in.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.graphics.Matrix;

public abstract interface ImageMatrixCalculator
{
  public abstract Matrix computeImageMatrix(int imageWidth, int imageHeight, int viewWidth, int viewHeight, Matrix matrix);
}
