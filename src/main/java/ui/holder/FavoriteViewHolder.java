/*
 * Keeps a favorite-row binding for a RecyclerView, with the binding's root view as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FavoriteBinding;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final FavoriteBinding binding;

    public FavoriteViewHolder(FavoriteBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
