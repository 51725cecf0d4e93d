/*
 * Binds a HistoryItemViewModel to a history row, setting the title text and the subtitle's text
 * and visibility. setViewModel, or a property change on the observed model, ORs a bit into
 * _dirtyFlags and asks for a rebind. executeBindings then reads and clears the flags under the
 * lock and updates only the views whose bits are set. The constructor maps the views and ends with
 * invalidateAll, so the first pass rebinds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HistoryItemBindingImpl extends HistoryItemBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long _dirtyFlags = -1L;
    public final AppCompatTextView subtitleText;

    static {
        VIEW_IDS.put(R.id.iconImage, 3);
    }

    public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a four-element array: index 0 is the root layout, 1 the title, 2 the
        // subtitle and 3 the icon found by id, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, (ConstraintLayout) object[0], (AppCompatImageView) object[3], (AppCompatTextView) object[1]);
        this.rootLayout.setTag(null);
        this.subtitleText = (AppCompatTextView) object[2];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Dirty flags: 1 = view model, 2 = title, 4 = description, 8 = full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isDescriptionEmpty;
        int subtitleTextVFlag = 0;
        // The flags are copied and zeroed in one synchronized block, so a bit set by a change that
        // arrives during the pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this._dirtyFlags;
            this._dirtyFlags = 0;
        }
        HistoryItemViewModel viewModel = this.viewModel;
        String text = null;
        String description = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 11 covers bits 1, 2 and 8, so the title is read again on a new view model, a
            // title change or a full rebind; with a null view model, text stays null when it is
            // set.
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                text = viewModel.getTitle();
            }
            // Mask 13 covers bits 1, 4 and 8. For example, a description change alone gives flags
            // 4; 4 & 11 is 0, so the title is left alone while the subtitle is rebound.
            if ((dirtyFlags & 13) != 0) {
                description = viewModel != null ? viewModel.getDescription() : null;
                // A null description counts as not empty, so the subtitle keeps visibility 0
                // (View.VISIBLE); only an empty string gives 8, View.GONE.
                isDescriptionEmpty = description != null ? description.isEmpty() : false;
                if ((dirtyFlags & 13) != 0) {
                    if (isDescriptionEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (isDescriptionEmpty) {
                    subtitleTextVFlag = 8;
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
            this.subtitleText.setVisibility(subtitleTextVFlag);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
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
            this._dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModel((HistoryItemViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (47 != variableId) {
            return false;
        }
        setViewModel((HistoryItemViewModel) variable);
        return true;
    }

    private boolean onChangeViewModel(HistoryItemViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets bit 1. Property ids 37 and 4 set bits
        // 2 and 4, which the title and description masks pick up. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this._dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                this._dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this._dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(HistoryItemViewModel viewModel) {
        // Registration comes first, so the new model's property changes reach onFieldChange under
        // index 0 and the previous model is no longer observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this._dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

}
