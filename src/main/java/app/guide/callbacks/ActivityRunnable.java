/*
 * An RxJava Action that, when run, hands its stored flag to either applyState or resetState of the
 * held GuideActivity, with mode choosing which flag value goes to which method.
 */
package app.guide.callbacks;

import io.reactivex.rxjava3.functions.Action;
import th.go.pridarix.namtang.guide.GuideActivity;

public final class ActivityRunnable implements Action {

    public final int mode;
    public final boolean flag;
    public final GuideActivity activity;

    public ActivityRunnable(boolean flag, GuideActivity activity, int i) {
        this.mode = i;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 sends true to applyState and false to resetState; any other mode swaps them, so
        // true goes to resetState. The flag itself is passed unchanged in every case.
        switch (mode) {
            case 0: {
                GuideActivity guideActivity = activity;
                if (flag) {
                    guideActivity.applyState(flag);
                } else {
                    guideActivity.resetState(flag);
                }
                break;
            }
            default: {
                GuideActivity guideActivity = activity;
                if (flag) {
                    guideActivity.resetState(flag);
                } else {
                    guideActivity.applyState(flag);
                }
                break;
            }
        }
    }
}
