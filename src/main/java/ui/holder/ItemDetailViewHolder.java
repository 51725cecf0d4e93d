/*
 * Keeps an ItemDetailBinding2 for a RecyclerView row, using the binding's root as the item view it
 * passes up.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDetailBinding2;

public final class ItemDetailViewHolder extends RecyclerView.ViewHolder {

    public final ItemDetailBinding2 binding;

    public ItemDetailViewHolder(ItemDetailBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;

    }
}
