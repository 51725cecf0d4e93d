package httputil;

/**
 * The network timeout that RemoteModule gives both the connect and the read phase, in seconds.
 */
public final class TimeoutUtil {
    private TimeoutUtil() {
    }

    public static long defaultTimeout() {
        return 30;
    }
}
