/*
 * Single shared end-object token, created once; equal only to this instance.
 */
package app.json;

public final class JsonEndObjectToken extends JsonToken {

    public static final JsonEndObjectToken INSTANCE;

    static {
        JsonEndObjectToken token = new JsonEndObjectToken();
        INSTANCE = token;
    }
}
