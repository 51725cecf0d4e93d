/*
 * Connects the views of the main drawer layout to a FavoritesViewModel. The constructor maps the
 * inflated views into a 35-slot array and invalidates everything. Later changes, a new view model
 * or a change of the observed LiveData, set dirty bits and request a rebind. executeBindings takes
 * and clears those bits under the lock and updates only the views whose inputs changed, while
 * typed text flows back through searchInputAttrChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.synera.api.MapGLSurfaceView;

import app.home.FavoritesViewModel;
import th.go.pridarix.namtang.R;

/**
 * The binding of activity_main (written in the generated form; the release build had dropped it).
 * Bound expressions: the drawer menu selections go to the view model (MainMenuListener), and
 * searchInput shows and edits viewModel.errorMessage (TextChangedListener kind 1). Dirty bits: 1
 * errorMessage changed, 2 a new view model, 4 a full rebind.
 */
public final class ActivityMainBindingImpl extends MainDrawerBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 2 are not listed because
     * those views, the drawer, the navigation view and searchInput, are found by their binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.menuButton, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.searchButton, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.toggledLayout, 8);
        sViewsWithIds.put(R.id.toggleButton, 9);
        sViewsWithIds.put(R.id.zoomOutButton, 10);
        sViewsWithIds.put(R.id.sheetHandle, 11);
        sViewsWithIds.put(R.id.iconImage, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.currentLocationButton, 14);
        sViewsWithIds.put(R.id.ic, 15);
        sViewsWithIds.put(R.id.mapView, 16);
        sViewsWithIds.put(R.id.card, 17);
        sViewsWithIds.put(R.id.boxAddressText, 18);
        sViewsWithIds.put(R.id.searchStopButton, 19);
        sViewsWithIds.put(R.id.search, 20);
        sViewsWithIds.put(R.id.searchContainer, 21);
        sViewsWithIds.put(R.id.titleText, 22);
        sViewsWithIds.put(R.id.listContainer, 23);
        sViewsWithIds.put(R.id.newsTitleText, 24);
        sViewsWithIds.put(R.id.locateButton, 25);
        sViewsWithIds.put(R.id.newsCloseButton, 26);
        sViewsWithIds.put(R.id.compassButton, 27);
        sViewsWithIds.put(R.id.toolbarTitle, 28);
        sViewsWithIds.put(R.id.dividerView, 29);
        sViewsWithIds.put(R.id.tabScroll, 30);
        sViewsWithIds.put(R.id.tagBar, 31);
        sViewsWithIds.put(R.id.eventTypeText, 32);
        sViewsWithIds.put(R.id.zoomInButton, 33);
        sViewsWithIds.put(R.id.searchBox, 34);
    }

    private final MainMenuListener navigationItemSelectedListener = new MainMenuListener();
    /**
     * Kind 1 writes searchInput's text back. It is attached as the text watcher only on a full
     * rebind.
     */
    public final InverseBindingListener searchInputAttrChanged = new TextChangedListener(this, 1);
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[3], (MaterialButton) bindings[4], (AppCompatImageButton) bindings[5], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[8], (AppCompatButton) bindings[9], (AppCompatImageButton) bindings[10], (DrawerLayout) bindings[0], (View) bindings[11], (AppCompatImageView) bindings[12], (View) bindings[13], (MaterialButton) bindings[14], (AppCompatImageView) bindings[15], (MapGLSurfaceView) bindings[16], (CardView) bindings[17], (TextView) bindings[18], (AppCompatButton) bindings[19], (NavigationView) bindings[1], (AppCompatImageView) bindings[20], (ConstraintLayout) bindings[21], (AppCompatTextView) bindings[22], (LinearLayoutCompat) bindings[23], (AppCompatTextView) bindings[24], (AppCompatButton) bindings[25], (AppCompatImageView) bindings[26], (MaterialButton) bindings[27], (TextInputEditText) bindings[2], (FrameLayout) bindings[28], (View) bindings[29], (HorizontalScrollView) bindings[30], (LinearLayoutCompat) bindings[31], (AppCompatTextView) bindings[32], (AppCompatButton) bindings[33], (TextInputEditText) bindings[34]);
        // Clears the binding tags that mapBindings used to find these three views, so they do not
        // stay on as view tags.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone triggers every step of executeBindings, since
            // it is in both masks 7 and 6 and is also checked on its own.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 47 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (47 == variableId) {
            setViewModel((FavoritesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FavoritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the LiveData registered at local slot 0, the view model's errorMessage, is
        // observed, so any other change is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FavoritesViewModel viewModel = this.viewModel;
        String searchText = null;
        // Mask 7 is bits 1, 2 and 4: a changed errorMessage, a new view model or a full rebind.
        // Re-registering at slot 0 moves observation to the current view model's LiveData, or
        // drops it when the view model is null, and the text then stays null.
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData errorMessage = viewModel != null ? viewModel.errorMessage : null;
            updateLiveDataRegistration(0, errorMessage);
            if (errorMessage != null) {
                searchText = (String) errorMessage.getValue();
            }
        }
        // Only a new view model or a full rebind (mask 6) changes the menu listener. With no view
        // model the navigation view gets no listener at all.
        if ((dirtyFlags & 6L) != 0) {
            navigationItemSelectedListener.viewModel = viewModel;
            this.navigationView.setNavigationItemSelectedListener(viewModel != null ? navigationItemSelectedListener : null);
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        // The text watcher is fixed for the binding's life, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputAttrChanged);
        }
    }
}
