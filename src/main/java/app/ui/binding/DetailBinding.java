/*
 * Binds a place-detail view model's LiveData values to a scrolling detail screen: placeName,
 * placeAddress, placeTel, searchResult, placeImages, workingHours and loading. Each observed value
 * owns one bit of dirtyFlags (1 to 64), assigning the view model sets 128 and a full invalidation
 * sets 256. Change callbacks only set bits under the lock. executeBindings later reads and clears
 * them, recomputes just the values whose masks are hit, and pushes them to the views. Observers
 * are re-registered in slots 0 to 6 whenever a value is recomputed, so a new view model replaces
 * the old subscriptions.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.place.PlaceDetailViewModel;
import th.go.pridarix.namtang.R;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DetailBinding extends ButtonGroupBinding {
    /**
     * Maps layout view ids to slots 11 to 16 of the array built by mapBindings, for views that
     * carry no binding tag; of these, only slots 11 and 12 are handed on to the superclass.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-update bitmask guarded by synchronized(this): 1 placeName, 2 placeAddress, 4
     * placeTel, 8 searchResult, 16 placeImages, 32 workingHours, 64 loading, 128 view model, 256
     * invalidate all.
     */
    public long dirtyFlags;
    public final FrameLayout frame;
    public final LinearLayoutCompat frameInfo;
    public final ConstraintLayout infoRoot;
    public final AppCompatTextView infoView;
    public final ConstraintLayout loadingFrame;
    public final AppCompatTextView subtitle;
    public final HorizontalScrollView thumbnailScrollView;
    public final AppCompatTextView title;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.secondButton, 11);
        sparseIntArray.put(R.id.buttonContainer, 12);
        sparseIntArray.put(R.id.progressBar, 13);
        sparseIntArray.put(R.id.share, 14);
        sparseIntArray.put(R.id.internet, 15);
        sparseIntArray.put(R.id.settings, 16);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 17 slots, one per mapped view,
        // which the private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    // The mapped views are needed for the superclass constructor, so they are passed through here.
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[11], (LinearLayoutCompat) bindings[12], (MaterialButton) bindings[2]);
        // Set to all ones here but replaced at once by invalidateAll, which leaves only bit 256 so
        // that the first executeBindings refreshes every view.
        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.title = (AppCompatTextView) bindings[10];
        this.title.setTag(null);
        this.thumbnailScrollView = (HorizontalScrollView) bindings[3];
        this.thumbnailScrollView.setTag(null);
        this.frame = (FrameLayout) bindings[4];
        this.frame.setTag(null);
        this.frameInfo = (LinearLayoutCompat) bindings[5];
        this.frameInfo.setTag(null);
        this.subtitle = (AppCompatTextView) bindings[6];
        this.subtitle.setTag(null);
        this.infoRoot = (ConstraintLayout) bindings[7];
        this.infoRoot.setTag(null);
        this.infoView = (AppCompatTextView) bindings[8];
        this.infoView.setTag(null);
        this.loadingFrame = (ConstraintLayout) bindings[9];
        this.loadingFrame.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles a placeName change (slot 0). fieldId 0 means the whole value changed; any other id
     * is ignored and returns false, so no rebind is scheduled.
     */
    public final boolean onFlag0Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for placeAddress in slot 1, marking bit 2.
     */
    public final boolean onFlag1Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule for placeTel in slot 2, marking bit 4.
     */
    public final boolean onFlag2Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule for searchResult in slot 3, marking bit 8.
     */
    public final boolean onFlag3Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule for placeImages in slot 4, marking bit 16.
     */
    public final boolean onFlag4Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Same rule for workingHours in slot 5, marking bit 32.
     */
    public final boolean onFlag5Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // The flags are read and reset under the lock, so changes that arrive while this method
        // runs set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceDetailViewModel placeDetailViewModel = this.viewModel;
        String buttonValue = null;
        String titleText;
        int titleVisibility;
        String subtitleText;
        boolean buttonValueNull;
        Drawable moreIcon;
        List thumbnails;
        boolean thumbnailsNull;
        String infoText;
        int infoVisibility;
        int frameVisibility;
        int frameInfoVisibility;
        // 0x1ff covers bits 1 through 256. With no view model change, no invalidation and no value
        // change, nothing is read from the view model.
        if ((dirty & 0x1ffL) != 0L) {
            // 0x181 = 256 | 128 | 1, so the title is recomputed on a full rebind, on a new view
            // model or on a placeName change.
            long titleDirty = dirty & 0x181L;
            if (titleDirty != 0L) {
                MutableLiveData titleData = placeDetailViewModel != null ? placeDetailViewModel.placeName : null;
                // Registering in slot 0 routes later placeName changes to onFieldChange case 0.
                // With a null view model, null is registered for that slot.
                updateLiveDataRegistration(0, titleData);
                titleText = titleData != null ? (String) titleData.getValue() : null;
                // A null name counts as not empty, so only an empty string gives 8 (View.GONE).
                // Example: "" gives titleVisibility 8, while "Park" or null give 0.
                boolean titleEmpty = titleText != null ? titleText.isEmpty() : false;
                if (titleDirty != 0L) {
                    // Bits from 0x8000 upward record which branch was taken in this pass. They
                    // live only in the local copy and are never stored back to dirtyFlags.
                    dirty |= titleEmpty ? 1048576L : 524288L;
                }
                titleVisibility = titleEmpty ? 8 : 0;
            } else {
                titleText = null;
                titleVisibility = 0;
            }
            if ((dirty & 0x182L) != 0L) {
                MutableLiveData subtitleData = placeDetailViewModel != null ? placeDetailViewModel.placeAddress : null;
                updateLiveDataRegistration(1, subtitleData);
                subtitleText = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                subtitleText = null;
            }
            long buttonDirty = dirty & 0x184L;
            if (buttonDirty != 0L) {
                MutableLiveData buttonData = placeDetailViewModel != null ? placeDetailViewModel.placeTel : null;
                updateLiveDataRegistration(2, buttonData);
                buttonValue = buttonData != null ? (String) buttonData.getValue() : null;
                buttonValueNull = buttonValue == null;
                if (buttonDirty != 0L) {
                    // 0x8000 marks a non-null phone value; the later visibility step needs it
                    // before it calls isEmpty.
                    dirty |= buttonValueNull ? 0x10000L : 0x8000L;
                }
            } else {
                buttonValue = null;
                buttonValueNull = false;
            }
            long moreDirty = dirty & 0x188L;
            if (moreDirty != 0L) {
                LiveData moreData = placeDetailViewModel != null ? placeDetailViewModel.searchResult : null;
                updateLiveDataRegistration(3, moreData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value picks the second drawable.
                boolean moreSelected = ViewDataBinding.safeUnbox(moreData != null ? (Boolean) moreData.getValue() : null);
                if (moreDirty != 0L) {
                    dirty |= moreSelected ? 67108864L : 33554432L;
                }
                // One of two drawable resources is loaded through the button's context, chosen
                // only by moreSelected.
                moreIcon = AppCompatResources.getDrawable(this.thirdButton.getContext(), moreSelected ? 2131231061 : 2131231060);
            } else {
                moreIcon = null;
            }
            long thumbnailsDirty = dirty & 0x190L;
            if (thumbnailsDirty != 0L) {
                MutableLiveData thumbnailsData = placeDetailViewModel != null ? placeDetailViewModel.placeImages : null;
                updateLiveDataRegistration(4, thumbnailsData);
                thumbnails = thumbnailsData != null ? (List) thumbnailsData.getValue() : null;
                thumbnailsNull = thumbnails == null;
                if (thumbnailsDirty != 0L) {
                    dirty |= thumbnailsNull ? 0x40000L : 0x20000L;
                }
            } else {
                thumbnails = null;
                thumbnailsNull = false;
            }
            long infoDirty = dirty & 0x1a0L;
            if (infoDirty != 0L) {
                MutableLiveData infoData = placeDetailViewModel != null ? placeDetailViewModel.workingHours : null;
                updateLiveDataRegistration(5, infoData);
                infoText = infoData != null ? (String) infoData.getValue() : null;
                boolean infoEmpty = infoText != null ? infoText.isEmpty() : false;
                if (infoDirty != 0L) {
                    dirty |= infoEmpty ? 4194304L : 2097152L;
                }
                infoVisibility = infoEmpty ? 8 : 0;
            } else {
                infoText = null;
                infoVisibility = 0;
            }
            long frameDirty = dirty & 0x1c0L;
            if (frameDirty != 0L) {
                MutableLiveData frameData = placeDetailViewModel != null ? placeDetailViewModel.loading : null;
                updateLiveDataRegistration(6, frameData);
                // loading true shows frame and hides frameInfo; false or null does the reverse.
                // After this branch is applied, exactly one of the two is visible.
                boolean showFrame = ViewDataBinding.safeUnbox(frameData != null ? (Boolean) frameData.getValue() : null);
                if (frameDirty != 0L) {
                    dirty |= showFrame ? 16781312L : 8390656L;
                }
                frameVisibility = showFrame ? 0 : 8;
                frameInfoVisibility = showFrame ? 8 : 0;
            } else {
                frameInfoVisibility = 0;
                frameVisibility = 0;
            }
        } else {
            // Nothing relevant changed. These defaults never reach a view, because every apply
            // step below checks its own mask, and each mask is a subset of 0x1ff.
            subtitleText = null;
            titleText = null;
            moreIcon = null;
            thumbnails = null;
            infoText = null;
            frameInfoVisibility = 0;
            titleVisibility = 0;
            buttonValueNull = false;
            thumbnailsNull = false;
            infoVisibility = 0;
            frameVisibility = 0;
        }
        boolean buttonValueEmpty;
        // isEmpty is called only when the phone value was seen as non-null (bit 0x8000).
        if ((dirty & 0x8000L) != 0L && buttonValue != null) {
            buttonValueEmpty = buttonValue.isEmpty();
        } else {
            buttonValueEmpty = false;
        }
        // True only for a non-null list of size 0; a null list is handled through thumbnailsNull
        // below.
        boolean thumbnailsEmpty = (dirty & 0x20000L) != 0L && (thumbnails != null ? thumbnails.size() : 0) == 0;
        long buttonVisibilityDirty = dirty & 0x184L;
        int buttonVisibility;
        if (buttonVisibilityDirty != 0L) {
            // Null and empty phone values are treated alike and hide firstButton. Example: ""
            // gives 8, null gives 8, "021234567" gives 0.
            if (buttonValueNull) {
                buttonValueEmpty = true;
            }
            if (buttonVisibilityDirty != 0L) {
                dirty |= buttonValueEmpty ? 16384L : 8192L;
            }
            buttonVisibility = buttonValueEmpty ? 8 : 0;
        } else {
            buttonVisibility = 0;
        }
        long thumbnailsVisibilityDirty = dirty & 0x190L;
        int thumbnailsVisibility;
        if (thumbnailsVisibilityDirty != 0L) {
            // In the same way, a null or empty image list hides thumbnailScrollView, while a list
            // with one image shows it.
            if (thumbnailsNull) {
                thumbnailsEmpty = true;
            }
            if (thumbnailsVisibilityDirty != 0L) {
                dirty |= thumbnailsEmpty ? 1024L : 512L;
            }
            thumbnailsVisibility = thumbnailsEmpty ? 8 : 0;
        } else {
            thumbnailsVisibility = 0;
        }
        // The apply phase writes only the views whose masks were hit, so a placeAddress change
        // alone (bit 2) touches just subtitle.
        if ((dirty & 0x184L) != 0L) {
            this.firstButton.setVisibility(buttonVisibility);
        }
        if ((dirty & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
            // The loading frame's visibility follows the title emptiness computed above.
            this.loadingFrame.setVisibility(titleVisibility);
        }
        if ((dirty & 0x190L) != 0L) {
            this.thumbnailScrollView.setVisibility(thumbnailsVisibility);
        }
        if ((dirty & 0x1c0L) != 0L) {
            this.frame.setVisibility(frameVisibility);
            this.frameInfo.setVisibility(frameInfoVisibility);
        }
        if ((dirty & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirty & 0x1a0L) != 0L) {
            this.infoRoot.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.infoView, infoText);
        }
        if ((dirty & 0x188L) != 0L) {
            this.thirdButton.setIcon(moreIcon);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed; bit 256 alone is enough because every mask
            // in executeBindings includes it.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for placeName up to 6
        // for loading. A case returns true only after marking its bit, which tells the framework
        // to rebind.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed(fieldId);
            case 1:
                return onFlag1Changed(fieldId);
            case 2:
                return onFlag2Changed(fieldId);
            case 3:
                return onFlag3Changed(fieldId);
            case 4:
                return onFlag4Changed(fieldId);
            case 5:
                return onFlag5Changed(fieldId);
            case 6:
                // loading (slot 6) is handled inline with the same fieldId 0 rule, marking bit 64.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 47 is the view model variable id; any other id is rejected with false.
        if (47 != variableId) {
            return false;
        }
        setViewModel((PlaceDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PlaceDetailViewModel placeDetailViewModel) {
        // The field is assigned before bit 128 is marked, so the pass started by requestRebind
        // reads the new view model and re-registers all seven LiveData slots against it.
        this.viewModel = placeDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
