/*
 * Token carrying a parsed payload; JsonToken.equals compares value tokens by this payload.
 */
package app.json;

public class JsonValue extends JsonToken {
    public final Object value;
    public JsonValue(Object value) {
        this.value = value;
    }
}
