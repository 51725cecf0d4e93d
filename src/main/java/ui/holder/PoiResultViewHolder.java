/*
 * Keeps a POI-result binding for a RecyclerView row, using the binding's root as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PoiResultBinding;

public final class PoiResultViewHolder extends RecyclerView.ViewHolder {

    public final PoiResultBinding binding;

    public PoiResultViewHolder(PoiResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
