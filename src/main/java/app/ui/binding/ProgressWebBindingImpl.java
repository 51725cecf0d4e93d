/*
 * Shows the title and subtitle LiveData of a FavoriteViewModel2 in two text views. Each binding
 * pass registers an observer on the LiveData objects held by the current view model, slot 0 for
 * title and slot 1 for subtitle. A later value change reaches onFieldChange, sets a bit in
 * dirtyFlags and leads to another pass. setViewModel and invalidateAll set bits that refresh both
 * texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.favorite.FavoriteViewModel2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProgressWebBindingImpl
extends ProgressWebBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the title LiveData changed, bit 2 the subtitle LiveData, bit 4 a replaced view
     * model, and bit 8 comes from invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            l2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteViewModel2 favoriteViewModel2 = this.viewModel;
        String title = null;
        String subtitle = null;
        if ((l2 & 0xFL) != 0L) {
            // 0xD is bits 1, 4 and 8; 0xE below is bits 2, 4 and 8. A title change therefore does
            // not touch the subtitle.
            if ((l2 & 0xDL) != 0L) {
                MutableLiveData titleData = favoriteViewModel2 != null ? favoriteViewModel2.title : null;
                // Registering inside the pass moves the observer to the current view model's
                // LiveData each time the model changes.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    // A LiveData with no value yet gives null, which clears the text view.
                    title = (String)titleData.getValue();
                }
            }
            if ((l2 & 0xEL) != 0L) {
                MutableLiveData subtitleData = favoriteViewModel2 != null ? favoriteViewModel2.subtitle : null;
                this.updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String)subtitleData.getValue();
                }
            }
        }
        if ((l2 & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((l2 & 0xEL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        boolean bl = true;
        // Slot 0 is delegated to onTitleChanged. Slot 1 sets bit 2, but only for property id 0.
        // Any other slot or id returns false.
        if (n2 != 0) {
            if (n2 != 1) {
                return false;
            }
            object = (MutableLiveData)object;
            if (n3 == 0) {
                object = this;
                synchronized (object) {
                    ((ProgressWebBindingImpl)object).dirtyFlags |= 2L;
                }
                return bl;
            }
            return false;
        }
        object = (MutableLiveData)object;
        return this.onTitleChanged(n3);
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        if (47 == n2) {
            this.setViewModel((FavoriteViewModel2)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FavoriteViewModel2 favoriteViewModel2) {
        this.viewModel = favoriteViewModel2;
        synchronized (this) {
            // Bit 4 is in both masks, so the next pass rereads title and subtitle and re-registers
            // both LiveData observers.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(47);
        this.requestRebind();
    }

    /**
     * Property id 0 from the title LiveData sets bit 1 and reports the change as handled; any
     * other id returns false.
     */
    public final boolean onTitleChanged(int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public ProgressWebBindingImpl(DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, WebView webView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, contentLoadingProgressBar, webView, appCompatTextView, appCompatTextView2);
    }

    static {
        // Two static integer keys paired with positions 3 and 4, set once at class load.
        viewIdMap.put(2131362310, 3);
        viewIdMap.put(2131362203, 4);
    }
}
