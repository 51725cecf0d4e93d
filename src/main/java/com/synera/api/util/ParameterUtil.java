package com.synera.api.util;

/**
 * GET parameters that the SDK adds to layer requests.
 */
public final class ParameterUtil {
    public static final String PARAMETER_TIMESTAMP = "timestamp";

    private ParameterUtil() {
    }

    /**
     * The current time in seconds, rounded down to a step of the given days, hours and minutes,
     * so that requests within one step share a URL (and a cache entry). (0, 0, 1) steps by a
     * minute; a zero step gives the time itself.
     */
    public static String getTimestamp(int days, int hours, int minutes) {
        long stepSeconds = ((days * 24L + hours) * 60L + minutes) * 60L;
        long now = System.currentTimeMillis() / 1000L;
        if (stepSeconds > 0) {
            now -= now % stepSeconds;
        }
        return String.valueOf(now);
    }
}
