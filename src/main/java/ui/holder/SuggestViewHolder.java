package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SuggestBinding;

/**
 * Holds the suggestion binding; its root is the holder's item view.
 */
public final class SuggestViewHolder extends RecyclerView.ViewHolder {

    public final SuggestBinding binding;

    public SuggestViewHolder(SuggestBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
