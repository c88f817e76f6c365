/*
 * Lays tiles in a flat three-row grid at a third of full size: pos % 3 gives yDelta -1, 0 or 1,
 * and the column (i - pos % 3) / 3 is shifted by -1, with no depth.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class TileGrid3Transform extends BaseTransform
{
   public TileGrid3Transform()
   {
      mirrored=false;
      wrapping=true;
      active = true;
      clamped=true;
      centered=true;
      tileCount=6;
      columns=3;
      step=1;
      minZoom=-20f;
      maxZoom=20f;
   }
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      state.scale=0;
      float xDelta=(i-(pos%3.f))/3.f-1f;
      float yDelta=(pos%3)-1;
      state.position.scale(.33f,.33f,1).translate(2f*xDelta*host.compensation,-2*yDelta,0).scale(.95f,.95f,1);
      return state;
   }
}
