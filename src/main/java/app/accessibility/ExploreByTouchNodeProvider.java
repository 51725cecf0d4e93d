/*
 * Answers accessibility queries for virtual children drawn inside a host view by asking a helper
 * object. Node requests get a copy of the helper's node. Actions on the host id go to the host
 * view. Focus actions on a virtual child are handled here against the helper's focused-id fields,
 * where Integer.MIN_VALUE means nothing is focused, and every other action goes to the helper's
 * own handler. findFocus reads those same fields and builds its node through
 * createAccessibilityNodeInfo.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExploreByTouchNodeProvider extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper helper;

    public ExploreByTouchNodeProvider(ExploreByTouchHelper exploreByTouchHelper) {
        this.helper = exploreByTouchHelper;
    }

    /**
     * Because the node is copied with obtain, a caller that recycles or changes the returned node
     * leaves the helper's own node untouched.
     */
    @Override // androidx.core.view.accessibility.AccessibilityNodeProviderCompat
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Hands out a copy of the helper's node.
        return AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain(this.helper.createNodeForVirtualView(virtualViewId).unwrap()));
    }

    @Override // androidx.core.view.accessibility.AccessibilityNodeProviderCompat
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ExploreByTouchHelper helper = this.helper;
        View host = helper.host;
        // -1 stands for the host view itself.
        if (virtualViewId != -1) {
            // 1: focus, 2: clear focus, 64: accessibility focus, 128: clear accessibility focus
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return helper.onPerformActionForVirtualView(virtualViewId, action, arguments);
                        }
                        // Clearing only works for the child that holds focus; for any other id the
                        // method returns false and sends no event.
                        if (helper.accessibilityFocusedVirtualViewId == virtualViewId) {
                            helper.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                            // Redraws the host, since the focused id has changed.
                            host.invalidate();
                            // 65536: accessibility focus cleared
                            helper.sendEventForVirtualView(virtualViewId, 65536);
                            return true;
                        }
                        return false;
                    }
                    AccessibilityManager manager = helper.manager;
                    // Focus is granted only while accessibility and touch exploration are both on,
                    // and only if the child is not already focused; every other case falls through
                    // to false.
                    if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                        int focusedId = helper.accessibilityFocusedVirtualViewId;
                        if (focusedId != virtualViewId) {
                            // With child 3 focused and a request for 5, id 3 is reset first and
                            // its cleared event is sent before 5 is stored and its gained event is
                            // sent, so the two events arrive in that order.
                            if (focusedId != Integer.MIN_VALUE) {
                                helper.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                                host.invalidate();
                                helper.sendEventForVirtualView(focusedId, 65536);
                            }
                            helper.accessibilityFocusedVirtualViewId = virtualViewId;
                            host.invalidate();
                            // 32768: accessibility focus gained
                            helper.sendEventForVirtualView(virtualViewId, 32768);
                            return true;
                        }
                    }
                    return false;
                }
                // Keyboard focus is not tracked here; the helper decides and reports the result.
                return helper.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            return helper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        // The host view handles actions on its own id itself.
        return host.performAccessibilityAction(action, arguments);
    }

    @Override // androidx.core.view.accessibility.AccessibilityNodeProviderCompat
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        // A focusType of 2 asks for accessibility focus; any other value reads the
        // keyboard-focused id.
        int focusedId = focusType == 2 ? this.helper.accessibilityFocusedVirtualViewId : this.helper.keyboardFocusedVirtualViewId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }
}
