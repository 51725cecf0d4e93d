/*
 * Keeps a history-current binding for a RecyclerView row, passing its root view to the ViewHolder
 * as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryCurrentBinding;

public final class HistoryCurrentViewHolder extends RecyclerView.ViewHolder {

    public final HistoryCurrentBinding binding;

    public HistoryCurrentViewHolder(HistoryCurrentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
