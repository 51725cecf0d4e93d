/*
 * Holds the nine views of a card layout for data binding, each fixed once by the constructor, plus
 * a static helper that inflates that layout. The binding methods belong to subclasses such as
 * ActionCardBinding. This class only stores the views and passes the root to ViewDataBinding with
 * no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ActionCardBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final MaterialButton actionButton;
    public final LinearLayoutCompat buttonBar;
    public final FrameLayout contentFrame;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView label;
    public final FrameLayout overlayFrame;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Parameter order differs from field declaration order. Each argument goes to the field of the
     * same name, so callers must pass views in this parameter order.
     */
    public ActionCardBase(DataBindingComponent bindingComponent, View root, AppCompatTextView title, LinearLayoutCompat buttonBar, AppCompatTextView subtitle, MaterialButton actionButton, FrameLayout contentFrame, AppCompatImageView iconView, FrameLayout overlayFrame, AppCompatTextView label, AppCompatTextView footerText) {
        // The third argument is the number of observable local field slots. Zero means nothing at
        // this level is registered for change notifications.
        super(bindingComponent, root, 0);
        this.title = title;
        this.buttonBar = buttonBar;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.overlayFrame = overlayFrame;
        this.label = label;
        this.footerText = footerText;
    }

    /**
     * Inflates R.layout.fragment_alert through inflateInternal with the default
     * DataBindingComponent. When attachToRoot is true the new views are added to root. The generic
     * result is cast to ActionCardBase at this call.
     */
    public static ActionCardBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
