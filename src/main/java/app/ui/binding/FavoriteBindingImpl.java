/*
 * Fills a favourite row's name and description texts from a FavoriteViewModel. setViewModel
 * observes the model in slot 0 and marks it dirty, and onFieldChange turns property changes into
 * dirty bits. executeBindings clears the bits under the lock and writes only the texts whose mask
 * matches. The icon view is located but never written by the bind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FavoriteBindingImpl extends FavoriteBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills, for views reached only by
     * id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final AppCompatTextView descriptionText;
    /**
     * Dirty bits: 1 means the model was replaced or all properties changed, 2 is property 37, 4 is
     * property 4 and 8 is invalidateAll. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(2131362148, 3);
        VIEW_IDS.put(2131362149, 4);
    }

    public FavoriteBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 is the root, 1 the name, 2 the description, and 3 and 4 come from
        // VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private FavoriteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 4 becomes the icon and slot 1 the name text in the superclass.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[1]);

        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.descriptionText = appCompatTextView;
        appCompatTextView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;

        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change made during binding
            // schedule another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FavoriteViewModel favoriteViewModel = this.viewModel;
        // 15 is the union of all four bits.
        if ((j & 15) != 0) {
            // 11 = 1|2|8 selects getSubtitle for the name text. For example, a change of property
            // 37 alone gives j = 2, so only nameText updates.
            if ((j & 11) == 0 || favoriteViewModel == null) {
                str = null;
            } else {
                str = favoriteViewModel.getSubtitle();
            }
            // 13 = 1|4|8 selects the description; a null model leaves it null.
            if ((j & 13) == 0 || favoriteViewModel == null) {
                str2 = null;
            } else {
                str2 = favoriteViewModel.getDescription();
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(descriptionText, str2);
        }
        if ((j & 11) != 0) {
            // nameText receives the value returned by getSubtitle.
            TextViewBindingAdapter.setText(nameText, str);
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
    protected final boolean onFieldChange(int i, Object object, int i10) {
        if (i != 0) {
            return false;
        }
        FavoriteViewModel favoriteViewModel = (FavoriteViewModel) object;
        // Property id 0 signals that all properties changed, and it is handled like a new model.
        if (i10 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i10 == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i10 != 37) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 47 is accepted.
        if (47 == i) {
            setViewModel((FavoriteViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FavoriteViewModel favoriteViewModel) {
        // Re-registers slot 0 so the old model stops reporting changes and the new one starts.
        updateRegistration(0, favoriteViewModel);
        this.viewModel = favoriteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
