/*
 * Lays tiles in three rows at a third of full size, row from pos % 3, and pushes each tile back by
 * three times its column offset plus the camera depth.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;

public class SlideTileTransform extends BaseTransform
{
   public SlideTileTransform()
   {
      mirrored=false;
      wrapping=true;
      active = true;
      clamped=true;
      centered=true;
      tileCount=6;
      columns=3;
      step=1;
      minZoom=-1.5f;
      maxZoom=3f;
   }
   
   @Override
   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      float xDelta=(i-(pos%3.f))/3.f;
      float yDelta=(pos%3)-1;
      state.scale=-xDelta*3;
      state.position.scale(.33f,.33f,1).translate(1.2f*xDelta*2f*host.compensation-1,-1*2f*yDelta,state.scale-camera.value).scale(.95f,.95f,1);
      // xDelta < -1 means i - pos % 3 < -3: pos 4 with i = -2.5 gives -3.5 / 3 ≈ -1.17, so that
      // tile is hidden.
      state.scaleY= xDelta<-1 ? 0 : 1;
      return state;
   }
   
}
