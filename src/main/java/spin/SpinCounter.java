package spin;

// Counts loop iterations until stopped is set from another thread.
public final class SpinCounter implements Runnable {
    /**
     * Both fields are volatile so each thread sees the other's latest writes.
     */
    public volatile int count;
    public volatile boolean stopped;
    @Override
    public void run() {
        // The volatile flag is re-read on every pass, so a write from another thread ends the
        // loop.
        while (!stopped) {
            count++;
        }
    }
}
