/*
 * Binds a NearViewModel to a list row: the container's content description, the title and subtitle
 * text, a badge image URL and the visibility of three views. setViewModel and onFieldChange set
 * bits in dirtyFlags naming what changed. executeBindings takes and clears those bits under the
 * lock, then reads from the view model and writes to views only the values whose bits are set. Bit
 * 1 marks the whole view model and bit 64 comes from invalidateAll, so either of them refreshes
 * every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Iterator;
import java.util.List;

import locale.LocaleStrings;
import th.go.pridarix.namtang.data.remote.model.PassingTrip;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageSources;

public final class NearListBindingImpl
extends NearItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the view model was replaced or all its properties changed; bits 2, 4, 8, 16 and
     * 32 each mark one property; bit 64 means full invalidation. Guarded by this object's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        int v;
        long l3;
        synchronized (this) {
            // Copying and zeroing in one locked block means changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            l3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NearViewModel nearViewModel = this.viewModel;
        String fullUrl = null;
        String contentDescription;
        String name;
        String string4;
        // 0x7F is the union of all seven bits. When none is set, every value stays null and v
        // stays 0.
        if ((l3 & 0x7FL) != 0L) {
            name = (l3 & 0x51L) != 0L && nearViewModel != null ? nearViewModel.getName() : null;
            // 0x43 is bits 1, 2 and 64. Example: trips named A and B with count 5 give the name, a
            // space, "A B ", a space, then the localized walk word followed by formatDuration(5).
            // A null item list adds nothing and a null count leaves the walk part empty.
            if ((l3 & 0x43L) != 0L && nearViewModel != null) {
                Integer count = nearViewModel.getCount();
                List list = nearViewModel.getItems();
                String trips = "";
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        trips = new StringBuilder(trips).append(((PassingTrip)iterator.next()).getTripName()).append(' ').toString();
                    }
                }
                String walk = count != null ? LocaleStrings.localized("เดิน ", "Walk ") + LocaleStrings.formatDuration(count.intValue()) : "";
                contentDescription = nearViewModel.getName() + " " + trips + " " + walk;
            } else {
                contentDescription = null;
            }
            // The title is a string resource formatted with the count. With no view model, the
            // count passed is null.
            if ((l3 & 0x61L) != 0L) {
                Integer count = nearViewModel != null ? nearViewModel.getCount() : null;
                string4 = this.titleText.getResources().getString(2131951984, new Object[]{count});
            } else {
                string4 = null;
            }
            if ((l3 & 0x49L) != 0L && nearViewModel != null) {
                fullUrl = nearViewModel.getFullUrl();
            }
            // Bit 4 is the only single-property bit that feeds the visibility value.
            long l2 = l3 & 0x45L;
            if (l2 != 0L) {
                boolean bl = nearViewModel != null ? nearViewModel.getFlag() : false;
                if (l2 != 0L) {
                    l3 |= bl ? 256L : 128L;
                }
                // A true flag gives 0 (View.VISIBLE); a false flag or no view model gives 8
                // (View.GONE).
                v = !bl ? 8 : 0;
            } else {
                v = 0;
            }
        } else {
            contentDescription = null;
            fullUrl = null;
            string4 = null;
            name = null;
            v = 0;
        }
        // setContentDescription is called only when the build SDK level is at least 4.
        if ((l3 & 0x43L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.container.setContentDescription(contentDescription);
        }
        // All three views share one visibility value, so they appear or disappear together.
        if ((l3 & 0x45L) != 0L) {
            this.iconView.setVisibility(v);
            this.badgeView.setVisibility(v);
            this.subtitleText.setVisibility(v);
        }
        if ((l3 & 0x49L) != 0L) {
            // When there is no view model, this is still called, with a null URL.
            ImageSources.loadUrl(this.badgeView, fullUrl);
        }
        if ((l3 & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, string4);
        }
        if ((l3 & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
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
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        boolean bl = false;
        // Only local field 0, the view model registered by setViewModel, is watched. Property id 0
        // means all properties changed and sets bit 1, which every mask above treats as a full
        // refresh; ids 3, 29, 13, 22 and 21 set bits 2, 4, 8, 16 and 32. Any other id returns
        // false.
        if (n2 != 0) {
            return false;
        }
        object = (NearViewModel)object;
        if (n3 == 0) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 1L;
            }
            return true;
        }
        if (n3 == 3) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 2L;
            }
            return true;
        }
        if (n3 == 29) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 4L;
            }
            return true;
        }
        if (n3 == 13) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 8L;
            }
            return true;
        }
        if (n3 == 22) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 16L;
            }
            return true;
        }
        bl = n3 == 21 ? true : bl;
        if (bl) {
            object = this;
            synchronized (object) {
                ((NearListBindingImpl)object).dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        // Only variable id 47 is handled. A value there that is not a NearViewModel throws
        // ClassCastException.
        if (47 == n2) {
            this.setViewModel((NearViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(NearViewModel nearViewModel) {
        // Registers the new object in slot 0 so its property changes reach onFieldChange. This
        // replaces any earlier registration in that slot.
        this.updateRegistration(0, nearViewModel);
        this.viewModel = nearViewModel;
        synchronized (this) {
            // Bit 1 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(47);
        this.requestRebind();
    }

    public NearListBindingImpl(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, constraintLayout, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, flexboxLayout);
    }

    static {
        // Four static integer keys paired with positions 5 to 8, set once at class load.
        viewIdMap.put(2131361995, 5);
        viewIdMap.put(2131362575, 6);
        viewIdMap.put(2131361993, 7);
        viewIdMap.put(2131362149, 8);
    }
}
