/*
 * Holds the four views of a button row layout (a container and three MaterialButtons) and a
 * PlaceDetailViewModel reference. A concrete subclass supplies setViewModel. inflate builds an
 * instance from the view_place_detail layout through the data binding library's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.place.PlaceDetailViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ButtonGroupBinding
extends ViewDataBinding {
    public static final int defaultTag = 0;
    /**
     * Not final and null until assigned. The view references below are fixed at construction.
     */
    public PlaceDetailViewModel viewModel;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final LinearLayoutCompat buttonContainer;
    public final MaterialButton thirdButton;

    public ButtonGroupBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton3) {
        // The third argument tells ViewDataBinding how many observable local fields to track, here
        // 7.
        super(dataBindingComponent, view, 7);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.buttonContainer = linearLayoutCompat;
        this.thirdButton = materialButton3;
    }

    public abstract void setViewModel(PlaceDetailViewModel var1);

    public static ButtonGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The caller picks the parent and whether to attach. The result's type comes from this
        // method's return type, so the cast fails at the call site unless the layout binds to this
        // class or a subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_place_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
