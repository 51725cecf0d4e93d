/*
 * Binds a SuggestViewModel to an image and a text label, and inflates its own layout. setViewModel
 * registers the model as observable slot 0. onFieldChange maps notifications for property ids 13
 * and 50 to separate dirty bits. executeBindings then recomputes only what those bits select: the
 * image URL from getAbsoluteUrl(), which also sets the icon's visibility, and the label from
 * getTitle().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class SuggestBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    /**
     * Read by executeBindings. It is set through setViewModel so that slot 0 is registered at the
     * same time.
     */
    public SuggestViewModel viewModel;
    /**
     * Bit 1 means a new model or all properties changed, bit 2 is property 13, bit 4 is property
     * 50, and bit 8 is a full invalidation.
     */
    public long dirtyFlags;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public SuggestBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, AppCompatTextView label) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.label = label;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SuggestViewModel model = this.viewModel;
        String text = null;
        int iconVisibility = 0;
        String nameText;
        // 0xf is bits 1, 2, 4 and 8. When none is set, nothing is computed or applied.
        if ((0xfL & flags) != 0L) {
            // 0xb is bits 1, 2 and 8, the bits that affect the image.
            long imageFlags = flags & 0xbL;
            String image;
            if (imageFlags != 0L) {
                if (model != null) {
                    image = model.getAbsoluteUrl();
                } else {
                    image = null;
                }
                boolean empty;
                // A null URL, including the no-model case, leaves iconVisibility at 0. Only an
                // empty string hides the icon.
                if (image != null) {
                    empty = image.isEmpty();
                } else {
                    empty = false;
                }
                if (imageFlags != 0L) {
                    // Bit 32 or 16 goes into the local flags only. Neither lies in the 0xb or 0xd
                    // masks.
                    flags |= empty ? 32L : 16L;
                }
                // An empty image hides the icon.
                if (empty) {
                    iconVisibility = 8;
                }
            } else {
                image = null;
            }
            // 0xd is bits 1, 4 and 8. The title stays null when there is no model.
            if ((flags & 0xdL) != 0L && model != null) {
                text = model.getTitle();
            }
            // The locals are swapped here. nameText takes the title, and text is reused to carry
            // the image URL to loadUrl below.
            nameText = text;
            text = image;
        } else {
            nameText = null;
        }
        if ((flags & 0xbL) != 0L) {
            this.icon.setVisibility(iconVisibility);
            // Runs for every image bit, even when the URL is null or empty, after visibility is
            // set. Example: an empty URL gives visibility 8, and loadUrl is still called with it.
            ImageSources.loadUrl(this.icon, text);
        }
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.label, nameText);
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
            // 8 is the highest bit and lies in both the 0xb and 0xd masks, so a full invalidation
            // reloads the image and resets the label.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            SuggestViewModel model = (SuggestViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
            // Property 13 refreshes only the image, and property 50 only the label.
            if (fieldId == 13) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
            if (fieldId == 50) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 47 is accepted. It is routed through setViewModel so the model is also
        // registered.
        if (47 != variableId) {
            return false;
        }
        setViewModel((SuggestViewModel) object);
        return true;
    }

    public final void setViewModel(SuggestViewModel viewModel) {
        // Replacing slot 0 drops the listener on any previous model. Bit 1 then makes the next
        // rebind refresh both views.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    /**
     * Inflates R.layout.view_suggest with the default DataBindingComponent. The generic result is
     * cast to SuggestBinding here.
     */
    public static SuggestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_suggest, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
