/*
 * A click listener that holds a view holder, an item and a payload as plain objects and acts on
 * them according to its type. For type 0 it treats them as a stop row, its guide instruction and
 * its stop view model, and asks the row adapter's location delegate to show the instruction's
 * trip. All other types return without doing anything.
 */
package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.callbacks.GuideFragment2;
import app.listeners.ListAdapter;

import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class StopClickListener implements View.OnClickListener {

    // 0: a stop row opens its trip
    public final int type;

    /**
     * The holder, item and payload are kept untyped, and type 0 casts them back. Pairing type 0
     * with other objects throws ClassCastException on the first click.
     */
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
                // A click is ignored if the holder has no adapter assigned yet, or if the adapter
                // has no location delegate.
                if (!(listAdapter == null || listAdapter.getLocationDelegate() == null)) {
                    GuideFragment2 guideFragmentController = listAdapter.getLocationDelegate();
                    Integer tripId = guideInstruction.getTripId();
                    // A missing trip id is sent as 0. For example, a null tripId with the stop
                    // name "A" calls showTrip(0, "A", null, null).
                    guideFragmentController.showTrip(tripId != null ? tripId.intValue() : 0, stopViewModel.getName(), null, null);
                    return;
                }
                return;
            default:
                // The other role of this merged listener toggled a LINE SDK share-target row
                // (com.linecorp.linesdk.dialog.internal); that SDK is not part of this build.
                return;
        }
    }
}
