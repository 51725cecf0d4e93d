/*
 * Base binding for a row with an icon view, a title view and a container, bound to a
 * RouteResultViewModel. It holds the view references, leaves setViewModel to
 * RouteResultBindingImpl, and offers inflate to build the binding from the view_route_result
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class RouteResultBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppCompatImageView iconView;
    public final FrameLayout container;
    public final AppCompatTextView titleView;

    /**
     * RouteResultBindingImpl reads this on each pass; when it is null, the title and subtitle get
     * null text and the icon gets the fixed fallback image.
     */
    public RouteResultViewModel viewModel;

    static {
        NONE = 0;
    }

    public RouteResultBinding(DataBindingComponent bindingComponent, View root,
                              AppCompatImageView iconView, FrameLayout container, AppCompatTextView titleView) {
        // Reserves one local slot, which the concrete binding uses to observe the view model.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RouteResultViewModel viewModel);

    /**
     * Inflates with the default binding component; when attachToRoot is false, root only supplies
     * layout parameters.
     */
    public static RouteResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_route_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
