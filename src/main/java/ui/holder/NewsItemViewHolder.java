/*
 * Keeps a news-item binding for a RecyclerView row, using the binding's root as the item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewsItemBinding;

public final class NewsItemViewHolder extends RecyclerView.ViewHolder {

    public final NewsItemBinding binding;

    public NewsItemViewHolder(NewsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
