// Stand-in for the LINE SDK (com.linecorp.linesdk), which is not served on Maven Central and can't be had here.
// It holds only what the app's own code calls.
package com.linecorp.linesdk;

/**
 * What went wrong in a failed call.
 */
public class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
