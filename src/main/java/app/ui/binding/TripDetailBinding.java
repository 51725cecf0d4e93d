/*
 * Fills a trip detail row from a TripDetailViewModel. The name goes into both the title and the
 * subtitle, and whether the count is null decides which of them shows and whether the image
 * appears. setModel registers the model in slot 0, and onFieldChange maps its property changes to
 * dirty bits. executeBindings takes and clears the bits under the lock, then refreshes the
 * count-driven and name-driven parts independently.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.TripDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class TripDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView image;
    /**
     * Dirty bits: 1 means the model was replaced or all properties changed, 2 is property 11, 4 is
     * property 36 and 8 is invalidateAll.
     */
    public long mDirtyFlags;
    public TripDetailViewModel model;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the image, 2 the title and 3
     * the subtitle.
     */
    private TripDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1);
        // The -1 is transitional; invalidateAll at the end of the constructor sets 8.
        this.mDirtyFlags = -1;

        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.image = appCompatImageView;
        appCompatImageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[3];
        this.subtitleText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public TripDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        int i10;
        // num stays null unless the count branch reads it from a non-null model.
        Number num = null;
        String str;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TripDetailViewModel tripDetailViewModel = this.model;
        // 15 is the union of all four bits.
        if ((15 & j) != 0) {
            // 13 = 1|4|8 selects the name getter; a null model leaves it null.
            if ((j & 13) == 0 || tripDetailViewModel == null) {
                str = null;
            } else {
                str = tripDetailViewModel.getName();
            }
            // 11 = 1|2|8 reads the count. A change to property 11 alone gives j = 2, so only
            // visibility and the image are touched.
            if ((j & 11) != 0) {
                if (tripDetailViewModel != null) {
                    num = tripDetailViewModel.getCount();
                }
                // A null count, from a null model or a null getter result, hides the image and
                // title and shows the subtitle; a non-null count does the opposite.
                boolean z2 = num == null;
                if ((j & 11) != 0) {
                    j |= z2 ? 160L : 80L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, a count of 5 gives i = 0 and
                // i10 = 8, so the image and title show and the subtitle is gone.
                i = z2 ? 8 : 0;
                i10 = z2 ? 0 : 8;
            } else {
                i10 = 0;
            }
        } else {
            str = null;
            i10 = 0;
        }

        if ((j & 11) != 0) {
            image.setVisibility(i);
            AppCompatImageView view = image;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
            // The count is passed to getDrawable as a drawable resource id. With a null count the
            // previous drawable stays, but the image is hidden.
            if (num != null) {
                int intValue = num.intValue();
                view.setImageDrawable(view.getContext().getDrawable(intValue));
            }
            titleText.setVisibility(i);
            subtitleText.setVisibility(i10);
        }
        if ((j & 13) != 0) {
            // Both texts receive the same name; the count-driven visibility decides which one is
            // seen.
            TextViewBindingAdapter.setText(titleText, str);
            TextViewBindingAdapter.setText(subtitleText, str);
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
        // Only local field 0, the model, is observed.
        if (i != 0) {
            return false;
        }
        TripDetailViewModel tripDetailViewModel = (TripDetailViewModel) object;
        // Property id 0 means all properties changed and is handled like a new model.
        if (i10 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i10 != 11) {
            if (i10 != 36) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 47 is the only variable id accepted; it sets the model.
        if (47 == i) {
            setModel((TripDetailViewModel) obj);
            return true;
        }
        return false;
    }

    public final void setModel(TripDetailViewModel model) {
        // Swaps the observed object in slot 0 so the new model's property changes reach
        // onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public static TripDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.view_trip_detail through the data binding runtime with the default
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_trip_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
