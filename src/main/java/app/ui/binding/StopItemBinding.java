/*
 * Binds one stop row to a StopViewModel: the title's text, color and weight, the icon's image and
 * padding, the header icon's visibility and a localized content description on the root. The view
 * model is observed as local field 0, and onFieldChange turns each of its property ids into a
 * dirty bit of its own; bit 1 stands for the whole view model and bit 64 for a full invalidation.
 * executeBindings takes and clears the bits under the lock and recomputes only the values whose
 * mask meets them. It then writes each view under that same mask.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.MainApplication;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;
import header.HeaderBinding;
import app.config.AppConfig;
import image.ImageSources;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StopItemBinding extends StopBinding {
    /**
     * Slots 4 to 11 hold views without binding expressions; slot 4 is an included header and the
     * rest are plain views.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout2;
    public final AppCompatImageView headerIcon;

    static {
        viewIdMap2.put(R.id.stop_icon2, 4);
        viewIdMap2.put(R.id.connector_top, 5);
        viewIdMap2.put(R.id.connector_bottom, 6);
        viewIdMap2.put(R.id.icon_border, 7);
        viewIdMap2.put(R.id.left_btn_border, 8);
        viewIdMap2.put(R.id.left_btn, 9);
        viewIdMap2.put(R.id.title_bar, 10);
        viewIdMap2.put(2131362549, 11);
    }

    public StopItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Twelve slots: the root and three tagged views at 0 to 3, then the eight entries of
        // viewIdMap2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdMap2));
    }

    private StopItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The header binding is null when slot 4 holds no view.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[6], (View) objArr[8], (View) objArr[7], (LinearLayoutCompat) objArr[9], (AppCompatTextView) objArr[2], (ConstraintLayout) objArr[10], (AppCompatTextView) objArr[11], objArr[4] != null ? HeaderBinding.bind((View) objArr[4]) : null);
        this.iconView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) objArr[0];
        this.rootLayout2.setTag(null);
        this.headerIcon = (AppCompatImageView) objArr[3];
        this.headerIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Sets bit 64, which every mask contains, so the first pass computes all values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String contentDescription;
        String title;
        String imageSource;
        int sequence;
        float iconPadding;
        int headerIconVisibility;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StopViewModel stopViewModel = this.viewModel;
        contentDescription = null;
        title = null;
        imageSource = null;
        sequence = 0;
        headerIconVisibility = 0;
        iconPadding = 0.0f;
        int boundSequence = 0;
        if ((j & 0x7FL) != 0) {
            // Mask 0x61 covers bits 1, 32 and 64; bit 32 comes from property 30, so that property
            // or a new view model re-reads the sequence.
            if ((j & 0x61L) != 0) {
                if (stopViewModel != null) {
                    sequence = stopViewModel.getSequence();
                }
                // Only sequence 1 shows the header icon (0 is visible, 8 is gone); with no view
                // model the sequence stays 0.
                boolean current = sequence == 1;
                if ((j & 0x61L) != 0) {
                    if (current) {
                        j |= 0x400L;
                    } else {
                        j |= 0x200L;
                    }
                }
                headerIconVisibility = current ? 0 : 8;
                boundSequence = sequence;
            }
            if ((j & 0x45L) != 0) {
                // True only when a view model exists and ImageSources.resolve returns null for its
                // image source; with no view model it is false.
                boolean sourceMissing = stopViewModel != null && ImageSources.resolve(stopViewModel.getImageSource()) == null;
                if ((j & 0x45L) != 0) {
                    if (sourceMissing) {
                        j |= 0x100L;
                    } else {
                        j |= 0x80L;
                    }
                }
                // Picks one of two dimension resources for the icon padding, depending on whether
                // the source resolved.
                iconPadding = sourceMissing ? this.iconView.getResources().getDimension(2131165991) : this.iconView.getResources().getDimension(2131165990);
            }
            // Mask 0x51 adds bit 16 from property 36, so the name is re-read for it; the next
            // mask, 0x49, uses bit 8 from property 15 for the image source.
            if ((j & 0x51L) != 0) {
                if (stopViewModel != null) {
                    title = stopViewModel.getName();
                }
            }
            if ((j & 0x49L) != 0) {
                if (stopViewModel != null) {
                    imageSource = stopViewModel.getImageSource();
                }
            }
            // Mask 0x73 covers bits 1, 2, 16, 32 and 64. A prefix is added only to selected rows, and only
            // for sequence 0, 1 or 2. Other rows get the name alone, and with no view model the
            // description stays null.
            if ((j & 0x73L) != 0 && stopViewModel != null) {
                String prefix = "";
                if (stopViewModel.getSelected()) {
                    int status = stopViewModel.getSequence();
                    if (status == 0) {
                        AppConfig appConfig = MainApplication.appContainer;
                        prefix = LocaleChecker.isLanguage("th") ? "ผ่าน " : "Pass ";
                    } else if (status == 1) {
                        AppConfig appConfig = MainApplication.appContainer;
                        prefix = LocaleChecker.isLanguage("th") ? "กำลังอยู่ที่ " : "Currently at ";
                    } else if (status == 2) {
                        AppConfig appConfig = MainApplication.appContainer;
                        prefix = LocaleChecker.isLanguage("th") ? "ไม่ผ่าน " : "Does not pass ";
                    }
                }
                contentDescription = new StringBuilder(prefix)
                        .append(stopViewModel.getName())
                        .toString();
            }
        }
        if ((j & 0x45L) != 0) {
            View view = this.iconView;
            // Rounded padding; a non-zero value never rounds down to zero
            int i = (int) (iconPadding + 0.5f);
            // Example: 2.4 rounds to 2; 0.3 rounds to 0 and becomes 1; -0.3 gives (int) 0.2 = 0
            // and becomes -1; only exactly 0 stays 0.
            if (i == 0) {
                if (iconPadding == 0.0f) {
                    i = 0;
                } else if (iconPadding > 0.0f) {
                    i = 1;
                } else {
                    i = -1;
                }
            }
            // The same rounded value pads all four sides of the icon.
            view.setPadding(i, i, i, i);
        }
        if ((j & 0x49L) != 0) {
            // Runs for bits 1, 8 and 64 and hands the icon view and a possibly null source to
            // ImageSources.load.
            ImageSources.load(this.iconView, imageSource);
        }
        if ((j & 0x73L) != 0) {
            // The content description is set only when the build SDK reported by the binding is 4
            // or above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout2.setContentDescription(contentDescription);
            }
        }
        if ((j & 0x61L) != 0) {
            // Visibility, text color and weight all come from the same sequence, read under mask
            // 0x61.
            this.headerIcon.setVisibility(headerIconVisibility);
            AppCompatTextView view = this.titleView;
            // Throws if the title view is null.
            Intrinsics.checkNotNullParameter(view, "<this>");
            // Sequence 1 gets a fixed blue and bold style (1); every other value takes a color
            // resource and normal style (0).
            if (boundSequence == 1) {
                view.setTextColor(Color.parseColor("#1D7AF1"));
                view.setTypeface(view.getTypeface(), 1);
            } else {
                int colorId = 2131100662;
                // This is true only for sequence 2, which gets the second resource; 0 and any
                // other value keep the first.
                if (boundSequence != 0 && boundSequence == 2) {
                    colorId = 2131099791;
                }
                Resources resources = view.getResources();
                view.setTextColor(ResourcesCompat.getColor(resources, colorId, null));
                view.setTypeface(view.getTypeface(), 0);
            }
        }
        if ((j & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // Replaces every pending bit with 64 alone, which all masks include.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each property id of the view model maps to one bit: 0 to 1, 3 to 2, 45 to 4, 15 to 8, 36
        // to 16 and 30 to 32. Any other id returns false and requests nothing.
        if (localFieldId == 0) {
            StopViewModel stopViewModel = (StopViewModel) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            if (fieldId == 3) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            if (fieldId == 45) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            if (fieldId == 15) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            if (fieldId == 36) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            if (fieldId == 30) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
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
        setViewModel((StopViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(StopViewModel stopViewModel) {
        // Moves the local field 0 observation to the new view model before storing it, so that
        // model's later property changes reach onFieldChange.
        updateRegistration(0, stopViewModel);
        this.viewModel = stopViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new view model recomputes everything.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
