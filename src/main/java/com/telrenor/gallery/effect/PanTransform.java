/*
 * Spreads items away from the origin along log curves and moves them in depth by 8 * (i + step),
 * hiding any item whose offset reaches 1 on either axis.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class PanTransform extends BaseTransform
{
   public PanTransform()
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
      // This branch also keeps the log arguments 1 - i and 1 - step above 0.
      if(i>=1 || step>=1)
         state.scaleY=0;
      else
      {
         // i = -1 gives X = ln 2 ≈ 0.69, so x = -(2.08 + 0.75 * step²) * compensation; i = 0 and
         // step = 0 leave the item at the origin.
         float X = (float) Math.log(1 - i);
         float Y = (float) Math.log(1 - step);
         float scale = 8 * (i + step);
         state.scale = scale;
         state.position.translate((X*3+step*step*.75f)*-host.compensation,Y*3+i*i*.75f,scale);
      }
      return state;
   }
}
