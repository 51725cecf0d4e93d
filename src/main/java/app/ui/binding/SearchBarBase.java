/*
 * Abstract search bar binding that stores a DrawerLayout, an edit text and a mutable viewModel
 * field. SearchBarBinding writes the field in setVariable and reads it in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import search.HistoryViewModel;

public abstract class SearchBarBase extends ViewDataBinding {
    public HistoryViewModel viewModel;
    public final DrawerLayout drawerLayout;
    public final AppCompatEditText searchEditText;

    public SearchBarBase(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, AppCompatEditText searchEditText) {
        // One observable slot, which SearchBarBinding uses for the view model's live data.
        super(bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.searchEditText = searchEditText;
    }
}
