/*
 * Abstract binding for the report form layout. It holds the form's views as final fields: category
 * spinner, photo button and preview, title and detail inputs, progress bar, container, scroll view
 * and send button. It also declares the view model setter that a concrete binding implements. The
 * constructor reserves 3 observable local fields in ViewDataBinding for that subclass's
 * registrations.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatSpinner categorySpinner;
    public final MaterialButton btnAddPhoto;
    public final TextInputEditText txtTitle;
    public final TextInputEditText txtDetail;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView imgPhoto;
    public final ConstraintLayout container;
    public final MaterialButton btnSend;
    public final ScrollView scrollView;
    public SyneraViewModel viewModel;

    public FormBinding(DataBindingComponent bindingComponent, View root, MaterialButton materialButton, MaterialButton materialButton2, ScrollView scrollView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ContentLoadingProgressBar contentLoadingProgressBar, AppCompatSpinner appCompatSpinner, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        // Arguments are stored in the order they are passed: the first MaterialButton becomes
        // btnAddPhoto and the second becomes btnSend, so callers must keep that order.
        super(bindingComponent, root, 3);
        this.btnAddPhoto = materialButton;
        this.btnSend = materialButton2;
        this.scrollView = scrollView;
        this.container = constraintLayout;
        this.imgPhoto = appCompatImageView;
        this.progressBar = contentLoadingProgressBar;
        this.categorySpinner = appCompatSpinner;
        this.txtTitle = textInputEditText;
        this.txtDetail = textInputEditText2;
    }

    public abstract void setViewModel(SyneraViewModel viewModel);

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so view_report_form must be bound to a
        // FormBinding subclass, or the call fails with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_report_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
