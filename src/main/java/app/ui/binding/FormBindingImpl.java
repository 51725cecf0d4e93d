/*
 * Binds a SyneraViewModel to a form with a spinner and two text inputs, in both directions. Dirty
 * bits in pendingFlags record what changed: 0x1 for stopsLoading, 0x2 for addressLoading, 0x4 for
 * zoomLevel, 0x8 for a new view model and 0x10 for a full invalidation. setViewModel,
 * invalidateAll and the LiveData observers reaching onFieldChange set bits under the object lock.
 * executeBindings takes and clears those bits, re-registers the observers and pushes values to the
 * views, while FieldChangeListener objects carry edits back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.AdapterViewBindingAdapter;
import i8.SyneraViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FormBindingImpl extends FormBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362108, 4);
        viewIdMap.put(2131361867, 5);
        viewIdMap.put(2131362171, 6);
        viewIdMap.put(2131361928, 7);
        viewIdMap.put(2131362203, 8);
    }
    /**
     * executeBindings attaches these inverse listeners when bit 0x10 is set; a null
     * spinnerListener removes the spinner's selection listener instead.
     */
    public FieldChangeListener spinnerListener;
    public FieldChangeListener usernameListener;
    public FieldChangeListener passwordListener;

    public long pendingFlags;

    public FormBindingImpl(DataBindingComponent component, View view, MaterialButton cancelButton, MaterialButton saveButton,
                           ScrollView root, ConstraintLayout formLayout, AppCompatImageView photo, ContentLoadingProgressBar progress,
                           AppCompatSpinner categorySpinner, TextInputEditText nameInput, TextInputEditText noteInput) {
        super(component, view, cancelButton, saveButton, root, formLayout, photo, progress, categorySpinner, nameInput, noteInput);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelStopsLoaded = null;
        String viewModelAddressLoaded = null;
        int viewModelZoomLevel = 0;
        MutableLiveData viewModelStopsLoading = null;
        MutableLiveData viewModelAddressLoading = null;
        MutableLiveData viewModelZoomLevelGetValue = null;

        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are updating sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        SyneraViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits. Each inner mask joins one LiveData bit with 0x8 and 0x10,
        // because a new view model or a full invalidation refreshes every field. For example,
        // setViewModel sets 0x8, which matches 0x19, 0x1a and 0x1c.
        if((dirtyFlags & 0x1fL) != 0) {

            if((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopsLoading
                        viewModelStopsLoading = viewModel.stopsLoading;
                    }
                // Points local slot 0 at the current stopsLoading LiveData so its changes return
                // through onFieldChange; passing null drops any earlier registration in that slot.
                updateLiveDataRegistration(0, viewModelStopsLoading);


                if (viewModelStopsLoading != null) {
                    // read viewModel.stopsLoading.getValue()
                    viewModelStopsLoaded = (java.lang.String) viewModelStopsLoading.getValue();
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressLoading
                        viewModelAddressLoading = viewModel.addressLoading;
                    }
                updateLiveDataRegistration(1, viewModelAddressLoading);


                if (viewModelAddressLoading != null) {
                    // read viewModel.addressLoading.getValue()
                    viewModelAddressLoaded = (java.lang.String) viewModelAddressLoading.getValue();
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zoomLevel
                        viewModelZoomLevelGetValue = viewModel.zoomLevel;
                    }
                // After slot 2 is registered, a null LiveData or a null value unboxes to 0 through
                // safeUnbox, so the spinner then selects position 0.
                updateLiveDataRegistration(2, viewModelZoomLevelGetValue);




                    // read ViewDataBinding.safeUnbox(viewModel.zoomLevel.getValue())
                    viewModelZoomLevel = ViewDataBinding.safeUnbox(viewModelZoomLevelGetValue != null ? (java.lang.Integer) viewModelZoomLevelGetValue.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            AdapterView spinner = this.categorySpinner;
            // Skipping setSelection when the position already matches keeps a value that came from
            // the spinner itself from being applied to it again.
            if (spinner.getSelectedItemPosition() != viewModelZoomLevel) {
                spinner.setSelection(viewModelZoomLevel);
            }
        }
        // Only invalidateAll sets bit 0x10, so setViewModel on its own never attaches or replaces
        // these listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            AdapterView spinner = this.categorySpinner;
            if (spinnerListener == null) {
                spinner.setOnItemSelectedListener(null);
            } else {
                spinner.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, spinnerListener));
            }
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.txtDetail, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, viewModelAddressLoaded);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, viewModelStopsLoaded);
        }
    }
    /**
     * Handles local slot 0, the stopsLoading registration. Only flag 0 counts, and it sets bit
     * 0x1, which matches only mask 0x19, so the next pass refreshes txtDetail alone.
     */
    public final boolean onUsernameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local slot 1, addressLoading: bit 0x2 matches only mask 0x1a, so only txtTitle is
     * refreshed.
     */
    public final boolean onPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object _pendingUpdate, int flag) {
        switch(localFieldId) {
        case 0 :
            return onUsernameChanged(flag);
        case 1 :
            return onPasswordChanged(flag);
        case 2 :
            if (flag == 0) {
                synchronized(this) {
                    this.pendingFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(47 == variableId) {
            setViewModel((SyneraViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SyneraViewModel variable) {
        this.viewModel = variable;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

}
