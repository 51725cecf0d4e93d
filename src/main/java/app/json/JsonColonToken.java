/*
 * Single shared colon token, built at class load; equal only to itself.
 */
package app.json;

public final class JsonColonToken extends JsonToken {

    public static final JsonColonToken INSTANCE;

    static {
        JsonColonToken token = new JsonColonToken();
        INSTANCE = token;
    }
}
