/*
 * Base type for the lexer's tokens. Equality is identity, except that two value tokens also match
 * when their payloads are equal. Hash codes come from the class alone. normalize collapses any
 * value token to the shared null value, and toString yields the readable text used to describe a
 * token.
 */
package app.json;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonToken {

    @Override
    public final boolean equals(Object other) {
        // Object.equals is identity, so non-value tokens are equal only when they are the same
        // instance.
        boolean isSame = super.equals(other);
        if (isSame) {
            return true;
        }
        if ((this instanceof JsonValue) ) {
            if(other instanceof JsonValue){
                JsonValue token = (JsonValue) this;
                Object otherValue = ((JsonValue) other).value;
                boolean valuesEqual = Intrinsics.areEqual(token.value, otherValue);
                if(valuesEqual){
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every token of one class shares a hash code, so value tokens with different payloads
        // always collide.
        return getClass().hashCode();
    }

    /**
     * Any value token, whatever its payload, becomes JsonNullValue.EMPTY, and every other token
     * returns itself; two normalized tokens then differ only by kind.
     */
    public final JsonToken normalize() {
        JsonToken token = this;
        if (this instanceof JsonValue) {
                token = JsonNullValue.EMPTY;
        }
        return token;
    }

    @Override
    public final String toString() {
        String text;
        if (this instanceof JsonValue && !(this instanceof JsonNullValue)) {
            Object value = ((JsonValue) this).value;
            if(value instanceof String){
                // String payloads are wrapped in double quotes, so abc prints as "abc"; other
                // payloads go through String.valueOf, so a null payload in a plain JsonValue
                // prints as null.
                text = '\"' + ((String) ((JsonValue) this).value) + "\"";

            }else{
                text = String.valueOf(value);
            }

        }else if (this instanceof JsonNullValue) {
            // JsonNullValue prints as the phrase a value rather than as null.
            text = "a value";
        } else if (this instanceof JsonBeginObjectToken) {
            text = "{";
        } else if (this instanceof JsonEndObjectToken) {
            text = "}";
        }else if (this instanceof JsonBeginArrayToken) {
            text = "[";

        }else if (this instanceof JsonEndArrayToken) {
            text = "]";

        }else if (this instanceof JsonCommaToken) {
            text = ",";
        }else if (this instanceof JsonColonToken) {
            text = ":";

        }else{
            // Any token subclass not handled above throws NoWhenBranchMatchedException, so a new
            // token kind needs its own branch here.
            boolean isEof = this instanceof JsonEofToken;
            if(!isEof){
                throw new NoWhenBranchMatchedException();
            }
            text = "EOF";
        }

        return text;
    }
}
