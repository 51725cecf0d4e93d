/*
 * Keeps a search-result binding implementation for a RecyclerView row, using the binding's root
 * view as the row's item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchResultBindingImpl;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public final SearchResultBindingImpl binding;

    public SearchResultViewHolder(SearchResultBindingImpl binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
