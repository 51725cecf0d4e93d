package scheduler;

import android.os.Handler;

import G4.Disposable;

import r5.C_2;

/**
 * Wraps a {@link Runnable} that will be scheduled to run on a {@link Handler}.
 */
public final class ScheduledRunnable implements Runnable, Disposable {
  public final Handler handler;
  public final Runnable delegate;

  public ScheduledRunnable(Handler handler, Runnable delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }

  @Override
  public final void dispose() {
    handler.removeCallbacks(this);
  }

  @Override
  public final void run() {
    // Throwables from the task are caught and passed to C_2.T, so none escapes into the handler's
    // looper.
    try {
      delegate.run();
    } catch (Throwable t) {
      C_2.T(t);
    }
  }
}
