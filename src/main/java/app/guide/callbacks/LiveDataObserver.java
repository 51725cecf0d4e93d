/*
 * A LiveData observer for GuideFragment2 whose mode picks how a change is handled: mode 0 passes a
 * trip list to the fragment's tripListener, mode 2 passes a guide list to the host, mode 1
 * schedules a DispatchRunnable with a route count, and any other mode applies a StopWaitingTime.
 * For a waiting time it updates the matching stop rows in the fragment's view model items, then
 * records it on the host activity and copies it onto the matching guide instructions. Each
 * listener step is skipped when that listener is null.
 */
package app.guide.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.callbacks.DispatchRunnable;
import app.event.ListListener;
import kotlin.jvm.internal.Intrinsics;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.guide.StopWaitingTime;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class LiveDataObserver implements Observer {

    public final int mode;
    public final GuideFragment2 fragment;

    public LiveDataObserver(GuideFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0: {
                List tripList = (List) data;
                ListListener tripListener = fragment.tripListener;
                if (tripListener != null) {
                    Intrinsics.checkNotNull(tripList);
                    tripListener.onListChanged(tripList);
                }
                break;
            }
            case 1: {
                Integer routeCount = (Integer) data;
                // Run half a second later on the main thread
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(28, fragment, routeCount), 500L);
                break;
            }
            case 2: {
                List guideList = (List) data;
                ListenerCallbacks hostCallback = fragment.hostListener;
                // hostListener must be a GuideActivity, as it is cast to one here and in the
                // waiting-time path.
                if (hostCallback != null) {
                    Intrinsics.checkNotNull(guideList);
                    ((GuideActivity) hostCallback).onListChanged(guideList);
                }
                break;
            }
            default: {
                StopWaitingTime stopWaitingTime = (StopWaitingTime) data;
                // Nothing happens when the value or its currentWaitingTime is null;
                // minWaitingTime, read into minStopId, is what gets matched against stop ids.
                if (stopWaitingTime != null) {
                    int minStopId = stopWaitingTime.minWaitingTime;
                    Number newWaitingTime = stopWaitingTime.currentWaitingTime;
                    int maxStopId = stopWaitingTime.maxWaitingTime;
                    if (newWaitingTime != null) {
                        int waitingTime = newWaitingTime.intValue();
                        List<BaseListViewModel> items = (List) fragment.getViewModel().items.getValue();
                        if (items != null) {
                            Iterator<BaseListViewModel> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                BaseListViewModel item = iterator.next();
                                if (item instanceof StopViewModel) {
                                    StopViewModel stopItem = (StopViewModel) item;
                                    Integer itemStopId = stopItem.getId();
                                    if (itemStopId != null && itemStopId.intValue() == minStopId) {
                                        // The count shows only when maxWaitingTime is 1 and the
                                        // time is not 0; for example min 12, max 1, current 5 sets
                                        // stop 12's count to 5, while max 2 or current 0 clears it
                                        // to null.
                                        stopItem.setCount((maxStopId == 1 && waitingTime != 0) ? Integer.valueOf(waitingTime) : null);
                                        // Tells data binding which property changed so the bound
                                        // row redraws.
                                        stopItem.notifyPropertyChanged(49);
                                    }
                                }
                            }
                        }
                        ListenerCallbacks hostCallback = fragment.hostListener;
                        if (hostCallback != null) {
                            GuideActivity guideActivity = (GuideActivity) hostCallback;
                            // Each waiting time with a non-null current value is appended to the
                            // activity's waitingTimes, even when the stop items list is null.
                            guideActivity.waitingTimes.add(stopWaitingTime);
                            GuideItemViewModel guideItemViewModel = guideActivity.guideItem;
                            if (guideItemViewModel != null) {
                                List<GuideInstruction> instructions = guideItemViewModel.getGuideList();
                                if (instructions != null) {
                                    Iterator<GuideInstruction> it2 = instructions.iterator();
                                    while (it2.hasNext()) {
                                        GuideInstruction instruction = it2.next();
                                        Integer instructionId = instruction.getStopId();
                                        if (instructionId == null || instructionId.intValue() != minStopId) {
                                            continue;
                                        }
                                        Integer newTime = stopWaitingTime.currentWaitingTime;
                                        // currentWaitingTime is non-null here, so a matching
                                        // instruction's interval becomes that time, or null when
                                        // it is 0, the same zero rule as the stop count.
                                        instruction.setInterval((newTime == null || newTime.intValue() != 0) ? stopWaitingTime.currentWaitingTime : null);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
