/*
 * Exposes the main-thread HandlerScheduler through a null-checked static getter. The value is read
 * once during class initialisation, so any failure surfaces then.
 */
package scheduler;

public abstract class SchedulerProvider {
  public static final HandlerScheduler SCHEDULER;

  static {
    HandlerScheduler scheduler;
    try {
      scheduler = MainSchedulerHolder.MAIN_SCHEDULER;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable t) {
      // Any Throwable from reading the holder or from the null check is handed to T4.c.a, and its
      // result is thrown from the static initialiser.
      throw T4.c.a(t);
    }
    SCHEDULER = scheduler;
  }

  public static HandlerScheduler getScheduler() {
    HandlerScheduler scheduler = SCHEDULER;
    if (scheduler != null) {
      return scheduler;
    }
    // Unreachable in practice, because the static block already rejects a null scheduler, but it
    // keeps the getter's non-null contract explicit.
    throw new NullPointerException("scheduler == null");
  }
}
