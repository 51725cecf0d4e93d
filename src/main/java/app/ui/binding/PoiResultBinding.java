/*
 * Binds a PoiResultViewModel to a result row with an icon, a title and an address text view. The
 * view model is an observable in slot 0; onFieldChange maps a whole-object change and field ids
 * 13, 37 and 4 to bits 1, 2, 4 and 8, and invalidateAll sets 16. executeBindings recomputes the
 * icon (mask 19), the title (mask 21) and the address (mask 25) only when their bits are hit. The
 * title shows getAddress, and the address view shows a formatted getPhone.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.text.StringsKt;
import th.go.pridarix.namtang.util.list.viewmodel.PoiResultViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class PoiResultBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatTextView address;
    /**
     * Bitmask guarded by synchronized(this): 1 view model, 2 field 13, 4 field 37, 8 field 4, 16
     * invalidate all.
     */
    public long dirtyFlags;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public PoiResultViewModel viewModel;

    public PoiResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 4 slots: 0 the root, 1 the icon, 2 the title, 3 the address, all found by binding tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        this.icon = iconView;
        iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        AppCompatTextView addressView = (AppCompatTextView) bindings[3];
        this.address = addressView;
        addressView.setTag((Object) null);
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];
        this.title = titleView;
        titleView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Starts as visible, so the icon stays shown unless an empty URL is found below.
        int iconVisibility = 0;
        String titleText;
        String iconUrl = null;
        long dirty;
        String addressText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PoiResultViewModel poiResultViewModel = this.viewModel;
        if ((31 & dirty) != 0) {
            // Mask 21 = 16 | 4 | 1. With a null view model, the title text is set to null.
            titleText = ((dirty & 21) == 0 || poiResultViewModel == null) ? null : poiResultViewModel.getAddress();
            if ((dirty & 25) != 0 && poiResultViewModel != null) {
                // getPhone must not return null here, because its length is read directly.
                String phone = poiResultViewModel.getPhone();
                // An empty value becomes "-", and each <br> becomes a line break. For example,
                // "02-111<br>02-222" shows on two lines.
                addressText = StringsKt.replace(phone.length() <= 0 ? "-" : phone, "<br>", "\n", false);
            } else {
                addressText = null;
            }
            // Mask 19 = 16 | 2 | 1 drives both the icon URL and its visibility.
            if ((dirty & 19) != 0) {
                if (poiResultViewModel != null) {
                    // A value that already has an http or https scheme is used as is, and an empty
                    // one stays empty without a prefix.
                    iconUrl = poiResultViewModel.getIconUrl();
                    // Bare icon names are resolved against the Synera Map icon set.
                    if (!StringsKt.startsWith(iconUrl, "https://", false) && !StringsKt.startsWith(iconUrl, "http://", false) && iconUrl.length() != 0) {
                        // For example, "pin.png" becomes the fixed base path with pin.png appended
                        // directly, with no separator added.
                        iconUrl = "https://mmmap15.synera.com/mmmap/images/icons_4x/".concat(iconUrl);
                    }
                }
                // A null URL (no view model) counts as not empty, so the icon stays visible; only
                // an empty string hides it (8, View.GONE).
                boolean iconEmpty = iconUrl != null ? iconUrl.isEmpty() : false;
                if ((dirty & 19) != 0) {
                    // Branch bits 32 and 64 exist only in the local copy and are not read again.
                    dirty |= iconEmpty ? 64L : 32L;
                }
                if (iconEmpty) {
                    iconVisibility = 8;
                }
            }
        } else {
            // Nothing relevant changed. No apply step below runs, because masks 19, 21 and 25 are
            // all subsets of 31.
            titleText = null;
            addressText = null;
        }
        if ((19 & dirty) != 0) {
            this.icon.setVisibility(iconVisibility);
            // Visibility is set before loading, and the URL is passed on even when it is empty or
            // null.
            ImageSources.loadUrl(this.icon, iconUrl);
        }
        if ((dirty & 25) != 0) {
            TextViewBindingAdapter.setText(this.address, addressText);
        }
        if ((21 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PoiResultViewModel poiResultViewModel = (PoiResultViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            setViewModel((PoiResultViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(PoiResultViewModel poiResultViewModel) {
        // Registering before assigning moves the property listener to the new view model; passing
        // null just drops the old one.
        updateRegistration(0, poiResultViewModel);
        this.viewModel = poiResultViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public static PoiResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_poi_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
