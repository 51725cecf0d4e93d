package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TripDetailBinding;

/**
 * Holds the trip detail binding; its root is the holder's item view.
 */
public final class TripDetailViewHolder extends RecyclerView.ViewHolder {

    public final TripDetailBinding binding;

    public TripDetailViewHolder(TripDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
