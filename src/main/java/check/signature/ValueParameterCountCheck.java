/*
 * Checks how many value parameters a descriptor has, taken as the size of W(). The int constructor
 * requires at least that many, and the no-argument one requires exactly two.
 */
package check.signature;

public final class ValueParameterCountCheck extends DescribedCheck {
    // 0: at least count parameters, otherwise exactly count parameters.
    public final int kind;
    public final int count;

    public ValueParameterCountCheck(int i) {
        // The plural s is added only above 1. Example: new ValueParameterCountCheck(1) gives "must
        // have at least 1 value parameter".
        super("must have at least " + i + " value parameter" + (i > 1 ? "s" : ""), 1);
        this.kind = 0;
        this.count = i;
    }

    @Override
    public final boolean check(L5.f_2 descriptor) {
        switch (this.kind) {
            case 0:
                return descriptor.W().size() >= this.count;
            default:
                return descriptor.W().size() == this.count;
        }
    }

    public ValueParameterCountCheck() {
        super("must have exactly 2 value parameters", 1);
        this.kind = 1;
        this.count = 2;
    }
}
