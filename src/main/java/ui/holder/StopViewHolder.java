package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ListAdapter;
import app.ui.binding.StopBinding;

public final class StopViewHolder extends RecyclerView.ViewHolder {
    public final StopBinding binding;
    /**
     * Set after construction. While it is null, clicks on this stop do nothing.
     */
    public ListAdapter stopCallbacks;

    public StopViewHolder(StopBinding stopBinding) {
        super(stopBinding.getRoot());
        this.binding = stopBinding;
    }
}
