/*
 * Lays tiles in three rows at a third of full size and tilts the whole grid about Y by an angle
 * taken from imageState.tileIndex.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class FlipTileTransform extends BaseTransform
{
   public FlipTileTransform()
   {
      mirrored=false;
      wrapping=true;
      active = true;
      clamped=true;
      centered=true;
      tileCount=6;
      columns=3;
      step=1;
      minZoom=-.8f;
      maxZoom=6f;
   }

   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      // Rounds columns up to a multiple of 3, divides by 3 and subtracts 1: 7 columns give 9 / 3 -
      // 1 = 2.
      int displayWidth = (imageState.columns / 3 * 3 + (imageState.columns % 3 == 0 ? 0 : 3)) / 3 - 1;
      float xDelta = (i - (pos % 3.f)) / 3.f;
      float yDelta = (pos % 3) - 1;
      state.scale = 0;

      // With 3 or fewer columns displayWidth is 0, so the tilt is fixed at 0; 7 columns and
      // tileIndex 6 give 45 - 2 * 90 / 2 = -45.
      float rotation = (imageState.columns <= 3) ? 0 :  45f - imageState.tileIndex / 3f * 90f / displayWidth;
      state.position.
         translate(0, 0, 0 - camera.value).
         scale(.33f, .33f, 1).
         rotateY(rotation).
         translate(2f * xDelta * host.compensation - 1, -2 * yDelta, 0).
         scale(.95f, .95f, 1);
      return state;
   }
}
