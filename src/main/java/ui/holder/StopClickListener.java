package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.callbacks.GuideFragment2;
import app.listeners.ListAdapter;

import com.linecorp.linesdk.dialog.internal.TargetListAdapter;
import com.linecorp.linesdk.dialog.internal.TargetUser;

import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

/**
 * One click listener serves two unrelated lists. The holder, item and payload must have the types
 * the chosen branch casts them to, or onClick throws a ClassCastException.
 */
public final class StopClickListener implements View.OnClickListener {

    // 0: a stop row opens its trip; otherwise a share target is toggled
    public final int type;

    public StopClickListener(RecyclerView.ViewHolder stopViewHolder, Object guideInstruction, Object stopViewModel, int type) {
        this.type = type;
        this.holder = stopViewHolder;
        this.item = guideInstruction;
        this.payload = stopViewModel;
    }

    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StopViewHolder stopViewHolder = (StopViewHolder) this.holder;
                GuideInstruction guideInstruction = (GuideInstruction) this.item;
                StopViewModel stopViewModel = (StopViewModel) this.payload;
                ListAdapter listAdapter = stopViewHolder.stopCallbacks;
                // Without an adapter or a flow controller, the click is ignored.
                if (!(listAdapter == null || listAdapter.flowController == null)) {
                    GuideFragment2 guideFragmentController = listAdapter.flowController;
                    Integer tripId = guideInstruction.getTripId();
                    // A missing trip id is passed on as 0.
                    guideFragmentController.showTrip(tripId != null ? tripId.intValue() : 0, stopViewModel.name, null, null);
                    return;
                }
                return;
            default:
                TargetListAdapter.TargetViewHolder targetViewHolder = (TargetListAdapter.TargetViewHolder) this.holder;
                TargetUser targetUser = (TargetUser) this.item;
                TargetListAdapter.OnSelectedChangeListener onSelectedChangeListener = (TargetListAdapter.OnSelectedChangeListener) this.payload;
                int i = TargetListAdapter.TargetViewHolder.z;
                targetViewHolder.getClass();
                // Flips the selection and applies the same value to the row, the user and the
                // listener. The listener is told last, after the state is set.
                boolean selected = !targetUser.getSelected();
                targetViewHolder.t.setSelected(selected);
                targetUser.setSelected(selected);
                targetViewHolder.v.setChecked(selected);
                onSelectedChangeListener.onSelected(targetUser, selected);
                return;
        }
    }
}
