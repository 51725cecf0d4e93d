/*
 * Scheduler that runs tasks on one Android Handler. createWorker gives each caller a HandlerWorker
 * on the same handler, and scheduleDirect posts a single task, returning the wrapper whose dispose
 * removes it.
 */
package scheduler;

import E4.j_2;
import E4.k_2;

import android.os.Handler;

import G4.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends k_2 {

  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public final j_2 createWorker() {
    return new HandlerWorker(handler);
  }

  @Override public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {

    if (unit == null) throw new NullPointerException("unit == null");

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // The delay is converted to milliseconds, so 2 SECONDS posts with 2000. These posts carry no
    // token, so only the returned wrapper can cancel them.
    handler.postDelayed(scheduled, unit.toMillis(delay));

    // The returned Disposable is the posted runnable itself, so disposing it calls removeCallbacks
    // on exactly that instance.
    return scheduled;
  }
}
