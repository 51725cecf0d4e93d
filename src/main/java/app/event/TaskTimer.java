/*
 * TimerTask whose kind chooses what runs when the timer fires, with target cast to the matching
 * type. Kinds 1 and 2 behave alike as a download timeout for a TagDownloadThread. Kind 3 sets a
 * map view's render mode to 1, kind 4 asks a zoom animator's view to render, and any other kind
 * ends a location request on a MapLocationManager. scheduleOnce lets a caller run the task once
 * without keeping a Timer.
 */
package app.event;

import android.app.Activity;

import com.synera.api.location.MapLocationManager;
import com.synera.api.logging.LDLog;

import java.util.Timer;
import java.util.TimerTask;

import app.mapdraw.MapGestureListener;
import app.mapdraw.TagDownloadThread;
import app.mapdraw.ZoomAnimator;

import th.go.pridarix.namtang.main.MainActivity;

public final class TaskTimer extends TimerTask {

   public final int kind;

   public final Object target;

   public TaskTimer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /** Runs this task once after delay on a timer of its own, which is cancelled once the task has run. */
   public final void scheduleOnce(long delay) {
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
         @Override
         public void run() {
            try {
               TaskTimer.this.run();
            } finally {
               timer.cancel();
            }
         }
      }, delay);
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 1:
         // While the thread's state is below 3, the timeout is logged and this task is cancelled;
         // cancel only stops further runs of this task and does not touch the thread.
         if (((TagDownloadThread) this.target).state < 3) {
            LDLog.e("download tag timeout!");
            this.cancel();
         }
         break;
         case 2:
         if (((TagDownloadThread) this.target).state < 3) {
            LDLog.e("download tag timeout!");
            this.cancel();
         }
         break;
         case 3:
         ((MapGestureListener) this.target).mapView.setRenderMode(1);
         break;
         case 4:
         ((ZoomAnimator) this.target).view.requestRender("after set zoom animation");
         break;
         default:
         MapLocationManager manager = (MapLocationManager) this.target;
         // Any pending location request is stopped. The warning depends on
         // manager.singleLocationReceived, and its seconds figure is a fixed literal.
         manager.cancelGetCurrentLocation(false);
         if (!manager.singleLocationReceived) {
            StringBuilder message = new StringBuilder("Can not determine current location within ");
            message.append(120L);
            message.append(" seconds.");
            LDLog.w(message.toString());
         }
         break;
      }
   }
}
