package app.event;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.home.MapViewModel;
import app.search.QueryListener;

/**
 * The library roles that R8 had merged into InputTextWatcher: appcompat SearchView's and material
 * SearchView's query watchers (kinds 2 and up), which write those libraries' private fields. Kept here,
 * outside the build, as they were. (The first-commit class comment said: "One watcher for four targets
 * picked by kind: 0 NearbyDetailFragment, 1 androidx.databinding.g, 2 appcompat SearchView, other
 * material SearchView.")
 */
final class InputTextWatcherLibraryRoles implements TextWatcher {
    public final int kind;
    public final Object target;

    InputTextWatcherLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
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
}
