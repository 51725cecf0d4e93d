package app.event;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.home.MapViewModel;
import app.search.QueryListener;

/**
 * One watcher for four targets picked by kind: 0 NearbyDetailFragment, 1 androidx.databinding.g, 2
 * appcompat SearchView, other material SearchView.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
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
        // Only kind 0 acts after the change; the other kinds act in onTextChanged.
        switch (this.kind) {
            case 0:
                // A null editable becomes the string "null".
                String text = String.valueOf(editable);
                NearbyDetailFragment nearbyDetailFragment = (NearbyDetailFragment) this.target;
                // Emits the text first, then keeps it as the view model's query.
                nearbyDetailFragment.getViewModel().queryUpdates.emit(text);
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
        boolean hasText = true;
        Object target = this.target;
        // 8 is View.GONE and 0 is View.VISIBLE.
        int visibility = 8;
        switch (kind) {
            case 0:
                return;
            case 1:
                // A null target is ignored.
                androidx.databinding.g binding = (androidx.databinding.g) target;
                if (binding != null) {
                    binding.c();
                    return;
                }
                return;
            case 2:
                SearchView searchView = (SearchView) target;

                // Stores the current text in j0; empty text hides A and shows C only when h0 is
                // set and a0 is not, otherwise C is hidden.
                if (TextUtils.isEmpty(searchView.j0 = searchView.t.getText())) {
                    hasText = false;
                }
                searchView.s(hasText);
                if (searchView.h0 && !searchView.a0 && !hasText) {
                    searchView.A.setVisibility(8);
                    visibility = 0;
                }
                searchView.C.setVisibility(visibility);
                searchView.o();
                searchView.r();
                // The listener fires only when the text differs from i0, which is then updated so
                // repeats are not reported.
                if (searchView.T != null && !TextUtils.equals(charSequence, searchView.i0)) {
                    ((QueryListener) searchView.T).onQueryChanged(charSequence.toString());
                }
                searchView.i0 = charSequence.toString();
                return;
            default:
                com.google.android.material.search.SearchView searchView2 = (com.google.android.material.search.SearchView) this.target;
                // m is VISIBLE for non-empty text and GONE otherwise.
                if (charSequence.length() > 0) {
                    visibility = 0;
                }
                searchView2.m.setVisibility(visibility);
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
