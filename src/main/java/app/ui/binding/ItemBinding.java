/*
 * Abstract binding with no variables that exposes the icon, divider and label of
 * R.layout.view_detail_walk. inflate always creates it detached from any parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView icon;
    public final View divider;
    public final AppCompatTextView label;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        // 0 observed fields, since nothing in the layout is bound to data.
        super(dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.divider = view2;
        this.label = appCompatTextView;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        // A null root and false mean the view is not attached and gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_walk, null, false, DataBindingUtil.getDefaultComponent());
    }
}
