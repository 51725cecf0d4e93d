/*
 * Concrete card binding with no bound expressions, whose whole state is the dirtyFlags word.
 * invalidateAll sets bit 1 and requests a rebind, and hasPendingBindings reports any non-zero
 * value. executeBindings only clears the flags, so a rebind never changes a view. Field changes
 * are ignored, and every variable id is accepted without being stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding extends ActionCardBase {
    /**
     * Static table from int keys to the indexes 1 through 12, filled once by the static block when
     * the class is first initialized.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Pending-rebind bits. In this class every read and write happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131361992, 1);
        VIEW_ID_MAP.put(2131361909, 2);
        VIEW_ID_MAP.put(2131361876, 3);
        VIEW_ID_MAP.put(2131361874, 4);
        VIEW_ID_MAP.put(2131362031, 5);
        VIEW_ID_MAP.put(2131361875, 6);
        VIEW_ID_MAP.put(2131362544, 7);
        VIEW_ID_MAP.put(2131362130, 8);
        VIEW_ID_MAP.put(2131362133, 9);
        VIEW_ID_MAP.put(2131362131, 10);
        VIEW_ID_MAP.put(2131362132, 11);
        VIEW_ID_MAP.put(2131361928, 12);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the entire rebind, since no view here depends
            // on an expression.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. Any non-zero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change is reported as unhandled and causes no
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for any variable id and keeps nothing, so setting a variable neither fails
        // nor marks the binding dirty.
        return true;
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView title, LinearLayoutCompat buttonBar, AppCompatTextView subtitle, MaterialButton actionButton, FrameLayout contentFrame, AppCompatImageView iconView, FrameLayout overlayFrame, AppCompatTextView label, AppCompatTextView footerText) {
        super(bindingComponent, root, title, buttonBar, subtitle, actionButton, contentFrame, iconView, overlayFrame, label, footerText);
    }
}
