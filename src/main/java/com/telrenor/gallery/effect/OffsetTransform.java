/*
 * Places each item on a flat plane, moving x by 2 * i * host.compensation and y by -2 * step with
 * no depth change, so i = 1, step = 0.5 and compensation 1 give (2, -1, 0).
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class OffsetTransform extends BaseTransform
{
   public OffsetTransform()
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
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      state.position.translate(2f * i * host.compensation, -2f * step, 0);
      return state;
   }
}
