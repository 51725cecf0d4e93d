package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    /**
     * Set only through setViewModel and read at each binding pass, so it may be null before the
     * first set.
     */
    public HistoryItemViewModel viewModel;

    /**
     * The count of 1 matches the single observed slot, index 0, that HistoryItemBindingImpl.j
     * dispatches.
     */
    public HistoryItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(_root, 1, _bindingComponent);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(HistoryItemViewModel viewModel);

}
