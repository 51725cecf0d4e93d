/*
 * Binds a search panel to a ScreenViewModel in both directions: the searchQuery LiveData fills the
 * search field, each edit is written back to it, and the keyboard search action and two click
 * listeners either post events to the view model or clear the query. Dirty bits 1, 2 and 4 mark a
 * new query value, a new view model and a full invalidation. executeBindings takes and clears
 * these bits under the lock before it touches any view. Whether the query is null or empty decides
 * which of nextButton and filterButton is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import callback.ClickCallback;
import callback.ClickListener;
import app.search.viewmodel.ScreenViewModel;
import app.state.LoadingState;
import th.go.pridarix.namtang.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchPanelBinding extends TabPagerBinding2 implements ClickCallback {
    /**
     * Gives views that have no binding expressions slots 5 to 8 in the array built by mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Writes the edited search text back into the view model's searchQuery.
     */
    public final InverseBindingListener clickCallback = () -> {
        String text = TextViewBindingAdapter.getTextString(this.searchField);
        ScreenViewModel screenViewModel = this.viewModel;
        // Edits made while no view model or query is set are dropped.
        if (screenViewModel != null && screenViewModel.searchQuery != null) {
            screenViewModel.searchQuery.setValue(text);
        }
    };
    public long dirtyFlags = -1L;
    public final TextView.OnEditorActionListener editorActionListener;
    /**
     * Its id 3 makes handleClick clear the query, while showClickListener's id 1 posts the back
     * event.
     */
    public final ClickListener clearClickListener;
    public final ClickListener showClickListener;

    static {
        viewIdMap.put(R.id.search_back, 5);
        viewIdMap.put(R.id.handle_bar, 6);
        viewIdMap.put(R.id.tab_layout, 7);
        viewIdMap.put(R.id.tab_pager, 8);
    }

    public SearchPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private SearchPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageButton) objArr[1], (View) objArr[6], (AppCompatImageButton) objArr[4], (ViewPager2) objArr[8], (TextInputEditText) objArr[2], (MaterialButton) objArr[3], (TabLayout) objArr[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        constraintLayout.setTag(null);
        this.searchField.setTag(null);
        this.filterButton.setTag(null);
        setRootTag(view);
        // The keyboard's search action (3) hands the typed query to the screen as an event.
        this.editorActionListener = (textView, actionId, keyEvent) -> {
            ScreenViewModel screenViewModel = this.viewModel;
            if (actionId == 3 && screenViewModel != null) {
                screenViewModel.searchEvent.setValue(new LoadingState(TextViewBindingAdapter.getTextString(textView)));
            }
            // Consumes only the search action; any other action returns false, so the field's
            // default handling still runs.
            return actionId == 3;
        };
        this.clearClickListener = new ClickListener(this, 3);
        this.showClickListener = new ClickListener(this, 1);
        // Sets bit 4 so the first executeBindings attaches the listeners and fills in the text.
        invalidateAll();
    }

    @Override
    public final void handleClick(int i) {
        ScreenViewModel screenViewModel;
        // Id 1 posts a back event carrying TRUE. Id 3 sets the query to null, which, once the
        // LiveData notifies, hides nextButton and shows filterButton.
        if (i != 1) {
            if (i == 3 && (screenViewModel = this.viewModel) != null) {
                screenViewModel.searchQuery.setValue(null);
            }
        } else {
            screenViewModel = this.viewModel;
            if (screenViewModel != null) {
                screenViewModel.backEvent.setValue(new LoadingState(Boolean.TRUE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        boolean textEmpty;
        ScreenViewModel screenViewModel;
        String searchText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        screenViewModel = this.viewModel;
        int nextVisibility = 0;
        searchText = null;
        int filterVisibility = 0;
        int textMissing;
        // Mask 7 covers bits 1, 2 and 4, so a query change, a new view model or a full
        // invalidation each re-read the query.
        if ((j & 7L) != 0L) {
            MutableLiveData<String> searchQuery = null;
            if (screenViewModel != null) {
                searchQuery = screenViewModel.searchQuery;
            }
            // Keeps local field 0 registered to the query LiveData of the current view model, so
            // later changes to it reach onFieldChange as field 0.
            updateLiveDataRegistration(0, searchQuery);
            if (searchQuery != null) {
                searchText = (String) searchQuery.getValue();
            }
            int missing = searchText == null ? 1 : 0;
            // Bit 256 marks a null query and bit 128 a present one; only 128 is read below, where
            // it decides whether isEmpty is checked.
            if ((j & 7L) != 0L) {
                if (missing != 0) {
                    j |= 256L;
                } else {
                    j |= 128L;
                }
            }
            textMissing = missing;
        } else {
            textMissing = 0;
        }
        if ((j & 128L) == 0L || searchText == null) {
            textEmpty = false;
        } else {
            textEmpty = searchText.isEmpty();
        }
        long changed = j & 7L;
        // Next is hidden when the text is null or empty. For "" textMissing is 0 and textEmpty is
        // true, so next gets 8 (gone) and filter gets 0 (visible); for "bus" next is visible and
        // filter is gone.
        boolean hideNext = changed != 0L ? (textMissing == 0 ? textEmpty : true) : false;
        if (changed != 0L) {
            if (hideNext) {
                j |= 80L;
            } else {
                j |= 40L;
            }
            filterVisibility = hideNext ? 0 : 8;
            nextVisibility = hideNext ? 8 : 0;
        }
        // Bit 4 is set only by invalidateAll, so the listeners are attached on a full invalidation
        // and not on each query change.
        if ((4L & j) != 0) {
            this.backButton.setOnClickListener(this.showClickListener);
            this.nextButton.setOnClickListener(this.clearClickListener);
            this.searchField.setOnEditorActionListener(this.editorActionListener);
            // Only the after-change callback is given, so every edit runs clickCallback and writes
            // the text back into searchQuery.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, this.clickCallback);
        }
        if ((j & 7L) != 0) {
            this.nextButton.setVisibility(nextVisibility);
            // The adapter skips text that already matches the field, so the watcher's write-back
            // does not loop.
            TextViewBindingAdapter.setText(this.searchField, searchText);
            this.filterButton.setVisibility(filterVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only a value change on the query LiveData (local field 0, field 0) sets bit 1 and asks
        // for a rebind; anything else returns false.
        if (localFieldId == 0) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (47 != i) {
            return false;
        }
        setViewModel((ScreenViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(ScreenViewModel screenViewModel) {
        this.viewModel = screenViewModel;
        synchronized (this) {
            // Bit 2 falls within mask 7, so the next executeBindings re-registers and re-reads the
            // new view model's query.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
