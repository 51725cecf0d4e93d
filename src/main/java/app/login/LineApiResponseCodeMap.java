/*
 * Builds a table from each LineApiResponseCode ordinal to a small switch key: SUCCESS gives 1,
 * CANCEL gives 2, and every other constant stays 0.
 */
package app.login;

import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Switch indices for {@link LineApiResponseCode} values.
 */
public abstract class LineApiResponseCodeMap
{
    public static final int[] $SwitchMap$com$linecorp$linesdk$LineApiResponseCode;

    static {
        final int[] ordinals = new int[LineApiResponseCode.values().length];
        // A NoSuchFieldError is swallowed, so if the library lacks a constant its slot stays 0 and
        // class initialisation still succeeds.
        try {
            ordinals[LineApiResponseCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LineApiResponseCode.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$linecorp$linesdk$LineApiResponseCode = ordinals;
    }
}
