/*
 * Wraps a detail-row binding for a RecyclerView and exposes its icon image as the share button,
 * together with a flag saying whether sharing is enabled. It can also build separate views from a
 * placeholder or an empty layout. These views are inflated with the row's own context, taken from
 * the binding root.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmptyBinding;
import app.ui.binding.ItemDetailBinding3;
import app.ui.binding.PlaceholderBinding;

public final class ShareViewHolder extends RecyclerView.ViewHolder {

    public final ItemDetailBinding3 binding;

    public final boolean shareEnabled;
    public final AppCompatImageView shareButton;

    public ShareViewHolder(ItemDetailBinding3 binding, boolean shareEnabled) {
        super(binding.getRoot());
        this.binding = binding;
        this.shareEnabled = shareEnabled;
        this.shareButton = binding.iconImage;
    }


    public final Context getContext() {
        return binding.getRoot().getContext();
    }

    // type 2 inflates the placeholder layout, every other type the empty one
    public final View inflateView(int type) {
        ViewDataBinding binding;

        if (type == 2) {
            // A null parent with attachToParent false gives a view with no parent, which the
            // caller must add itself.
            PlaceholderBinding b = PlaceholderBinding.inflate(
                    LayoutInflater.from(getContext()), null, false);
            binding = b;

        } else {
            EmptyBinding b = EmptyBinding.inflate(
                    LayoutInflater.from(getContext()),
                    null,
                    false
            );

            binding = b;
        }

        // Evaluates the binding's pending expressions right away, so the returned view is already
        // bound when the caller attaches it.
        binding.executePendingBindings();

        View root = binding.getRoot();

        return root;
    }

}
