/*
 * Concrete ItemDetailBinding2 that only forwards the eight views to its superclass and keeps a
 * single dirty flag. executeBindings clears that flag and writes nothing, so hasPendingBindings is
 * true only between invalidateAll and the next bind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemDetailBindingImpl extends ItemDetailBinding2 {
    /**
     * Maps ten layout view ids to slots 1 to 10, the table format mapBindings takes for views
     * reached only by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131362399, 1);
        VIEW_IDS.put(2131362120, 2);
        VIEW_IDS.put(2131362285, 3);
        VIEW_IDS.put(2131362194, 4);
        VIEW_IDS.put(2131362158, 5);
        VIEW_IDS.put(2131361905, 6);
        VIEW_IDS.put(2131361888, 7);
        VIEW_IDS.put(2131362287, 8);
        VIEW_IDS.put(2131362020, 9);
        VIEW_IDS.put(2131362547, 10);
    }

    /**
     * Passes the eight views on in the superclass's parameter order.
     */
    public ItemDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView4) {
        super(dataBindingComponent, view, appCompatTextView, appCompatImageView, appCompatImageView2, frameLayout, appCompatTextView2, appCompatTextView3, constraintLayout, appCompatTextView4);
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag marks the binding as pending until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i10) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
