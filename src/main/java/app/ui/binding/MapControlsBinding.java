/*
 * Holds references to the views of one layout, namely buttons, image buttons, a divider and two
 * text inputs, together with the SearchViewModel they are bound to. The constructor stores each
 * view argument in its field, and a concrete binding supplies setViewModel. ButtonStateListener
 * reads the two text inputs and the viewModel field from here whenever the user edits one of those
 * inputs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.SearchViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MapControlsBinding extends ViewDataBinding {

    /**
     * This field is public and mutable; while it is null, ButtonStateListener drops every edit
     * from the two text inputs.
     */
    public SearchViewModel viewModel;

    public final MaterialButton dateText;
    public final MaterialButton sortText;
    public final MaterialButton searchButton;
    public final View divider;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton swapButton;
    public final AppCompatImageButton pickOnMapButton;
    public final AppCompatImageButton clearEndButton;
    public final MaterialButton timeFilterButton;
    public final MaterialButton transferFilterButton;
    public final AppCompatImageButton clearStartButton;
    /**
     * ButtonStateListener writes sortOrder into destinationName and accessibilty into originName, so
     * the two inputs must not be swapped.
     */
    public final TextInputEditText accessibilty;
    public final TextInputEditText sortOrder;
    public final AppCompatImageButton myLocationButton;
    public final MaterialButton operatorFilterButton;
    public final MaterialButton costFilterButton;
    public final MaterialButton filterButton;

    /**
     * The parameter order differs from the field order: backButton comes second, and clearStartButton
     * and sortOrder come before the zoom buttons. Positional callers must follow this list, not
     * the declarations.
     */
    public MapControlsBinding(DataBindingComponent bindingComponent, View root,
                              MaterialButton dateText, AppCompatImageButton backButton,
                              MaterialButton sortText, MaterialButton searchButton,
                              AppCompatImageButton swapButton, AppCompatImageButton pickOnMapButton,
                              AppCompatImageButton clearEndButton, AppCompatImageButton clearStartButton,
                              TextInputEditText sortOrder, MaterialButton timeFilterButton, MaterialButton transferFilterButton,
                              MaterialButton operatorFilterButton, MaterialButton costFilterButton, MaterialButton filterButton,
                              TextInputEditText accessibilty, AppCompatImageButton myLocationButton, View divider) {
        // Passes 7 as the number of local observable slots reserved for registrations made by a
        // concrete binding.
        super(bindingComponent, root, 7);
        this.dateText = dateText;
        this.backButton = backButton;
        this.sortText = sortText;
        this.searchButton = searchButton;
        this.swapButton = swapButton;
        this.pickOnMapButton = pickOnMapButton;
        this.clearEndButton = clearEndButton;
        this.clearStartButton = clearStartButton;
        this.sortOrder = sortOrder;
        this.timeFilterButton = timeFilterButton;
        this.transferFilterButton = transferFilterButton;
        this.operatorFilterButton = operatorFilterButton;
        this.costFilterButton = costFilterButton;
        this.filterButton = filterButton;
        this.accessibilty = accessibilty;
        this.myLocationButton = myLocationButton;
        this.divider = divider;
    }

    /**
     * Left to the concrete binding, which decides how storing a new view model leads to a rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
