package future;

/**
 * Tracks a waiting thread and the next waiter.
 */
public final class Waiter {
    /**
     * Uses the marker constructor, so creating it reads no helper and records no thread. Its
     * thread stays null.
     */
    public static final Waiter sentinel = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Constructor for all other waiters.
     */
    public Waiter() {
        // This goes through FutureBase.helper, so helper must be set before any non-sentinel
        // waiter is created.
        FutureBase.helper.setThread(this, Thread.currentThread());
    }

    /**
     * Constructor for the {@link #sentinel} only; does not set thread.
     */
    public Waiter(int marker) {
    }
}
