// Stand-in for the LINE SDK (com.linecorp.linesdk), which is not served on Maven Central and can't be had here.
// It holds only what the app's own code calls.
package com.linecorp.linesdk;

/**
 * The credential of a successful login.
 */
public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
