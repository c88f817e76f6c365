/*
 * Renders one frame by drawing the scene texture four times as a four-vertex triangle strip, then
 * blocks until GL has finished. All passes share the inherited vertex buffer and matrix and read
 * handles, scales and offsets from the GlScene. Each pass binds the texture, points both
 * attributes into the interleaved buffer, rebuilds and uploads the matrix, draws, and disables the
 * attributes again. The first two passes use scaleX, scaleY and offsetY rotated 90 and 270
 * degrees; the last two use the full-scale values unrotated and at 180 degrees.
 */
package com.telrenor.holoplayer;

import android.opengl.GLES20;
import android.opengl.Matrix;

class QuadRenderer extends BaseRenderer {
  final GlScene scene;

  QuadRenderer(GlScene scene) {
    super(scene);
    this.scene = scene;
  }

  @Override
  public void draw() {
    // Opaque black clear of color and depth so nothing from the previous frame stays behind the
    // four quads.
    GLES20.glClearColor(0, 0, 0, 1);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    GLES20.glUseProgram(scene.program);

    // Draws first quadrant
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GlScene.TEXTURE_TARGET, scene.texture);

    // Set the vertex positions.
    vertexBuffer.position(0);
    // The Buffer overload of glVertexAttribPointer reads from the buffer's current position, so it
    // is reset to 0 before each pass; a stride of 20 bytes is five floats per vertex.
    GLES20.glVertexAttribPointer(scene.positionAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.positionAttrib);
    // Moving to float 3 (byte 12) makes the texture-coordinate pointer start right after each
    // vertex's three position floats.
    vertexBuffer.position(3);

    // Set the texture coordinates.
    GLES20.glVertexAttribPointer(scene.texCoordAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.texCoordAttrib);

    // Transform the texture coordinates.
    Matrix.setIdentityM(matrix, 0);
    // Matrix calls post-multiply, so a vertex is translated, then scaled, then rotated: the origin
    // moves to (0, offsetY), then (0, scaleY*offsetY), and the 90-degree turn about z puts it at
    // (-scaleY*offsetY, 0).
    Matrix.rotateM(matrix, 0, 90f, 0, 0, 1);
    Matrix.scaleM(matrix, 0, scene.scaleX, scene.scaleY, 1);
    Matrix.translateM(matrix, 0, 0.f, scene.offsetY, 0.f);

    // The matrix built above goes to matrixHandle, while texMatrixHandle receives
    // scene.textureMatrix as it is.
    GLES20.glUniformMatrix4fv(scene.matrixHandle, 1, false, matrix, 0);
    GLES20.glUniformMatrix4fv(scene.texMatrixHandle, 1, false, scene.textureMatrix, 0);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(scene.positionAttrib);
    GLES20.glDisableVertexAttribArray(scene.texCoordAttrib);

    // Draws second quadrant
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GlScene.TEXTURE_TARGET, scene.texture);

    // Set the vertex positions.
    vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(scene.positionAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.positionAttrib);
    vertexBuffer.position(3);

    // Set the texture coordinates.
    GLES20.glVertexAttribPointer(scene.texCoordAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.texCoordAttrib);

    // Transform the texture coordinates.
    Matrix.setIdentityM(matrix, 0);
    // With 270 degrees the same origin point ends at (scaleY*offsetY, 0), opposite the first quad.
    Matrix.rotateM(matrix, 0, 270f, 0, 0, 1);
    Matrix.scaleM(matrix, 0, scene.scaleX, scene.scaleY, 1);
    Matrix.translateM(matrix, 0, 0.f, scene.offsetY, 0.f);

    GLES20.glUniformMatrix4fv(scene.matrixHandle, 1, false, matrix, 0);
    GLES20.glUniformMatrix4fv(scene.texMatrixHandle, 1, false, scene.textureMatrix, 0);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(scene.positionAttrib);
    GLES20.glDisableVertexAttribArray(scene.texCoordAttrib);

    // Draws third quadrant
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GlScene.TEXTURE_TARGET, scene.texture);

    // Set the vertex positions.
    vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(scene.positionAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.positionAttrib);
    vertexBuffer.position(3);

    // Set the texture coordinates.
    GLES20.glVertexAttribPointer(scene.texCoordAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.texCoordAttrib);

    // Transform the texture coordinates.
    Matrix.setIdentityM(matrix, 0);
    // No rotation here, so the origin point ends at (0, fullScaleY*fullOffsetY).
    Matrix.scaleM(matrix, 0, scene.fullScaleX, scene.fullScaleY, 1);
    Matrix.translateM(matrix, 0, 0.f, scene.fullOffsetY, 0.f);

    GLES20.glUniformMatrix4fv(scene.matrixHandle, 1, false, matrix, 0);
    GLES20.glUniformMatrix4fv(scene.texMatrixHandle, 1, false, scene.textureMatrix, 0);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(scene.positionAttrib);
    GLES20.glDisableVertexAttribArray(scene.texCoordAttrib);

    // Draws fourth quadrant
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GlScene.TEXTURE_TARGET, scene.texture);

    // Set the vertex positions.
    vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(scene.positionAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.positionAttrib);
    vertexBuffer.position(3);

    // Set the texture coordinates.
    GLES20.glVertexAttribPointer(scene.texCoordAttrib, 3,
        GLES20.GL_FLOAT, false, 20, vertexBuffer);
    GLES20.glEnableVertexAttribArray(scene.texCoordAttrib);

    // Transform the texture coordinates.
    Matrix.setIdentityM(matrix, 0);
    // The 180-degree turn puts the origin point at (0, -fullScaleY*fullOffsetY), opposite the
    // third quad.
    Matrix.rotateM(matrix, 0, 180f, 0, 0, 1);
    Matrix.scaleM(matrix, 0, scene.fullScaleX, scene.fullScaleY, 1);
    Matrix.translateM(matrix, 0, 0.f, scene.fullOffsetY, 0.f);

    GLES20.glUniformMatrix4fv(scene.matrixHandle, 1, false, matrix, 0);
    GLES20.glUniformMatrix4fv(scene.texMatrixHandle, 1, false, scene.textureMatrix, 0);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(scene.positionAttrib);
    GLES20.glDisableVertexAttribArray(scene.texCoordAttrib);

    // Blocks until every queued GL command, including the four draws, has completed.
    GLES20.glFinish();
  }
}
