/*
 * Single shared comma token, created once; compared to others by identity.
 */
package app.json;

public final class JsonCommaToken extends JsonToken {

    public static final JsonCommaToken INSTANCE;

    static {
        JsonCommaToken token = new JsonCommaToken();
        INSTANCE = token;
    }
}
