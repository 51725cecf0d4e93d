/*
 * Base binding for a layout with three image views, two dividers, an info container, title and
 * subtitle texts, the root layout and a nested HeaderBinding, along with the StopViewModel they
 * show. The constructor only stores the references. setViewModel is left to a concrete binding,
 * and inflate builds one from the view_stop layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import header.HeaderBinding;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class StopBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatImageView thirdIconView;
    public final View secondDivider;
    /**
     * Holds a binding object for an included layout rather than a view.
     */
    public final HeaderBinding headerBinding;

    public final View firstDivider;
    public final LinearLayoutCompat infoContainer;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;

    public StopViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Arguments are stored by name, so positional callers must follow this list: firstDivider
     * before secondDivider, rootLayout between the two text views, and headerBinding last.
     */
    public StopBinding(DataBindingComponent bindingComponent, View root,
                       AppCompatImageView iconView, AppCompatImageView secondIconView, AppCompatImageView thirdIconView,
                       View firstDivider, View secondDivider, LinearLayoutCompat infoContainer,
                       AppCompatTextView titleView, ConstraintLayout rootLayout, AppCompatTextView subtitleView,
                       HeaderBinding headerBinding) {
        // Reserves one observable slot for use by a concrete binding.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.infoContainer = infoContainer;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(StopViewModel viewModel);

    /**
     * Inflates view_stop with the default component; the result is the binding class that data
     * binding maps to that layout.
     */
    public static StopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_stop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
