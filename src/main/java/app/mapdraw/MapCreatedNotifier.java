/*
 * Delivers the renderer's map-created callback. Mode 0 checks for a listener and, when the context
 * is an Activity, reposts itself with mode 1 onto the UI thread; otherwise it calls the listener
 * on the current thread.
 */
package app.mapdraw;

import android.app.Activity;
import android.content.Context;

import com.synera.api.IMapListener;
import com.synera.api.MapGlRenderer;

public final class MapCreatedNotifier implements Runnable {
   public final int mode;
   public final MapGlRenderer renderer;

   public MapCreatedNotifier(MapGlRenderer renderer, int mode) {
      this.mode = mode;
      this.renderer = renderer;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            // Deliver the callback on the UI thread when the context is an activity
            IMapListener listener = this.renderer.listener;
            if (listener != null) {
               Context context = this.renderer.context;
               if (context instanceof Activity) {
                  ((Activity) context).runOnUiThread(new MapCreatedNotifier(this.renderer, 1));
               } else {
                  listener.onMapCreated(this.renderer.map);
               }
            }
            return;
         }
         // Any non-zero mode calls the listener without a null check and relies on the mode-0 path
         // having checked it before posting.
         default:
            this.renderer.listener.onMapCreated(this.renderer.map);
            return;
      }
   }
}
