// Stand-in for the LINE SDK (com.linecorp.linesdk), which is not served on Maven Central and can't be had here.
// It holds only what the app's own code calls.
package com.linecorp.linesdk;

/**
 * The outcome of a LINE API call.
 */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
