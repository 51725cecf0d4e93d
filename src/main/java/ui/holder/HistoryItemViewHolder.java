/*
 * Keeps a history-item binding for a RecyclerView row, using the binding's root as the row's item
 * view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryItemBinding;

public final class HistoryItemViewHolder extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;

    public HistoryItemViewHolder(HistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
