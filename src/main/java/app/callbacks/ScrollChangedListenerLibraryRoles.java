/*
 * Keeps a tooltip's arrow pointing at its anchor while the view tree scrolls; for the other kind
 * it calls D() on a material slider. For a ToolTipPopup it shows the bottom pointer when the popup
 * sits above the anchor and the top pointer otherwise. It does nothing when b.get() is null, the
 * popup is missing or not showing, or the bubble view is missing.
 */
package app.callbacks;

// Outside the build: both roles of ScrollChangedListener (Facebook ToolTipPopup and material slider
// internals, private members).

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.ToolTipPopup;

final class ScrollChangedListenerLibraryRoles {
    public final Object target = null;
    public final int kind = 0;

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                ToolTipPopup toolTipPopup = (ToolTipPopup) this.target;
                ToolTipPopup.Companion companion = ToolTipPopup.Companion;
                // The update is skipped while CrashShieldHandler marks ToolTipPopup as crashing.
                // Any throwable is reported to it and does not escape the scroll callback.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup.class)) {
                    try {
                        if (toolTipPopup.b.get() != null) {
                            PopupWindow popupWindow = toolTipPopup.e;
                            if (popupWindow != null && popupWindow.isShowing()) {
                                // Above the anchor the arrow has to point down, so the top pointer
                                // is set to 4 (View.INVISIBLE) and the bottom one to 0
                                // (View.VISIBLE).
                                if (popupWindow.isAboveAnchor()) {
                                    TooltipBubbleView tooltipBubbleView = toolTipPopup.d;
                                    if (tooltipBubbleView != null) {
                                        tooltipBubbleView.topPointer.setVisibility(4);
                                        tooltipBubbleView.bottomPointer.setVisibility(0);
                                        return;
                                    }
                                    return;
                                }
                                TooltipBubbleView tooltipBubbleView2 = toolTipPopup.d;
                                // Below the anchor the two settings are swapped, so only the top
                                // pointer shows.
                                if (tooltipBubbleView2 != null) {
                                    tooltipBubbleView2.topPointer.setVisibility(0);
                                    tooltipBubbleView2.bottomPointer.setVisibility(4);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ToolTipPopup.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ((com.google.android.material.slider.c) this.target).D();
                return;
        }
    }
}
