/*
 * Two shared checks on the list returned by W(). NO_VALUE_PARAMETERS passes only when the list is
 * empty, and SINGLE_VALUE_PARAMETER only when it has exactly one element.
 */
package check.signature;

public final class ValueParameterPresenceCheck extends DescribedCheck {
    public static final ValueParameterPresenceCheck NO_VALUE_PARAMETERS = new ValueParameterPresenceCheck("must have no value parameters", 0);
    public static final ValueParameterPresenceCheck SINGLE_VALUE_PARAMETER = new ValueParameterPresenceCheck("must have a single value parameter", 1);
    public final int kind;

    public ValueParameterPresenceCheck(String str, int i) {
        super(str, 1);
        this.kind = i;
    }

    @Override
    public final boolean check(L5.f_2 descriptor) {
        // Any kind other than 0 is treated as the single-parameter case.
        switch (this.kind) {
            case 0:
                return descriptor.W().isEmpty();
            default:
                return descriptor.W().size() == 1;
        }
    }
}
