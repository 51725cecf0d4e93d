/*
 * Abstract holder for the seven views of a list item layout, each stored once by the constructor.
 * It also provides an inflate helper for R.layout.view_stop_list_item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final AppCompatTextView countView;
    public final AppCompatTextView detailView;
    public final FrameLayout container;
    public final ConstraintLayout constraintRoot;
    public final View separator;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Zero local field slots, so this binding observes nothing. Arguments are stored by name, so
     * callers must follow this parameter order, not the field order.
     */
    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root, View separator, FrameLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, ConstraintLayout constraintRoot, AppCompatTextView countView) {
        super(bindingComponent, root, 0);
        this.separator = separator;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.constraintRoot = constraintRoot;
        this.countView = countView;
    }

    /**
     * Passes a null parent and false, so the views are not attached and no parent supplies layout
     * parameters for the inflated root. The caller adds the root to a container itself.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_stop_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
