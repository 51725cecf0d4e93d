/*
 * Declares an abstract data-binding base that keeps one extra view, footerView, beside the root
 * and reserves no observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final View footerView;

    public HeaderBinding(DataBindingComponent _bindingComponent, View _root, View footerView) {
        super(_bindingComponent, _root, 0);
        this.footerView = footerView;
    }

}
