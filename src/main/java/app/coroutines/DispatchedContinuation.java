/*
 * Wraps a BaseContinuation in a coroutine that always reports a scope and can hand a result back
 * to that continuation in two ways. One goes through the continuation's interceptor via
 * DispatchedResume.resumeCancellable; the other calls resumeWith directly in the calling thread.
 */
package app.coroutines;

import app.context.ExecutionContext;
import app.continuations.ContinuationUtils;
import app.core.BaseCoroutine;
import app.core.CoroutineUtils;
import app.frames.BaseContinuation;
import app.frames.StackFrame;
import O.FloatRangeCalculator;

import kotlin.coroutines.Continuation;

public class DispatchedContinuation extends BaseCoroutine implements StackFrame {

    public final BaseContinuation continuation;

    public DispatchedContinuation(ExecutionContext context, BaseContinuation continuation) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean hasScope() {
        return true;
    }

    @Override
    public final StackFrame callerFrame() {
        // The wrapped continuation is exposed as the caller frame only when
        // FloatRangeCalculator.isStackFrame accepts it; otherwise the frame chain ends here with
        // null.
        if (FloatRangeCalculator.isStackFrame(continuation)) {
            return continuation;
        }
        return null;
    }

    @Override
    public void resumeDispatched(Object obj) {
        Continuation intercepted = ContinuationUtils.intercepted(continuation);
        DispatchedResume.resumeCancellable(CoroutineUtils.toResult(obj), intercepted);
    }

    @Override
    public void resumeDirect(Object obj) {
        continuation.resumeWith(CoroutineUtils.toResult(obj));
    }
}
