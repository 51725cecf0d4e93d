/*
 * Scroll listener for a linear list that calls the load-more callback the first time the last item
 * comes into view; after that its flag keeps it silent.
 */
package app.view;

import app.functional.ViewModelSupplier;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ViewModelSupplier loadMoreCallback;
    public boolean loadRequested;

    public EndlessScrollListener(LinearLayoutManager layoutManager, ViewModelSupplier loadMoreCallback) {
        this.layoutManager = layoutManager;
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        ViewModelSupplier viewModelSupplier;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        int visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Ask for more items once, when the end of the list comes into view
        if (!this.loadRequested && childCount + visiblePosition >= itemCount && visiblePosition >= 0) {
            viewModelSupplier = this.loadMoreCallback;
            viewModelSupplier.invoke();
            this.loadRequested = true;
        }
    }
}
