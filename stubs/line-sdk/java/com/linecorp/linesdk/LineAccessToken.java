// Stand-in for the LINE SDK (com.linecorp.linesdk), which is not served on Maven Central and can't be had here.
// It holds only what the app's own code calls.
package com.linecorp.linesdk;

/**
 * A LINE access token.
 */
public class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
