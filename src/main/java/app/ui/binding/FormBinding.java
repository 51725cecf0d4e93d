package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import i8.SyneraViewModel;

/**
 * Base for the form layout binding. The concrete subclass observes three local fields (the count
 * passed to super) and implements setViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatSpinner category;
    public final MaterialButton cancel;
    public final TextInputEditText name;
    public final TextInputEditText note;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView image;
    public final ConstraintLayout rootLayout;
    public final MaterialButton save;
    public final ScrollView scrollView;
    public SyneraViewModel viewModel;

    /**
     * Views are positional and must arrive in exactly this order. Swapping two arguments of the
     * same type, such as the buttons or the text fields, compiles but wires the wrong view.
     */
    public FormBinding(DataBindingComponent bindingComponent, View root, MaterialButton materialButton, MaterialButton materialButton2, ScrollView scrollView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ContentLoadingProgressBar contentLoadingProgressBar, AppCompatSpinner appCompatSpinner, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        super(root, 3, bindingComponent);
        this.cancel = materialButton;
        this.save = materialButton2;
        this.scrollView = scrollView;
        this.rootLayout = constraintLayout;
        this.image = appCompatImageView;
        this.progressBar = contentLoadingProgressBar;
        this.category = appCompatSpinner;
        this.name = textInputEditText;
        this.note = textInputEditText2;
    }

    public abstract void setViewModel(SyneraViewModel viewModel);
}
