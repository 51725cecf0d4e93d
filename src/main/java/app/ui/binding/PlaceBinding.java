/*
 * Binds a PlaceParam to a list row made of an icon and a text view. PlaceParam is registered as an
 * observable in local slot 0. Its whole-object change and its field ids 11 and 36 set bits 1, 2
 * and 4 of dirtyFlags, and invalidateAll sets 8. executeBindings uses mask 11 for the icon and
 * mask 13 for the text.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.PlaceParam;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class PlaceBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Bitmask guarded by synchronized(this): 1 PlaceParam replaced or wholly changed, 2 field id
     * 11, 4 field id 36, 8 invalidate all.
     */
    public long dirtyFlags;
    public final AppCompatImageView icon;
    public PlaceParam placeParam;
    public final AppCompatTextView place;

    public PlaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 3 slots: 0 the root ConstraintLayout, 1 the icon, 2 the text. No id map is given, so
        // every view is found by its binding tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        this.icon = iconView;
        iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        AppCompatTextView placeView = (AppCompatTextView) bindings[2];
        this.place = placeView;
        placeView.setTag((Object) null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 8, which lies in both apply masks, so the
        // first pass refreshes both views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceParam placeParam = this.placeParam;
        if ((dirty & 15) != 0) {
            long textDirty = dirty & 13;
            int textCompare = textDirty < 0L ? -1 : textDirty == 0L ? 0 : 1;
            long iconDirty = dirty & 11;
            int iconCompare = iconDirty < 0L ? -1 : iconDirty == 0L ? 0 : 1;
        }
        // Mask 11 = 8 | 2 | 1, so a field 36 change alone (bit 4) leaves the icon untouched.
        if ((dirty & 11) != 0) {
            AppCompatImageView view = this.icon;
            view.setImageDrawable(null);
        }
        // Mask 13 = 8 | 4 | 1, so the text is written on invalidation, on a new PlaceParam or on a
        // field 36 change.
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.place, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PlaceParam placeParam = (PlaceParam) object;
        // fieldId 0 means the whole observable changed; unlisted field ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            setPlaceParam((PlaceParam) variable);
            return true;
        }
        return false;
    }

    public final void setPlaceParam(PlaceParam placeParam) {
        // Registering before assigning moves the property listener from the old PlaceParam to the
        // new one; passing null just drops the old listener.
        updateRegistration(0, placeParam);
        this.placeParam = placeParam;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 47 is the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(47);
        requestRebind();
    }

    public static PlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_place, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
