/*
 * Supplies the bookkeeping a ViewDataBinding needs for the login layout while binding no
 * expressions. dirtyFlags only records that a rebind is pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

import app.login.LoginViewModel;

public final class LoginLayoutBindingImpl
extends LoginLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the whole binding pass, since no view is updated
        // from data.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. requestRebind then schedules
            // executeBindings, which resets the flag to zero.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        // Only variable id 47 is accepted, and a value of another type there throws
        // ClassCastException. Any other id returns false, telling the caller it was not handled.
        if (47 == n2) {
            LoginViewModel loginViewModel = (LoginViewModel)object;
            return true;
        }
        return false;
    }

    public LoginLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, ConstraintLayout constraintLayout, MaterialButton materialButton, LoginButton loginButton, MaterialButton materialButton2, Toolbar toolbar) {
        super(dataBindingComponent, view, contentLoadingProgressBar, constraintLayout, materialButton, loginButton, materialButton2, toolbar);
    }

    static {
        // Static entries written once at class load, pairing nine integer keys with positions 1 to
        // 9.
        viewIdMap.put(2131362554, 1);
        viewIdMap.put(2131362550, 2);
        viewIdMap.put(2131361992, 3);
        viewIdMap.put(2131362204, 4);
        viewIdMap.put(2131362208, 5);
        viewIdMap.put(2131362207, 6);
        viewIdMap.put(2131362205, 7);
        viewIdMap.put(2131362206, 8);
        viewIdMap.put(2131362203, 9);
    }
}
