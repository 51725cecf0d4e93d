/*
 * Holds references to six views of the view_near layout and a NearViewModel slot, which concrete
 * subclasses bind through setViewModel. The static inflate method builds a binding with the
 * default data binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class NearItemBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public NearViewModel viewModel;

    public NearItemBinding(DataBindingComponent component, View root, ConstraintLayout container, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView titleText, AppCompatTextView subtitleText, FlexboxLayout tagLayout) {
        // The count of 1 reserves one observable field slot for subclasses to register.
        super(component, root, 1);
        this.container = container;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagLayout = tagLayout;
    }

    public final AppCompatTextView subtitleText;
    public final FlexboxLayout tagLayout;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeView;
    public final AppCompatTextView titleText;

    public abstract void setViewModel(NearViewModel viewModel);

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static NearItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_near, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
