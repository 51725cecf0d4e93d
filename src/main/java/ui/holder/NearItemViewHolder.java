/*
 * Keeps a near-item binding for a RecyclerView row, using the binding's root as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NearItemBinding;

public final class NearItemViewHolder extends RecyclerView.ViewHolder {

    public final NearItemBinding binding;

    public NearItemViewHolder(NearItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
