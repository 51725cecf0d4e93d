/*
 * Binds a StopDetailViewModel to a trailing icon and a label. The icon's visibility and drawable
 * follow getId(), the label text follows getName(), and the label color depends on whether
 * getCode() is null. setViewModel registers the model as observable slot 0, and onFieldChange
 * turns its notifications into dirty bits. executeBindings tests masks over those bits so only the
 * affected views are rewritten.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StopDetailBinding extends StopDetailBinding2 {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Bit 1 means a new model or all properties changed. Bits 2, 4 and 8 mean properties 43, 36
     * and 40. Bit 16 is a full invalidation.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362047, 3);
        VIEW_ID_MAP.put(2131362148, 4);
        VIEW_ID_MAP.put(2131362084, 5);
        VIEW_ID_MAP.put(2131362200, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StopDetailViewModel model = this.viewModel;
        Number iconRes = null;
        int noHighlight = 0;
        int iconType;
        int iconVisibility;
        String label;
        int textColor;
        // 0x1f covers all five bits. When none is set, every value keeps its default and no view
        // is touched below.
        if ((0x1fL & flags) != 0L) {
            // 0x13 is bits 1, 2 and 16. Example: flags 4, with only property 36 changed, give 0
            // here, so the icon is left alone.
            long iconFlags = flags & 0x13L;
            if (iconFlags != 0L) {
                if (model != null) {
                    iconType = model.getId();
                } else {
                    iconType = 0;
                }
                int noIcon;
                // A getId() of 0, or no model at all, counts as no icon.
                if (iconType == 0) {
                    noIcon = 1;
                } else {
                    noIcon = 0;
                }
                if (iconFlags != 0L) {
                    // Bit 64 or 32 is added to the local copy only. None of the 0x13, 0x15 or 0x19
                    // masks include them.
                    flags |= noIcon != 0 ? 64L : 32L;
                }
                // The icon is hidden when no icon type is set.
                if (noIcon != 0) {
                    // 8 is View.GONE, so a missing icon takes no space, and 0 is View.VISIBLE.
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconType = 0;
                iconVisibility = 0;
            }
            // 0x15 is bits 1, 4 and 16. Without a model the label stays null even when these bits
            // are set.
            if ((flags & 0x15L) != 0L && model != null) {
                label = model.getName();
                // A null name is shown as empty text.
                if (label == null) {
                    label = "";
                }
            } else {
                label = null;
            }
            // 0x19 is bits 1, 8 and 16.
            long colorFlags = flags & 0x19L;
            if (colorFlags != 0L) {
                // A missing model and a null getCode() both choose the no-highlight color.
                if ((model != null ? model.getCode() : null) == null) {
                    noHighlight = 1;
                }
                if (colorFlags != 0L) {
                    flags |= noHighlight != 0 ? 256L : 128L;
                }
                // The color is read from labelView's resources on each such rebind. noHighlight
                // picks the first resource of the ternary, otherwise the second is used.
                textColor = ViewDataBinding.getColorFromResource(this.labelView, noHighlight != 0 ? 2131099794 : 2131099710);
            } else {
                textColor = 0;
            }
        } else {
            label = null;
            textColor = 0;
            iconType = 0;
            iconVisibility = 0;
        }
        // Example: getId() 2 gives visibility 0 and the second drawable. getId() 5 makes the icon
        // visible but keeps its current drawable, because iconRes stays null.
        if ((0x13L & flags) != 0L) {
            this.rightIcon.setVisibility(iconVisibility);
            AppCompatImageView icon = this.rightIcon;
            if (iconType == 1) {
                iconRes = 2131231100;
            } else if (iconType == 2) {
                iconRes = 2131231089;
            }
            // Only types 1 and 2 map to a drawable, which is loaded through the icon's own
            // context.
            if (iconRes != null) {
                int resId = iconRes.intValue();
                icon.setImageDrawable(icon.getContext().getDrawable(resId));
            }
        }
        // Text and color are applied separately. A change to property 40 alone (bit 8) recolors
        // the label without resetting its text.
        if ((flags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((flags & 0x19L) != 0L) {
            this.labelView.setTextColor(textColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the highest bit and lies in all three masks, so one rebind refreshes the icon,
            // text and color.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            StopDetailViewModel model = (StopDetailViewModel) object;
            // Field id 0 means every property changed. It sets the same bit as a new model.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
            // Property ids 43, 36 and 40 each set their own bit. That bit selects the icon, the
            // label text or the label color update in executeBindings.
            if (fieldId == 43) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
            if (fieldId == 36) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            }
            if (fieldId == 40) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    return true;
                }
            }
        }
        // Other slots or ids are unhandled, so no rebind is requested.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 47 is accepted. It goes through setViewModel, which also registers the
        // model for change notifications.
        if (47 != variableId) {
            return false;
        }
        setViewModel((StopDetailViewModel) object);
        return true;
    }

    @Override
    public final void setViewModel(StopDetailViewModel viewModel) {
        // Re-registering slot 0 removes the listener on any previous model, so an old model's
        // changes stop marking this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 lies in all three masks, so a new model refreshes every bound view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public StopDetailBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout containerLayout, AppCompatTextView labelView) {
        super(bindingComponent, root, leftIcon, rightIcon, containerLayout, labelView);
    }
}
