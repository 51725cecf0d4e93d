/*
 * Single shared begin-array token, built at class load; token equality is by identity.
 */
package app.json;

public final class JsonBeginArrayToken extends JsonToken {

    public static final JsonBeginArrayToken INSTANCE;

    static {
        JsonBeginArrayToken token = new JsonBeginArrayToken();
        INSTANCE = token;
    }
}
