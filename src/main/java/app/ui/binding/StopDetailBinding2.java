/*
 * Abstract base for the stop detail layout that holds its two icons, container and label as public
 * fields, along with a StopDetailViewModel, and leaves setViewModel to a subclass. The super call
 * reserves one observable local field slot. inflate builds a binding from the view_stop_detail
 * layout with the default binding component and attaches it to root only when attachToRoot is
 * true.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class StopDetailBinding2 extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final LinearLayout containerLayout;
    public final AppCompatTextView labelView;

    public StopDetailViewModel viewModel;

    public static final int NONE = 0x00000000;

    public StopDetailBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView,
                              AppCompatImageView appCompatImageView2, LinearLayout linearLayout,
                              AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, 1);
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.containerLayout = linearLayout;
        this.labelView = appCompatTextView;
    }

    public abstract void setViewModel(StopDetailViewModel stopDetailViewModel);

    public static StopDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_stop_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
