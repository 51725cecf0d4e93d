/*
 * Holds two parallel arrays of the given size, one for values and one for ThreadLocalElement
 * entries, all null at first.
 */
package app.coroutines;

import app.context.ExecutionContext;
import app.core.ThreadLocalElement;

public final class ThreadState {

    public final Object[] values;
    public final ThreadLocalElement[] elements;

    public ThreadState(ExecutionContext context, int size) {
        values = new Object[size];
        elements = new ThreadLocalElement[size];
    }
}
