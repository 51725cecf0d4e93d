/*
 * Worker that posts tasks to its handler as messages tagged with the worker itself. dispose can
 * then drop every pending task of this worker in one call, while other workers on the same handler
 * keep theirs. After dispose, schedule posts nothing new.
 */
package scheduler;

import E4.j_2;

import android.os.Handler;
import android.os.Message;

import G4.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * A worker associated with a specific handler instance.
 */
public final class HandlerWorker extends j_2 {

  public final Handler handler;
  /**
   * Volatile so that a dispose on another thread is seen by the checks in schedule.
   */
  public volatile boolean disposed;

  public HandlerWorker(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
    J4.b_2 disposable = J4.b_2.INSTANCE;
    if (unit == null) throw new NullPointerException("unit == null");
    // Once disposed, nothing is posted and the shared J4.b_2.INSTANCE is returned instead of a
    // cancellable task.
    if (disposed) return disposable;

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    Message message = Message.obtain(handler, scheduled);
    // Message.obtain sets the runnable as the message callback, so the handler runs it when the
    // message is delivered.
    message.obj = this; // Used as token for batch disposal of this worker's runnables.

    handler.sendMessageDelayed(message, unit.toMillis(delay));

    // Checked again after sending because dispose may run between the first check and
    // sendMessageDelayed; the just-sent task is then removed so it cannot outlive the worker.
    if (disposed) {
      handler.removeCallbacks(scheduled);
      return disposable;
    }

    return scheduled;
  }

  @Override
  public final void dispose() {
    disposed = true;
    // Removes every pending callback and message whose obj is this worker, which covers all tasks
    // sent by schedule.
    handler.removeCallbacksAndMessages(this /* token */);
  }
}
