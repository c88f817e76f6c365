/*
 * Lays items on a ring of radius 5 times host.compensation, 22 degrees apart and one fifth of a
 * unit lower per unit of i, set 15 units back and by the camera depth.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class CircleTransform extends Constants
{
   public CircleTransform()
   {
      mirrored = false;
      wrapping = true;
      active = true;
      clamped = true;
      centered = true;
      tileCount = 2;
      columns = 1;
      step = 1;
      minZoom = -15f;
      maxZoom = 15f;
   }
   @Override public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {

      // i = 0 gives r = -90 degrees, so x = 0 and z = 0: that item sits at the front of the ring.
      float r = (22 * i - 90) * (PI / 180);
      float x = (float) ((5 * Math.cos(r) + 0) * host.compensation);
      float z = (float) (-(5 * Math.sin(r) + 5) * host.compensation);
      float y = -i / 5;
      // z runs from 0 at the front to -10 times compensation at the back, so only items in the
      // front half keep full height.
      if (z < 5 * host.compensation && z > -5 * host.compensation)
      {
         state.scaleY = 1;
      }
      else
         state.scaleY = 0.4f;
      state.scale = z - 15;
      state.position.translate(x, y, z - 15 - camera.value).rotateY(22 * i).scale(.85f, .85f, 0);
      return state;
   }
}
