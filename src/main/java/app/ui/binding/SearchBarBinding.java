/*
 * Binds the search edit text to the string held in the view model's liveData and installs a text
 * watcher. setVariable stores the model and sets bit 2, and a liveData notification sets bit 1.
 * invalidateAll sets bit 4. executeBindings rewrites the text for any of these bits but installs
 * the watcher only on bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import search.HistoryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchBarBinding extends SearchBarBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Read only when bit 4 is set, and handed to setTextWatcher as the listener for text changes.
     */
    public InverseBindingListener pendingValue;
    /**
     * Bit 1 means the liveData value changed, bit 2 means a new view model, and bit 4 means a full
     * invalidation.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362554, 2);
        VIEW_ID_MAP.put(2131362182, 3);
        VIEW_ID_MAP.put(2131361996, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryViewModel model = this.viewModel;
        String text = null;
        // 7 is bits 1, 2 and 4 together. Example: after setVariable the flags are 2, and 7 & 2 is
        // 2, so the text is refreshed.
        long textFlags = 7L & flags;
        if (textFlags != 0L) {
            MutableLiveData liveData;
            if (model != null) {
                liveData = model.liveData;
            } else {
                liveData = null;
            }
            // Re-registers slot 0 on every text refresh. When the model or its liveData is null,
            // any earlier registration in that slot is dropped.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // With no liveData the text stays null, and null is what gets written to the edit
                // text.
                text = (String) liveData.getValue();
            }
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.searchEditText, text);
        }
        if ((flags & 4L) != 0L) {
            // Only a full invalidation reaches this. With flags 2 from setVariable, 2 & 4 is 0, so
            // the watcher is not reinstalled.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.pendingValue);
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
            // 4 lies inside the 7 mask as well, so one invalidation both refreshes the text and
            // installs the watcher.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, meaning the whole liveData value, is handled. It sets bit 1
        // and returns true so a rebind follows.
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 47 is accepted. Other ids return false and leave the binding unchanged.
        if (47 != variableId) {
            return false;
        }
        // The model is stored without an observable registration. Its liveData is registered
        // later, inside executeBindings.
        this.viewModel = (HistoryViewModel) object;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        requestRebind();
        return true;
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, AppCompatEditText searchEditText) {
        super(bindingComponent, root, drawerLayout, searchEditText);
    }
}
