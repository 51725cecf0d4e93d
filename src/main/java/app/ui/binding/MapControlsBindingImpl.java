/*
 * Keeps the two query fields of the search screen in step with the SearchViewModel's destination
 * and origin names. Each name is a LiveData registered at its own local slot, so a change to it
 * reaches onFieldChange and marks only that field's bit. A new view model or a full rebind marks
 * both fields. executeBindings clears the bits under the lock and sets each field's text only when
 * its mask matches. The write-back listeners are public fields assigned from outside and attached
 * on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.search.viewmodel.SearchViewModel;
import th.go.pridarix.namtang.R;

/**
 * The binding of activity_search (written in the generated form; the release build had inlined
 * it into DataBinderMapperImpl). The two query fields are two-way bound: sortOrder with
 * viewModel.destinationName and accessibilty with viewModel.originName, written back through the
 * ButtonStateListener kinds 0 and 1 that DataBinderMapperImpl installs. Dirty bits: 1
 * destinationName changed, 2 originName changed, 4 a new view model, 8 a full rebind.
 */
public final class MapControlsBindingImpl extends MapControlsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.searchHeader, 13);
        sViewsWithIds.put(R.id.backButton, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.startIcon, 16);
        sViewsWithIds.put(R.id.endIcon, 17);
        sViewsWithIds.put(R.id.myLocationButton, 18);
        sViewsWithIds.put(R.id.startLocation, 19);
        sViewsWithIds.put(R.id.endLocation, 20);
        sViewsWithIds.put(R.id.dateText, 21);
        sViewsWithIds.put(R.id.filterBar, 22);
        sViewsWithIds.put(R.id.sortText, 23);
        sViewsWithIds.put(R.id.searchButton, 24);
        sViewsWithIds.put(R.id.sortIcon, 25);
        sViewsWithIds.put(R.id.optionsBar, 26);
        sViewsWithIds.put(R.id.container, 27);
    }

    public InverseBindingListener textAttrChangedListener;
    public InverseBindingListener secondTextAttrChangedListener;
    /**
     * Starts at 0, so nothing is pending until invalidateAll, setViewModel or a LiveData change
     * sets a bit.
     */
    public long mDirtyFlags;

    public MapControlsBindingImpl(DataBindingComponent bindingComponent, View root,
                                  MaterialButton dateText, AppCompatImageButton backButton,
                                  MaterialButton sortText, MaterialButton searchButton,
                                  AppCompatImageButton swapButton, AppCompatImageButton pickOnMapButton,
                                  AppCompatImageButton clearEndButton, AppCompatImageButton clearStartButton,
                                  TextInputEditText sortOrder, MaterialButton timeFilterButton, MaterialButton transferFilterButton,
                                  MaterialButton operatorFilterButton, MaterialButton costFilterButton, MaterialButton filterButton,
                                  TextInputEditText accessibilty, AppCompatImageButton myLocationButton, View divider) {
        super(bindingComponent, root, dateText, backButton, sortText, searchButton, swapButton, pickOnMapButton,
                clearEndButton, clearStartButton, sortOrder, timeFilterButton, transferFilterButton, operatorFilterButton, costFilterButton, filterButton,
                accessibilty, myLocationButton, divider);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects every step in executeBindings, because both masks 0xd and 0xe
            // include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 47 is the only one handled; any other id returns false.
        if (47 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is destinationName and slot 1 is originName. For example, a change at slot
        // 1 ORs in bit 2, and any slot above 1 or any nonzero field id is ignored.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.viewModel;
        String searchText = null;
        String queryText = null;
        // 0xd is 13, which is bits 1, 4 and 8: the destination name changed, a new view model, or
        // a full rebind. With a null view model the registration at slot 0 is dropped and the
        // field's text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData errorMessage = viewModel != null ? viewModel.destinationName : null;
            updateLiveDataRegistration(0, errorMessage);
            if (errorMessage != null) {
                searchText = (String) errorMessage.getValue();
            }
        }
        // 0xe is 14, which is bits 2, 4 and 8, the same rule applied to originName at slot 1. A
        // change to one name therefore never rewrites the other field.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData showLoading = viewModel != null ? viewModel.originName : null;
            updateLiveDataRegistration(1, showLoading);
            if (showLoading != null) {
                queryText = (String) showLoading.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.sortOrder, searchText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.accessibilty, queryText);
        }
        // On a full rebind each field gets its write-back listener. If a listener field is still
        // null at that point, null is passed as the watcher.
        if ((dirtyFlags & 8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.sortOrder, null, null, null, textAttrChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.accessibilty, null, null, null, secondTextAttrChangedListener);
        }
    }
}
