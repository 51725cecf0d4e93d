package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, a divider and a label. The divider is typed as a plain View, and super gets 0
 * because nothing is observed.
 */
public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView icon;
    public final View divider;
    public final AppCompatTextView label;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        super(view, 0, dataBindingComponent);
        this.icon = appCompatImageView;
        this.divider = view2;
        this.label = appCompatTextView;
    }
}
