/*
 * Single shared end-array token, built at class load; equality is by identity.
 */
package app.json;

public final class JsonEndArrayToken extends JsonToken {

    public static final JsonEndArrayToken INSTANCE;

    static {
        JsonEndArrayToken token = new JsonEndArrayToken();
        INSTANCE = token;
    }
}
