/*
 * Abstract binding for a list screen. It stores a root layout, a status icon, layout and text, a
 * RecyclerView, a progress bar and two included bindings. It also resolves two views that are not
 * constructor parameters. Several parameters are renamed on the way in, so callers use the field
 * names.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.callbacks.StopListView;
import app.guide.callbacks.TripHeaderView;
import th.go.pridarix.namtang.R;

public abstract class TicketListBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView statusIcon;
    public final ConstraintLayout statusLayout;
    public final AppCompatTextView statusText;
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar loadingView;
    public final SearchInputBinding includedTicket;
    public final TicketHeaderBinding includedHeader;
    /**
     * The trip screen's views (TripMapFragment), bound to no expression: the header found by id,
     * and the list itself as a StopListView.
     */
    public final TripHeaderView tripHeader;
    public final StopListView stopListView;

    public TicketListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView logoImage, ConstraintLayout contentLayout, AppCompatTextView titleText, RecyclerView recyclerView, ContentLoadingProgressBar progressBar, SearchInputBinding includedTicket, TicketHeaderBinding includedHeader) {
        // Two observable slots, matching the two included bindings that TicketListBindingImpl
        // listens to.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        // logoImage, contentLayout, titleText and progressBar are stored as statusIcon,
        // statusLayout, statusText and loadingView.
        this.statusIcon = logoImage;
        this.statusLayout = contentLayout;
        this.statusText = titleText;
        this.recyclerView = recyclerView;
        this.loadingView = progressBar;
        this.includedTicket = includedTicket;
        this.includedHeader = includedHeader;
        // Looked up under root at construction. The field is null when no view has that id, and
        // construction fails if the found view is not a TripHeaderView.
        this.tripHeader = root.findViewById(R.id.tripHeader);
        // The cast throws ClassCastException at construction if the RecyclerView passed in is not
        // a StopListView.
        this.stopListView = (StopListView) recyclerView;
    }
}
