/*
 * Keeps a row in step with its RouteResultViewModel: the title shows getName, the subtitle shows
 * getDescription and the icon shows the image at getAbsoluteUrl. setViewModel registers the view
 * model in slot 0, so each property change reaches onFieldChange and sets one dirty bit. The bits
 * are 0x1 for a new view model or all properties, 0x2 for property 13, 0x4 for property 37, 0x8
 * for property 4 and 0x10 for a full invalidation. executeBindings reads only the properties whose
 * bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteResultBindingImpl extends RouteResultBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362400, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before the first pass.
     */
    public long pendingFlags = -1L;

    public final AppCompatTextView subtitleView;

    public RouteResultBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills a five-slot array: slots 0 to 3 come from tagged views, and slot 4
        // comes from the id listed in viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private RouteResultBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (AppCompatImageView) bindings[1],
                (FrameLayout) bindings[4],
                (AppCompatTextView) bindings[2]);
        // The tags are cleared once the views are found, and setRootTag then marks the root view
        // as belonging to this binding.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Schedules the first full pass; with no view model yet, both texts get null and the icon
        // gets the fallback image.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelName = null;
        String viewModelAbsoluteUrl = null;
        String viewModelDescriptionName = null;

        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        RouteResultViewModel viewModel = this.viewModel;
        // Each mask is one property bit plus 0x1 and 0x10. For example, a change to property 37
        // sets 0x4, which matches only 0x15, so only getName is read and only the title is set
        // again. The 0x1 from setViewModel matches all three masks.
        if((dirtyFlags & 0x1fL) != 0) {

                    if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }


                    if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                        // read viewModel.absoluteUrl
                        viewModelAbsoluteUrl = viewModel.getAbsoluteUrl();
                    }



                    if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescriptionName = viewModel.getDescription();
                    }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            AppCompatImageView view = this.iconView;
            // A null or empty URL skips Glide; any other string is passed to Glide unchanged and
            // loaded into the same view.
            if (viewModelAbsoluteUrl != null && viewModelAbsoluteUrl.length() != 0) {
                Glide.with(view).load(viewModelAbsoluteUrl).into(view);
            } else {
                // no image url: show the default icon
                view.setImageResource(2131231095);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescriptionName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelName);
        }
    }
    private boolean onChangeViewModel(RouteResultViewModel viewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to all properties, so it sets bit 0x1 and
        // every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                this.pendingFlags |= 0x8L;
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
            return onChangeViewModel((RouteResultViewModel) _pendingUpdate, flag);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(47 == variableId) {
            setViewModel((RouteResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteResultViewModel variable) {
        // updateRegistration moves slot 0 to the new view model, which ends observation of the old
        // one, before the field is set and bit 0x1 asks for a full refresh.
        super.updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
