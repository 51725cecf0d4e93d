package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StopDetailBinding2;

/**
 * Holds the stop detail binding; its root is the holder's item view.
 */
public final class StopDetailViewHolder extends RecyclerView.ViewHolder {
    public final StopDetailBinding2 binding;

    public StopDetailViewHolder(StopDetailBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
