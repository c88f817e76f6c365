/*
 * Hides an item by setting scaleY to 0 unless both i and step lie in (-0.5, 0.5]; position and
 * scale are never changed.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class ClipTransform extends BaseTransform
{
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      if (i <= -0.5 || i > 0.5 || step <= -0.5 || step > 0.5)
         state.scaleY = 0;
      return state;
   }
}
