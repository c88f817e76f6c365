/*
 * Shows only items within half a unit of the centre on both axes, turning each about Y and X by
 * 180 degrees per unit of offset.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class CubeRotateTransform extends BaseTransform
{

   public CubeRotateTransform()
   {
      mirrored=false;
      wrapping=false;
      active = true;
      clamped=false;
      centered=false;
      tileCount=1;
      columns=1;
      step=1;
      minZoom=-20f;
      maxZoom=20f;
   }
   @Override public TransformState transform(int py, float px, float step, TransformState state, ImageState imageState)
   {
      if (px <= -0.5 || px > 0.5 || step <= -0.5 || step > 0.5)
         state.scaleY = 0;
      else
      {
         // Depth grows with either offset: px = 0.5 and step = 0 give 1 - 0.5 = 0.5, so scale =
         // -(compensation + 1) * 0.5; both at 0 give 0.
         state.scale =
            -(host.compensation + 1) * (1 - ((1 - Math.abs(px)) * (1 - Math.abs(step))));
         state.position.translate(0,0,state.scale).rotateY(px * 180).rotateX(step * 180);
      }
      return state;
   }
}
