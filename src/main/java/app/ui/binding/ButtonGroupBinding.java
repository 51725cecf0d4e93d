package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.place.PlaceDetailViewModel;

/**
 * Base for a container holding three buttons, bound from a PlaceDetailViewModel.
 */
public abstract class ButtonGroupBinding
extends ViewDataBinding {
    public static final int defaultTag = 0;
    public PlaceDetailViewModel viewModel;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final LinearLayoutCompat buttonContainer;
    public final MaterialButton thirdButton;

    /**
     * The container is the third argument and thirdButton the fourth. The buttons all share the
     * MaterialButton type, so swapping them still compiles.
     */
    public ButtonGroupBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton3) {
        super(view, 7, dataBindingComponent);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.buttonContainer = linearLayoutCompat;
        this.thirdButton = materialButton3;
    }

    public abstract void setViewModel(PlaceDetailViewModel var1);
}
