/*
 * Abstract binding that holds an icon and a LinearLayoutCompat. It observes nothing, passing zero
 * slots to ViewDataBinding, and TicketHeaderBindingImpl supplies the binding methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TicketHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final LinearLayoutCompat compatLayout;

    public TicketHeaderBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, LinearLayoutCompat compatLayout) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.compatLayout = compatLayout;
    }
}
