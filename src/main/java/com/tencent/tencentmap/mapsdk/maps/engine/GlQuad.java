/*
 * Draws the four points of vertexBuffer, three floats each, as one primitive. When textureId is
 * non-zero it binds that texture with texCoordBuffer; when it is 0 it switches texturing off.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import javax.microedition.khronos.opengles.GL10;

public class GlQuad extends GlOverlay {
    @Override
    public void onDraw(GL10 gl) {
        gl.glVertexPointer(3, 5126, 0, this.vertexBuffer);

        if (this.textureId != 0) {
            gl.glEnable(3553);
            gl.glTexCoordPointer(2, 5126, 0, this.texCoordBuffer);
            gl.glBindTexture(3553, this.textureId);
        } else {
            gl.glDisable(3553);
        }

        gl.glDrawArrays(6, 0, 4);
    }
}
