/*
 * RxJava Action that updates a guideline on a MainActivity, with kind and enable choosing the
 * method. Kind 0 calls adjustGuideline(true) when enabling and setSheetGuideline(false) otherwise.
 * Any other kind swaps them: setSheetGuideline(true) when enabling and adjustGuideline(false)
 * otherwise.
 */
package app.event;

import io.reactivex.rxjava3.functions.Action;

import th.go.pridarix.namtang.main.MainActivity;

public final class ToggleRunnable implements Action {
    public final boolean enable;
    public final int kind;
    public final MainActivity activity;
    public ToggleRunnable(boolean enable, MainActivity activity, int kind) {
        this.kind = kind;
        this.enable = enable;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch(kind) {
            case 0:
                if (this.enable) {
                    activity.adjustGuideline(this.enable);
                } else {
                    activity.setSheetGuideline(this.enable);
                }
                break;
            default:
                if (this.enable) {
                    activity.setSheetGuideline(this.enable);
                } else {
                    activity.adjustGuideline(this.enable);
                }
        }
    }
}
