/*
 * Hides items at offset 1 or more on either axis and swings the rest up to 120 degrees about Y and
 * X around a pivot one unit from centre, on the side picked by the signs of i and step.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class ZoomTransform extends BaseTransform
{
   public ZoomTransform()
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

      if(i<=-1 || i>=1 || step<=-1 || step>=1)
         state.scaleY=0;
      else
      {
         // i = 0.5 and step = 0 give x = -compensation and y = -1, and the item turns -60 degrees
         // about Y.
         float x=(i<=0 ? 1 : -1)*host.compensation;
         float y=(step<=0 ? -1 : 1);
         state.position.translate(-x, -y, 0).rotateY(-i * 120).rotateX(-step * 120).translate(x,y,0);
      }
      return state;
   }
}
