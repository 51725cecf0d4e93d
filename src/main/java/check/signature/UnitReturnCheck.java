/*
 * Shared ReturnTypeCheck whose message is "must return Unit". It uses ReturnTypeSelectors.UNIT to
 * pick the expected type.
 */
package check.signature;

import kotlin.jvm.functions.Function1;

public final class UnitReturnCheck extends ReturnTypeCheck {
    public static final UnitReturnCheck INSTANCE = new UnitReturnCheck("Unit", ReturnTypeSelectors.UNIT);

    public UnitReturnCheck(String str, Function1 function) {
        super(str, function);
    }
}
