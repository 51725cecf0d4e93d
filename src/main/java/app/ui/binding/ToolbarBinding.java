/*
 * Abstract base binding that exposes a layout's title text view and toolbar as final fields and
 * passes zero local fields to the superclass, so it observes nothing itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final Toolbar toolbar;

    public ToolbarBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.titleView = appCompatTextView;
        this.toolbar = toolbar;
    }
}
