/*
 * Single shared end-of-input token, built at class load; compared by identity.
 */
package app.json;

public final class JsonEofToken extends JsonToken {

    public static final JsonEofToken INSTANCE;

    static {
        JsonEofToken token = new JsonEofToken();
        INSTANCE = token;
    }
}
