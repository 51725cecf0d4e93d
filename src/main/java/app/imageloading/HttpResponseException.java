/*
 * An IOException with a message, thrown by NetworkRequestHandler when an HTTP response is not
 * successful.
 */
package app.imageloading;

import java.io.IOException;

public final class HttpResponseException extends IOException {
    public HttpResponseException(String str) {
        super(str);
    }
}
