package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TicketListBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar progressBar;
    /**
     * The types of the includes are fixed by these declarations: includedTicket is a
     * SearchInputBinding and includedHeader is a TicketHeaderBinding.
     */
    public final SearchInputBinding includedTicket;
    public final TicketHeaderBinding includedHeader;

    public TicketListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView logoImage, ConstraintLayout contentLayout, AppCompatTextView titleText, RecyclerView recyclerView, ContentLoadingProgressBar progressBar, SearchInputBinding includedTicket, TicketHeaderBinding includedHeader) {
        // The 2 matches the two included bindings, which TicketListBindingImpl.j handles as local
        // fields 0 and 1.
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.includedTicket = includedTicket;
        this.includedHeader = includedHeader;
    }
}
