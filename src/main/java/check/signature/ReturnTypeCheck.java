package check.signature;

import kotlin.jvm.functions.Function1;

/**
 * Base for checks on a function's return type; the subclass supplies a name for the message and a
 * selector for the expected type.
 */
public abstract class ReturnTypeCheck implements SignatureCheck {
    public final Function1 function;
    public final String message;

    public ReturnTypeCheck(String str, Function1 function) {
        this.function = function;
        // The name is appended, so "Unit" gives the message "must return Unit".
        this.message = "must return ".concat(str);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String invoke(L5.f_2 descriptor) {
        return z5.o_2.b(this, descriptor);
    }

    // The expected return type is selected from the descriptor's builtins and compared with the actual one.
    @Override
    public final boolean check(L5.f_2 descriptor) {
        return m5.j_2.b(descriptor.g, this.function.invoke(g6.e.e(descriptor)));
    }
}
