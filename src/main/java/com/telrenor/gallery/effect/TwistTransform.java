/*
 * Displaces items vertically on a log curve whose sign follows the sign of i, with depth 8 * (i +
 * step), negated for i >= 0, minus 2 and the camera depth.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class TwistTransform extends BaseTransform
{
   public TwistTransform()
   {
      mirrored = true;
      wrapping = true;
      active = true;
      clamped = true;
      centered = false;
      tileCount = -1;
      columns = 1;
      step = 1;
      minZoom = -2f;
      maxZoom = 5f;
   }
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      // i = 0 and step = 0 give x = 0 and depth -2 before the camera offset.
      float x=((float)Math.log(Math.abs(i)+1)*2+step*step*.75f)*-host.compensation*2;
      float z = 8*(i+step);
      state.scale = (i<0 ? z : -z)-2;
      state.position.translate(0, i<0 ? x : -x, state.scale - camera.value);
      return state;
   }
}
