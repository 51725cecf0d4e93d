/*
 * Pushes edits from two text inputs of a MapControlsBinding back into the bound SearchViewModel,
 * forming the view-to-model half of two-way binding. The kind fixed at construction picks the
 * input: the sortOrder text goes to destinationName, and the accessibilty text goes to originName.
 * If the binding has no view model, or the target LiveData is null, the edit is dropped and
 * nothing is written.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.search.viewmodel.SearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonStateListener implements InverseBindingListener {
    public final MapControlsBindingImpl owner;
    public final int kind;

    public ButtonStateListener(MapControlsBindingImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Kind 0 is sortOrder. Any other kind is treated as accessibilty.
        switch (kind) {
            case 0: { // sortOrder
                // The view model is read from the binding on every change, so a view model stored
                // there later receives all later edits.
                MapControlsBinding binding = owner;
                String newValue = TextViewBindingAdapter.getTextString(binding.sortOrder);
                SearchViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData errorMessage = viewModel.destinationName;
                    if (errorMessage != null) {
                        errorMessage.setValue(newValue);
                    }
                }
                break;
            }
            default: { // accessibilty
                MapControlsBinding binding = owner;
                String newValue = TextViewBindingAdapter.getTextString(binding.accessibilty);
                SearchViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData showLoading = viewModel.originName;
                    if (showLoading != null) {
                        showLoading.setValue(newValue);
                    }
                }
                break;
            }
        }
    }

}
