/*
 * Creates, when this class is first initialised, the single HandlerScheduler bound to the main
 * Looper, so tasks posted through it run on the main thread.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulerHolder {
  public static final HandlerScheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
