/*
 * Lays tiles in a flat four-row grid at a quarter of full size: pos % 4 gives yDelta -1.5 to 1.5,
 * and the column (i - pos % 4) / 4 is shifted by -1.5, with no depth.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class TileGrid4Transform extends BaseTransform
{
   public TileGrid4Transform()
   {
      mirrored=false;
      wrapping=true;
      active = true;
      clamped=true;
      centered=true;
      tileCount=8;
      columns=4;
      step=1;
      minZoom=-20f;
      maxZoom=20f;
   }
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      state.scale=0;
      float xDelta=(i-(pos%4.f))/4.f-1.5f;
      float yDelta=(pos%4)-1.5f;
      state.position.scale(.25f,.25f,1).translate(2f*xDelta*host.compensation,-2*yDelta,0).scale(.95f,.95f,1);
      return state;
   }
}
