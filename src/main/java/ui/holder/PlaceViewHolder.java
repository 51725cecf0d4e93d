/*
 * Keeps a place binding for a RecyclerView row, with the binding's root as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaceBinding;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final PlaceBinding binding;

    public PlaceViewHolder(PlaceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
