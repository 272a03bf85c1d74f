/*
 * Draws the same textured quad as GlQuad, but in screen pixels. It pushes the matrix it selects,
 * loads an orthographic mapping from 0 to the context's width and height with the origin at the
 * bottom left, and draws. It then pops that matrix, leaving the earlier transform untouched, and
 * switches the matrix mode back.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.opengl.GLU;

import javax.microedition.khronos.opengles.GL10;

public class GlScreenOverlay extends GlOverlay {
    protected GlContext mapView;

    public GlScreenOverlay(GlContext paramMapView) {
        this.mapView = paramMapView;
    }

    @Override
    public void onDraw(GL10 gl) {
        gl.glMatrixMode(5889);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        GLU.gluOrtho2D(gl, 0.0F, this.mapView.width, 0.0F, this.mapView.height);

        gl.glVertexPointer(3, 5126, 0, this.vertexBuffer);
        if (this.textureId != 0) {
            gl.glEnable(3553);
            gl.glTexCoordPointer(2, 5126, 0, this.texCoordBuffer);
            gl.glBindTexture(3553, this.textureId);
        } else {
            gl.glDisable(3553);
        }

        gl.glDrawArrays(6, 0, 4);

        gl.glPopMatrix();
        gl.glMatrixMode(5888);
    }
}
