/*
 * Value token with a null payload; EMPTY is the shared instance, and JsonToken.normalize maps any
 * value token to it.
 */
package app.json;

public final class JsonNullValue extends JsonValue {

    public static final JsonNullValue EMPTY;

    public JsonNullValue(Object value) {
        super(value);
    }

    static {
        JsonNullValue instance = new JsonNullValue(null);
        EMPTY = instance;
    }
}
