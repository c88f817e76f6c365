/*
 * Wraps items over a sphere: the larger of |i| and |step| sets the angle from the front, the
 * direction of (i, -step) sets where around the front the item sits, and anything at offset 1 or
 * more is hidden.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class SphereTransform extends BaseTransform
{
   public SphereTransform()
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
      float maxClamp = Math.max(Math.abs(i),Math.abs(step));
      if(maxClamp>=1)
         state.scaleY=0;
      else
      {
         float r = (float)(maxClamp * Math.PI);
         float q = (float)Math.atan2(-step, i);
         // Depth runs from 0 at the centre to -4 as r nears pi; the fade factor below drops under
         // 1 once maxClamp passes 2/3, where cos r < -0.5.
         state.scale = (float)(2 * (Math.cos(r) - 1));
         state.position.translate((float)(Math.cos(q) * Math.sin(r) * 1.01f * host.compensation),(float)(Math.sin(q) * Math.sin(r) * 1.01f), state.scale);
         // fade out toward the back of the sphere
         state.scaleY = (float)(Math.min((2 * (Math.cos(r) + 1)), 1) * state.scaleY);
      }
      return state;
   }
}
