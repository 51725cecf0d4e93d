package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds eight views and observes no field, which is why super gets 0.
 */
public abstract class ItemDetailBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView title;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView status;
    public final FrameLayout frame;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView detail;
    public final ConstraintLayout layout;
    public final AppCompatTextView footer;

    /**
     * The arguments are positional and several share a type. Swapping two text or image views
     * still compiles but wires the wrong field.
     */
    public ItemDetailBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView4) {
        super(view, 0, dataBindingComponent);
        this.title = appCompatTextView;
        this.thumbnail = appCompatImageView;
        this.status = appCompatImageView2;
        this.frame = frameLayout;
        this.subtitle = appCompatTextView2;
        this.detail = appCompatTextView3;
        this.layout = constraintLayout;
        this.footer = appCompatTextView4;
    }
}
