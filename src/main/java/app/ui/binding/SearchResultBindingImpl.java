package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.text.StringsKt;
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class SearchResultBindingImpl extends ViewDataBinding {

    public static final int NONE;

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x10.
     */
    public long pendingFlags = -1L;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView iconView;

    public SearchResultViewModel viewModel;

    static {
        NONE = 0;
    }

    public SearchResultBindingImpl(DataBindingComponent component, View view) {
        // No viewIdMap is passed, so all four slots are filled from binding tags: 0 is the root
        // layout, 1 the icon, 2 the title and 3 the subtitle.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private SearchResultBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.iconView = (AppCompatImageView) bindings[1];
        this.titleView = (AppCompatTextView) bindings[2];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Schedules the first full pass. Until a view model is set, the texts are null and both
        // the icon and the subtitle stay VISIBLE, because a null string is never treated as empty.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        int viewModelSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelIconUrlIsEmptyViewGONEViewVISIBLE = 0;
        String viewModelIconUrl = null;
        boolean viewModelIconUrlIsEmpty = false;
        boolean viewModelSubtitleIsEmpty = false;

        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        SearchResultViewModel viewModel = this.viewModel;
        if((dirtyFlags & 0x1fL) != 0) {

                    // Property 37 (bit 0x4) affects only the title, through mask 0x15.
                    if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }

            if((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }


                // isEmpty is tested only on a non-null string, so a null subtitle keeps the false
                // default and the view stays visible with no text.
                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().isEmpty()
                    viewModelSubtitleIsEmpty = viewModelSubtitle.isEmpty();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSubtitleIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelSubtitleIsEmptyViewGONEViewVISIBLE = ((viewModelSubtitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIconUrl(); relative paths are resolved against the API host
                        String iconUrl = viewModel.getIconUrl();
                        viewModelIconUrl = !StringsKt.startsWith(iconUrl, "https://", false) && !StringsKt.startsWith(iconUrl, "http://", false) && iconUrl.length() != 0
                                ? "https://api.example/".concat(iconUrl) : iconUrl;
                    }


                // Emptiness is checked after the prefix step, so only a string that was empty from
                // the start hides the icon.
                if (viewModelIconUrl != null) {
                    // read viewModel.getIconUrl().isEmpty()
                    viewModelIconUrlIsEmpty = viewModelIconUrl.isEmpty();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIconUrlIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.getIconUrl().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelIconUrlIsEmptyViewGONEViewVISIBLE = ((viewModelIconUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Visibility is set first, and ImageSources.loadUrl is still called when the URL is empty
        // and the view is GONE.
        if ((dirtyFlags & 0x13L) != 0) {

            this.iconView.setVisibility(viewModelIconUrlIsEmptyViewGONEViewVISIBLE);
            ImageSources.loadUrl(this.iconView, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            this.subtitleView.setVisibility(viewModelSubtitleIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    private boolean onChangeViewModel(SearchResultViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 0x1, which matches all three masks, so every view is refreshed.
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
        // Only slot 0, the view model registered in setViewModel, is observed; changes in any
        // other slot return false.
        switch(localFieldId) {
        case 0 :
            return onChangeViewModel((SearchResultViewModel) _pendingUpdate, flag);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(47 == variableId) {
            setViewModel((SearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(SearchResultViewModel variable) {
        // The slot 0 registration switches observation to the new view model before bit 0x1 and
        // requestRebind schedule a full refresh.
        super.updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Inflates view_search_result with the default component, and inflateInternal's result is
     * returned as this type. When attachToRoot is false, root only supplies layout parameters.
     */
    public static SearchResultBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
