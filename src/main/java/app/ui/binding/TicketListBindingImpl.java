/*
 * Binding for a screen whose layout includes two other layouts, held as includedTicket and
 * includedHeader. It binds no expressions of its own and forwards work to those children.
 * executeBindings runs the header's and then the ticket's pending bindings, hasPendingBindings and
 * invalidateAll also consult or reset both children, and setLifecycleOwner passes the owner down.
 * Slot 0 notifications set bit 1, slot 1 sets bit 2, and invalidateAll sets bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketListBindingImpl extends TicketListBinding {
    /**
     * Table of layouts included under view index 0, filled in the static block before any instance
     * is built.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // Layouts included into the root view, with their view indexes and layout ids.
        String[] includedLayouts = {"view_ticket", "view_search_bar"};
        // The three arrays are parallel. Position i pairs an included layout name with its view
        // index and layout id, so they must keep the same length and order.
        int[] includedIds = {1, 2};
        int[] layoutIds = {2131558603, 2131558596};
        INCLUDES.setIncludes(0, includedLayouts, includedIds, layoutIds);
        VIEW_ID_MAP = new SparseIntArray();
        // Indexes 3 to 7 continue after indexes 1 and 2, which belong to the included layouts.
        VIEW_ID_MAP.put(2131362200, 3);
        VIEW_ID_MAP.put(2131362203, 4);
        VIEW_ID_MAP.put(2131362079, 5);
        VIEW_ID_MAP.put(2131362078, 6);
        VIEW_ID_MAP.put(2131362080, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only the own flags are cleared, since there is nothing to bind here apart from the
            // children.
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings now, header before ticket, inside this binding's
        // pass.
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.includedTicket);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A child with pending work makes this binding report
        // pending too.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includedTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is this binding's full-invalidation bit. Both children are invalidated before
            // the single requestRebind.
            this.dirtyFlags = 4L;
        }
        this.includedHeader.invalidateAll();
        this.includedTicket.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the header binding. Only its field id 0 is handled, setting bit 2, and any
        // other id or slot returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                TicketHeaderBinding includedHeader = (TicketHeaderBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        return true;
                    }
                }
            }
            return false;
        }
        // Slot 0 is the ticket binding, and its field ids are handled by onChangeIncludedTicket.
        SearchInputBinding includedTicket = (SearchInputBinding) object;
        return onChangeIncludedTicket(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children then observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    /**
     * Field id 0 sets bit 1 and returns true so a rebind follows. Other ids are ignored.
     */
    public final boolean onChangeIncludedTicket(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public TicketListBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView logoImage, ConstraintLayout contentLayout, AppCompatTextView titleText, RecyclerView recyclerView, ContentLoadingProgressBar progressBar, SearchInputBinding includedTicket, TicketHeaderBinding includedHeader) {
        super(bindingComponent, root, rootLayout, logoImage, contentLayout, titleText, recyclerView, progressBar, includedTicket, includedHeader);
        // Marks each child as contained by this binding, so their rebind requests are routed
        // through it.
        setContainedBinding(includedTicket);
        setContainedBinding(includedHeader);
    }
}
