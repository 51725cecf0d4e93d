package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.PlaceViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the map control panel. It only stores views, and viewModel stays null until
 * setViewModel runs.
 */
public abstract class MapControlsBinding extends ViewDataBinding {

    public PlaceViewModel viewModel;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final MaterialButton deleteButton;
    public final View divider;
    public final AppCompatImageButton locateButton;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton panLeftButton;
    public final AppCompatImageButton panRightButton;
    public final MaterialButton zoomInButton;
    public final MaterialButton zoomOutButton;
    public final AppCompatImageButton backButton;
    /**
     * ButtonStateListener writes searchField into errorMessage and queryField into showLoading, so
     * the two inputs must not be swapped.
     */
    public final TextInputEditText queryField;
    public final TextInputEditText searchField;
    public final AppCompatImageButton clearButton;
    public final MaterialButton resetButton;
    public final MaterialButton compassButton;
    public final MaterialButton saveButton;

    /**
     * The parameter order differs from the field order: locateButton comes second, and backButton
     * and searchField come before the zoom buttons. Positional callers must follow this list, not
     * the declarations.
     */
    public MapControlsBinding(DataBindingComponent bindingComponent, View root,
                              MaterialButton cancelButton, AppCompatImageButton locateButton,
                              MaterialButton confirmButton, MaterialButton deleteButton,
                              AppCompatImageButton menuButton, AppCompatImageButton panLeftButton,
                              AppCompatImageButton panRightButton, AppCompatImageButton backButton,
                              TextInputEditText searchField, MaterialButton zoomInButton, MaterialButton zoomOutButton,
                              MaterialButton resetButton, MaterialButton compassButton, MaterialButton saveButton,
                              TextInputEditText queryField, AppCompatImageButton clearButton, View divider) {
        super(root, 7, bindingComponent);
        this.cancelButton = cancelButton;
        this.locateButton = locateButton;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.menuButton = menuButton;
        this.panLeftButton = panLeftButton;
        this.panRightButton = panRightButton;
        this.backButton = backButton;
        this.searchField = searchField;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.resetButton = resetButton;
        this.compassButton = compassButton;
        this.saveButton = saveButton;
        this.queryField = queryField;
        this.clearButton = clearButton;
        this.divider = divider;
    }

    public abstract void setViewModel(PlaceViewModel viewModel);
}
