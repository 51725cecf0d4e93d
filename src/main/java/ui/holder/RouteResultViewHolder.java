/*
 * Keeps a route-result binding for a RecyclerView row, passing the binding's root up as the row's
 * item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RouteResultBinding;

public final class RouteResultViewHolder extends RecyclerView.ViewHolder {
    public final RouteResultBinding binding;

    public RouteResultViewHolder(RouteResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
