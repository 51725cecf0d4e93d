/*
 * A Runnable that scrolls a TripMapFragment's list: mode 0, from the Integer constructor, scrolls
 * to that position; mode 1, from the List constructor, scrolls to the first stop item whose stop
 * type and sequence are both 1.
 */
package app.guide.callbacks;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class DelayedTask implements Runnable {

    public final int mode;
    public final Object value;
    public final TripMapFragment viewModel;

    public DelayedTask(TripMapFragment viewModel, Integer value) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.value = value;
    }

    public DelayedTask(List list, TripMapFragment viewModel) {
        this.mode = 1;
        this.value = list;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Integer position = (Integer) value;
                // A null position throws here rather than scrolling.
                Intrinsics.checkNotNull(position);
                int pos = position.intValue();
                viewModel.scrollToPosition(pos);
                break;
            }
            default: {
                List list = (List) value;
                Intrinsics.checkNotNull(list);
                // idx counts the items passed before the match, and running off the end sets it to
                // -1; for example, with a header item, a type-1 stop at sequence 2 and a type-1
                // stop at sequence 1, idx ends at 2.
                Iterator<BaseListViewModel> iterator = list.iterator();
                int idx = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        idx = -1;
                        break;
                    }
                    BaseListViewModel item = iterator.next();
                    if (item instanceof StopViewModel && ((StopViewModel) item).getStopType() == 1 && ((StopViewModel) item).getSequence() == 1) {
                        break;
                    }
                    idx++;
                }

                Number pos = idx;
                // No match, including an empty list, leaves pos null and skips the scroll.
                if (idx == -1) {
                    pos = null;
                }
                if (pos != null) {
                    int position = pos.intValue();
                    viewModel.scrollToPosition(position);
                }
                break;
            }
        }
    }
}
