/*
 * Shows two string LiveData values from a LiveDataViewModel: states goes into labelText and events
 * into valueText. setViewModel only stores the model and marks it dirty. executeBindings registers
 * states in slot 0 and events in slot 1, so later values reach onFieldChange and set the matching
 * bit. The bits are taken and cleared under the lock before each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import i8.LiveDataViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MetricBindingImpl extends MetricBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 means states changed, 2 events changed, 4 the model was replaced and 8
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131361991, 3);
        VIEW_IDS.put(2131362108, 4);
    }

    public MetricBindingImpl(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, appCompatTextView, appCompatTextView2);
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveDataViewModel liveDataViewModel = this.viewModel;
        // 15 is the union of all four bits.
        if ((j & 15) != 0) {
            // 13 = 1|4|8, so states is re-read when it changed, the model changed or everything
            // was invalidated.
            if ((j & 13) != 0) {
                // With a null model, null is registered, which drops any earlier observation in
                // slot 0 and leaves the text null.
                MutableLiveData mutableLiveData = liveDataViewModel != null ? liveDataViewModel.states : null;
                updateLiveDataRegistration(0, mutableLiveData);
                // The cast requires the LiveData to hold a String or null.
                str = mutableLiveData != null ? (String) mutableLiveData.getValue() : null;
            } else {
                str = null;
            }
            // 14 = 2|4|8. For example, a new events value sets only bit 2, so j = 2 skips the
            // states branch and only valueText changes.
            if ((j & 14) != 0) {
                MutableLiveData mutableLiveData2 = liveDataViewModel != null ? liveDataViewModel.events : null;
                updateLiveDataRegistration(1, mutableLiveData2);
                str2 = mutableLiveData2 != null ? (String) mutableLiveData2.getValue() : null;
            } else {
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(valueText, str2);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(labelText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i10) {
        // Slot 1 is the events LiveData; slot 0, states, is handled by onChangeStates.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableLiveData mutableLiveData = (MutableLiveData) obj;
            // LiveData changes arrive with field id 0; any other id is ignored.
            if (i10 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        return onChangeStates(i10);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (47 != i) {
            return false;
        }
        setViewModel((LiveDataViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(LiveDataViewModel liveDataViewModel) {
        // No registration happens here; the LiveData subscriptions are made in executeBindings
        // once the new model is read.
        this.viewModel = liveDataViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public final boolean onChangeStates(int i10) {
        // Only id 0, the LiveData change signal, sets the states bit.
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
