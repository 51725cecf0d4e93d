/*
 * Keeps an event binding for a RecyclerView row, with the binding's root as the row's view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EventBinding;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public final EventBinding binding;

    public EventViewHolder(EventBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
