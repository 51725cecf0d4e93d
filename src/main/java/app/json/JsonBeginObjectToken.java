/*
 * Single shared begin-object token, created once; equality with it is by identity.
 */
package app.json;

public final class JsonBeginObjectToken extends JsonToken {

    public static final JsonBeginObjectToken INSTANCE;

    static {
        JsonBeginObjectToken token = new JsonBeginObjectToken();
        INSTANCE = token;
    }
}
