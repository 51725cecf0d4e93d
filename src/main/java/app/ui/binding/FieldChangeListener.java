/*
 * Writes user changes from three form widgets of a FormBindingImpl back into LiveData on its
 * SyneraViewModel. The spinner position goes to zoomLevel, the txtTitle text goes to
 * addressLoading, and the txtDetail text goes to stopsLoading. The kind given at construction
 * chooses the widget, and every value other than 0 and 1 takes the txtDetail branch. A null view
 * model or a null LiveData drops the change.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import i8.SyneraViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FieldChangeListener implements InverseBindingListener {
    public final FormBindingImpl owner;
    public final int kind;

    public FieldChangeListener(FormBindingImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (kind) {
            case 0: { // categorySpinner
                FormBinding binding = owner;
                int newValue = binding.categorySpinner.getSelectedItemPosition();
                SyneraViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData zoomLevel = viewModel.zoomLevel;
                    if (zoomLevel != null) {
                        // The position is autoboxed to an Integer, so picking the third item
                        // stores 2. FormBindingImpl observes zoomLevel, so this write sets its bit
                        // 0x4. The next executeBindings then finds the spinner already at 2 and
                        // skips setSelection, which ends the round trip.
                        zoomLevel.setValue(newValue);
                    }
                }
                break;
            }
            case 1: { // nameInput
                FormBinding binding = owner;
                String newValue = TextViewBindingAdapter.getTextString(binding.txtTitle);
                SyneraViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData addressLoading = viewModel.addressLoading;
                    if (addressLoading != null) {
                        addressLoading.setValue(newValue);
                    }
                }
                break;
            }
            default: { // noteInput
                FormBinding binding = owner;
                String newValue = TextViewBindingAdapter.getTextString(binding.txtDetail);
                SyneraViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData stopsLoading = viewModel.stopsLoading;
                    if (stopsLoading != null) {
                        stopsLoading.setValue(newValue);
                    }
                }
                break;
            }
        }
    }

}
