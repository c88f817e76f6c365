/*
 * Base for the gallery's 3D item layouts: attach binds a transition and view settings and fetches
 * that transition's camera FloatState, update eases camera.value toward minZoom or maxZoom, and
 * subclasses override transform to adjust the given TransformState and return that same object.
 */
package com.telrenor.gallery.effect;

import com.telrenor.gallery.DrawOrderItem;
import com.telrenor.gallery.ImageState;
import com.telrenor.gallery.TransformState;
import com.telrenor.gallery.ViewSettings;
import com.telrenor.gallery.TransitionType;

import java.io.Serializable;

public class BaseTransform implements Serializable
{

   protected TransitionType context;
   protected ViewSettings host;
   public boolean active;
   public boolean mirrored;
   public boolean wrapping;
   public boolean clamped;
   public boolean centered;
   public FloatState camera;

   public int tileCount =1;
   public int step =1;
   public int columns =1;
   public float minZoom =-20;
   public float maxZoom =20;

   public int remapIndex(int pos)
   {
      return pos;
   }

   public TransformState transform(int pos, float i, float step, TransformState state, ImageState imageState)
   {
      return state;
   }

   // moves the camera depth a step toward minZoom while zoomed in, toward maxZoom otherwise
   public void update()
   {
      // A host.scale of exactly 1 counts as not zoomed in. Steps are 0.1, so a bound can be passed
      // by less than a step: 19.95 becomes 20.05.
      if(host.scale>1)
      {
         if(camera.value >minZoom)
            camera.value-=.1f;
      }
      else
      {
         if(camera.value <maxZoom)
            camera.value+=.1f;
      }
   }

   public void render(DrawOrderItem item, TransformState state)
   {

   }

   public void attach(TransitionType transition, ViewSettings settings)
   {
      context=transition;
      host=settings;
      // Call attach before update or any transform that reads host or camera, since both stay null
      // until set here.
      camera=host.getTransitionState(context);
   }

}
