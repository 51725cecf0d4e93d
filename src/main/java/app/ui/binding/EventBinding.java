/*
 * Fills an event row's image, title and subtitle from an EventViewModel. setViewModel registers
 * the model in observed slot 0 and marks it dirty. Later property changes reach onFieldChange,
 * which sets one dirty bit per property. executeBindings takes and clears the bits under the lock,
 * then refreshes only the views whose mask matches. invalidateAll sets a bit that every mask
 * includes, which forces a full refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class EventBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView image;
    /**
     * Dirty bits: 1 means the model was replaced or all its properties changed, 2 is property 13,
     * 4 is property 37, 8 is property 4 and 16 is invalidateAll.
     */
    public long mDirtyFlags;
    public EventViewModel viewModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * mapBindings fills the slots: 0 is the root ConstraintLayout, 1 the image, 2 the title and 3
     * the subtitle. Their tags are cleared once the views are located.
     */
    private EventBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares a single observed local field, the view model in slot 0.
        super(dataBindingComponent, view, 1);

        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.image = appCompatImageView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.titleText = appCompatTextView;
        this.mDirtyFlags = -1;
        appCompatImageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[3];
        this.subtitleText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        appCompatTextView.setTag(null);
        setRootTag(view);
        // Replaces the transitional -1 with 16 and schedules the first full bind.
        invalidateAll();
    }

    public EventBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the number of views mapBindings collects; there are no includes and no id-only
        // views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;

        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventViewModel eventViewModel = this.viewModel;
        // 31 is the union of all five bits; when none is set, no getter runs.
        if ((j & 31) != 0) {
            // 21 = 1|4|16, so the topic is read when the model changed, property 37 changed or
            // everything was invalidated. A null model leaves the text null.
            if ((j & 21) == 0 || eventViewModel == null) {
                str = null;
            } else {
                str = eventViewModel.getTopic();
            }
            // 25 = 1|8|16 selects the detail getter for the subtitle.
            if ((j & 25) == 0 || eventViewModel == null) {
                str2 = null;
            } else {
                str2 = eventViewModel.getDetail();
            }
            // 19 = 1|2|16 selects the icon getter. For example, a change of property 13 alone
            // gives j = 2, so only the image reloads.
            if ((j & 19) == 0 || eventViewModel == null) {
                str3 = null;
            } else {
                str3 = eventViewModel.getIcon();
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
        }
        if ((j & 19) != 0) {
            // Runs even when str3 is null, so a removed model still reaches the loader as a null
            // URL.
            ImageSources.loadUrl(image, str3);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(subtitleText, str2);
        }
        if ((j & 21) != 0) {
            TextViewBindingAdapter.setText(titleText, str);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int i10) {
        // Only local field 0, the view model, is observed.
        if (i != 0) {
            return false;
        }
        EventViewModel eventViewModel = (EventViewModel) object;
        // Property id 0 means every property changed, so it sets the same bit as replacing the
        // model.
        if (i10 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i10 == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i10 == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i10 != 37) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 47 is the only variable id this binding takes; any other id is refused.
        if (47 == i) {
            setViewModel((EventViewModel) obj);
            return true;
        }
        return false;
    }

    public final void setViewModel(EventViewModel eventViewModel) {
        // Moves observation in slot 0 from the old model to the new one, so the new model's
        // property changes keep reaching onFieldChange.
        updateRegistration(0, eventViewModel);
        this.viewModel = eventViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding that variable 47 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(47);
        requestRebind();
    }

    public static EventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
