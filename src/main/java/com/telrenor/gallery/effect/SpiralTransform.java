/*
 * Spreads items on a log curve mirrored by the sign of i, with depth 8 * (i + step) negated for i
 * >= 0 and no camera offset.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class SpiralTransform extends BaseTransform
{
   public SpiralTransform()
   {
      mirrored = false;
      wrapping = false;
      active = true;
      clamped = false;
      centered = false;
      tileCount = 1;
      columns = 1;
      step = 1;
      minZoom = -20f;
      maxZoom = 20f;
   }
   @Override public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      float X = (float)Math.log(Math.abs(i)+1);
      float Y = (float)Math.log(1-step);
      float x = (X*2+step*step*.75f)*-host.compensation*2;
      float y = Math.abs(i)*.75f+Y*3;
      float z = 8*(i+step);
      // At step 0, i = -1 gives (-2.77 * compensation, 0.75, -8) and i = 1 gives (2.77 *
      // compensation, 0.75, -8).
      state.scale = i<0 ? z : -z;
      state.position.translate(i<0 ? x : -x, y, state.scale);
      return state;
   }
}
