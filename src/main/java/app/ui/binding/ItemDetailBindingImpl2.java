/*
 * Tracks rebind requests for ItemDetailBinding3, which has no variables and no observables, so its
 * only state is one dirty bit. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import th.go.pridarix.namtang.R;

public final class ItemDetailBindingImpl2 extends ItemDetailBinding3 {
    /**
     * Lists twelve view ids with slot indexes 1 to 12, in an order that differs from the
     * constructor's parameter order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long _dirtyFlags;

    static {
        VIEW_IDS.put(R.id.groupTop, 1);
        VIEW_IDS.put(R.id.groupBottom, 2);
        VIEW_IDS.put(R.id.dateText, 3);
        VIEW_IDS.put(R.id.priceText, 4);
        VIEW_IDS.put(R.id.titleText, 5);
        VIEW_IDS.put(R.id.dividerMiddle, 6);
        VIEW_IDS.put(R.id.tagsFlexbox, 7);
        VIEW_IDS.put(R.id.dividerBottom, 8);
        VIEW_IDS.put(R.id.statusText, 9);
        VIEW_IDS.put(R.id.subtitleText, 10);
        VIEW_IDS.put(R.id.detailIcon, 11);
        VIEW_IDS.put(R.id.dividerTop, 12);
    }

    /**
     * The views arrive already found and are forwarded in the same order to the base constructor,
     * which stores them.
     */
    public ItemDetailBindingImpl2(DataBindingComponent bindingComponent, View root, View dividerTop, View dividerMiddle, View dividerBottom, Group groupTop, Group groupBottom, LinearLayout tagsLayout, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView statusText, FlexboxLayout tagsFlexbox) {
        super(bindingComponent, root, dividerTop, dividerMiddle, dividerBottom, groupTop, groupBottom, tagsLayout, iconImage, titleText, subtitleText, dateText, priceText, statusText, tagsFlexbox);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets
        // the flag.
        synchronized (this) {
            if (this._dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        // No slots are registered, so every field change reports false and causes no rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
