/*
 * Binds an ImportantViewModel to a place row: the image view gets an icon URL through
 * ImageSources.loadUrl, and the name view gets the display text. One concrete class maps its
 * views, reserves one observable slot for the model and provides its own inflate. Setting bits in
 * _dirtyFlags and then requesting a rebind drives executeBindings, which updates only the views
 * whose masks match.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class ImportantBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final AppCompatImageView imageView;
    public final AppCompatTextView nameText;
    public ImportantViewModel viewModel;
    public long _dirtyFlags;

    public ImportantBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so the array has three entries: 0 the root ConstraintLayout, 1
        // the image and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImportantBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, 1);
        this.imageView = (AppCompatImageView) object[1];
        // The -1 is overwritten at the end of the constructor by invalidateAll, which sets bit 8
        // and schedules the first full pass.
        this._dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) object[0]).setTag(null);
        this.nameText = (AppCompatTextView) object[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Dirty flags: 1 = view model, 2 = icon URL, 4 = display text, 8 = full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together keeps any bit set during the pass for the
            // following rebind.
            dirtyFlags = this._dirtyFlags;
            this._dirtyFlags = 0;
        }
        ImportantViewModel viewModel = this.viewModel;
        String displayText = null;
        String iconUrl = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 covers bits 1, 4 and 8, and mask 11 covers bits 1, 2 and 8. For example, a
            // display-text change sets only bit 4; 4 & 11 is 0, so the image is not loaded again
            // and only nameText is updated.
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                displayText = viewModel.getDisplayText();
            }
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                // A null view model leaves iconUrl null. A null viewModel.getIconUrl() still yields a
                // non-null string ending in "null".
                iconUrl = "https://api.example/" + viewModel.getIconUrl();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            ImageSources.loadUrl(this.imageView, iconUrl);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, displayText);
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
                return onChangeViewModel((ImportantViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 47 is accepted, and it goes through setViewModel; a value of another
        // type fails at the cast.
        if (47 != variableId) {
            return false;
        }
        setViewModel((ImportantViewModel) variable);
        return true;
    }

    private boolean onChangeViewModel(ImportantViewModel viewModel, int fieldId) {
        // Field id 0, the whole object, sets bit 1. Id 13 sets bit 2, which the icon mask reads,
        // and id 5 sets bit 4, which the text mask reads. Every other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this._dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this._dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 5) {
            return false;
        } else {
            synchronized (this) {
                this._dirtyFlags |= 4;
            }
            return true;
        }
    }

    public final void setViewModel(ImportantViewModel viewModel) {
        // Registering slot 0 before storing the model moves property-change listening to the new
        // model, so its changes reach onFieldChange with index 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this._dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public static ImportantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_important_place, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
