package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.search.viewmodel.PlaceViewModel;

/**
 * Pushes edited text from the MapControlsBinding fields into its view model; kind picks the field.
 */
public final class ButtonStateListener implements InverseBindingListener {
    public final MapControlsBindingImpl owner;
    public final int kind;

    public ButtonStateListener(MapControlsBindingImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Kind 0 is searchField. Any other kind is treated as queryField.
        switch (kind) {
            case 0: { // searchField
                MapControlsBinding binding = owner;
                String newValue = android.support.v4.media.session.b_2.E(binding.searchField);
                PlaceViewModel viewModel = binding.viewModel;
                // Without a view model or a LiveData, the edit is dropped.
                if (viewModel != null) {
                    LiveData errorMessage = viewModel.errorMessage;
                    if (errorMessage != null) {
                        errorMessage.l(newValue);
                    }
                }
                break;
            }
            default: { // queryField
                MapControlsBinding binding = owner;
                String newValue = android.support.v4.media.session.b_2.E(binding.queryField);
                PlaceViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    LiveData showLoading = viewModel.showLoading;
                    if (showLoading != null) {
                        showLoading.l(newValue);
                    }
                }
                break;
            }
        }
    }

}
