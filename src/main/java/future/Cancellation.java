package future;

/**
 * Holds the cause of a cancellation.
 */
public final class Cancellation {

    /**
     * Shared instance created with the flag off; null when shared instances are disabled.
     */
    public static Cancellation cancelled;

    /**
     * Shared instance created with the flag on; null when shared instances are disabled.
     */
    public static Cancellation failed;

    static {
        // With distinctCancellations on, no shared instance exists. Otherwise one pair with a null
        // cause is created once at class load.
        if (FutureBase.distinctCancellations) {
            cancelled = null;
            failed = null;
        } else {
            cancelled = new Cancellation(null, false);
            failed = new Cancellation(null, true);
        }
    }

    public final Throwable cause;

    /**
     * Creates a {@link Cancellation}.
     *
     * @param cause       the cause of the cancellation
     * @param interrupted flag that is not stored
     */
    public Cancellation(Throwable cause, boolean interrupted) {
        // Because interrupted is dropped, cancelled and failed differ only by identity.
        this.cause = cause;
    }
}
