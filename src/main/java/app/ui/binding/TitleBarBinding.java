/*
 * ToolbarBinding subclass with no binding expressions, whose only state is a dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating the title view or toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import th.go.pridarix.namtang.R;

public final class TitleBarBinding extends ToolbarBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.formatted_toolbar, 1);
    viewIdMap.put(2131362550, 2);
    viewIdMap.put(R.id.container, 3);
  }

  public long dirtyFlags;

  /**
   * The views arrive already resolved, and the constructor does not call invalidateAll, so
   * dirtyFlags starts at 0 and nothing is pending until the first invalidation.
   */
  public TitleBarBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleView, Toolbar toolbar) {
    super(dataBindingComponent, view, titleView, toolbar);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object observable, int observableId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without storing it.
    return true;
  }
}
