/*
 * Keeps a history-header binding for a RecyclerView row, using the binding's root as the row's
 * item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryHeaderBinding;

public final class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final HistoryHeaderBinding binding;

    public HistoryHeaderViewHolder(HistoryHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
