/*
 * Keeps an important-row binding for a RecyclerView, with the binding's root view as the item
 * view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImportantBinding;

public final class ImportantViewHolder extends RecyclerView.ViewHolder {
    public final ImportantBinding binding;

    public ImportantViewHolder(ImportantBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
