/*
 * Provides three shared two-argument functions, chosen by kind, that combine a running state with
 * one ContextElement: kind 0 counts ThreadLocalElement instances, kind 1 keeps the first
 * ThreadLocalElement met, and kind 2 hands back the ThreadState it receives.
 */
package app.coroutines;

import app.context.ContextElement;
import app.core.ThreadLocalElement;
import app.runtime.Lambda;

import kotlin.jvm.functions.Function2;

public final class FoldFunction extends Lambda implements Function2 {
    public final int kind;
    public static final FoldFunction countFold = new FoldFunction(2, 0);
    public static final FoldFunction findFold = new FoldFunction(2, 1);
    public static final FoldFunction stateFold = new FoldFunction(2, 2);

    public FoldFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object value) {
        switch (this.kind) {
            case 0:
                // Any state that is not an Integer counts as 1, and elements that are not
                // thread-local leave the state untouched. Starting from 0, the first thread-local
                // element is returned itself rather than a number; a second one then reads that
                // non-Integer state as 1 and yields 2, and a third yields 3.
                int intValue = 1;
                ContextElement contextElement = (ContextElement) value;
                if (!(contextElement instanceof ThreadLocalElement)) {
                    return state;
                }
                if (state instanceof Integer) {
                    intValue = ((Number) state).intValue();
                }
                if (intValue == 0) {
                    return contextElement;
                }
                return Integer.valueOf(intValue + 1);
            case 1:
                ThreadLocalElement result = (ThreadLocalElement) state;
                ContextElement candidate = (ContextElement) value;
                // Once a result is held, later candidates are ignored; before that,
                // non-thread-local candidates keep the result null.
                if (result == null) {
                    if (candidate instanceof ThreadLocalElement) {
                        result = (ThreadLocalElement) candidate;
                    } else {
                        result = null;
                    }
                }
                return result;
            default:
                ThreadState threadState = (ThreadState) state;
                ContextElement element = (ContextElement) value;
                return threadState;
        }
    }
}
