/*
 * Declares the abstract binding for the history row layout, view_history. It holds the root
 * ConstraintLayout, the icon and the title views, and declares one observable slot that the
 * subclass's setViewModel fills with the HistoryItemViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    /**
     * Holds the last view model passed to setViewModel; the subclass's executeBindings reads it,
     * and it may be null.
     */
    public HistoryItemViewModel viewModel;

    public HistoryItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView iconImage, AppCompatTextView titleText) {
        // The 1 passed to super reserves observable slot 0 for the view model.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(HistoryItemViewModel viewModel);

    /**
     * Inflates view_history with the default binding component and returns its binding.
     */
    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
