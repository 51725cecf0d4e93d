/*
 * Forwards text edits to one target chosen by kind. Kind 0 reacts after each edit by publishing
 * the new text to a NearbyDetailFragment's view model. Kind 1 reacts during each change by
 * notifying an InverseBindingListener, so data binding can read the new value back. The remaining
 * callbacks return without doing anything.
 */
package app.event;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import app.home.MapViewModel;

/**
 * One watcher for the targets picked by kind: 0 NearbyDetailFragment, 1 a data-binding
 * InverseBindingListener. (The appcompat and material SearchView roles of kinds 2 and up, which
 * wrote those libraries' private fields, are gone; those kinds do nothing.)
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Its type depends on kind: a NearbyDetailFragment for 0 and an InverseBindingListener,
     * possibly null, for 1; the casts throw ClassCastException on a mismatch.
     */
    public final Object target;

    public InputTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String text = String.valueOf(editable);
                NearbyDetailFragment nearbyDetailFragment = (NearbyDetailFragment) this.target;
                // The text is pushed to queryUpdates with onNext and also stored in the view
                // model's query field; the push happens before the store.
                nearbyDetailFragment.getViewModel().queryUpdates.onNext(text);
                MapViewModel viewModel = nearbyDetailFragment.getViewModel();
                viewModel.getClass();
                viewModel.query = text;
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return;
            case 1:
                InverseBindingListener binding = (InverseBindingListener) target;
                // A null listener is skipped, so a kind 1 watcher built without one does nothing.
                if (binding != null) {
                    binding.onChange();
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void afterDataBindingTextChanged(Editable editable) {
        /* intentionally empty */
    }
    private final void beforeQueryTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }
    private final void beforeDataBindingTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }
    private final void beforeSearchViewTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }
    private final void beforeMaterialSearchTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }
    private final void onQueryTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }
    private final void afterSearchViewTextChanged(Editable editable) {
        /* intentionally empty */
    }
    private final void afterMaterialSearchTextChanged(Editable editable) {
        /* intentionally empty */
    }
}
