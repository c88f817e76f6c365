/*
 * Spreads items on a log curve mirrored across the centre by the sign of i, moving both sides back
 * in depth, with a further -2 and the camera depth added.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class SpinTransform extends BaseTransform
{

   public SpinTransform()
   {
      mirrored = false;
      wrapping = true;
      active = true;
      clamped = true;
      centered = false;
      tileCount = 1;
      columns = 1;
      step = 1;
      minZoom = -3f;
      maxZoom = 10f;
   }
   @Override public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      float X = (float)Math.log(Math.abs(i)+1);
      float Y = (float)Math.log(1-step);
      float x=(X*2+step*step*.75f)*-host.compensation*2;
      float y = Y*3+Math.abs(i)*.75f;
      float z = 8*(i+step);
      // At step 0, i = 1 and i = -1 both give scale -10 and x values of opposite sign, about ±2.77
      // * compensation.
      state.scale = (i<0 ? z : -z)-2;
      state.position.translate(i<0 ? x : -x, y, state.scale - camera.value);
      return state;
   }
}
