/*
 * Declares and implements in one class the binding for the view_history_header layout, with its
 * own flags and inflate. It accepts one variable, id 47, typed as HistoryHeaderViewModel.
 * invalidateAll marks bit 2, and a whole-object change on the observable in slot 0 marks bit 1.
 * executeBindings only clears the flags, so hasPendingBindings is true only between a marking call
 * and the next rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryHeaderViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class HistoryHeaderBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public long _dirtyFlags;

    /**
     * Arguments come in as root, count and component, and are passed to ViewDataBinding in its own
     * order.
     */
    public HistoryHeaderBinding(View _root, int variableCount, Object _bindingComponent) {
        super(_bindingComponent, _root, variableCount);
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this._dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false; a value of the wrong type for id 47 fails at the
        // cast with ClassCastException.
        if (47 != variableId) {
            return false;
        }
        HistoryHeaderViewModel viewModel = (HistoryHeaderViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0;
        }

    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModel((HistoryHeaderViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(HistoryHeaderViewModel viewModel, int fieldId) {
        // Only field id 0, a change to the whole object, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this._dirtyFlags |= 1;
        }
        return true;
    }

    public static HistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
