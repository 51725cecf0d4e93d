/*
 * Abstract binding with no variables that holds the views of R.layout.view_trip_passing. These are
 * three texts and a footer, an icon, a second image, a frame and an inner ConstraintLayout.
 * Nothing in the binding writes to them, so callers fill the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ItemDetailBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView title;
    public final AppCompatImageView iconView;
    public final AppCompatImageView gps;
    public final FrameLayout frame;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView detail;
    public final ConstraintLayout layout;
    public final AppCompatTextView footer;

    /**
     * Arguments are assigned by position: title, icon, gps, frame, subtitle, detail, layout,
     * footer. Swapping two arguments of the same type still compiles but wires the wrong view.
     */
    public ItemDetailBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView4) {
        // 0 observed fields, because no view here is bound to data.
        super(dataBindingComponent, view, 0);
        this.title = appCompatTextView;
        this.iconView = appCompatImageView;
        this.gps = appCompatImageView2;
        this.frame = frameLayout;
        this.subtitle = appCompatTextView2;
        this.detail = appCompatTextView3;
        this.layout = constraintLayout;
        this.footer = appCompatTextView4;
    }

    public static ItemDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_trip_passing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
