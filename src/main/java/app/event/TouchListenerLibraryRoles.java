/*
 * Routes a touch to one of two handlers by kind. Kind 1 treats the target as a material
 * SearchView, and any other kind treats it as a text-field end-icon delegate. Both branches return
 * false, so the touch is never consumed and the view's own handling still runs.
 */
package app.event;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * The library roles that R8 had merged into TouchListener: material SearchView's content touch
 * (kind 1, package-private isAdjustNothingSoftInputMode) and the end-icon delegate (other kinds). Kept
 * here, outside the build, as they were.
 */
final class TouchListenerLibraryRoles {
    public final int kind;
    public final Object target;

    TouchListenerLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                SearchView searchView = (SearchView) target;
                int ignored = SearchView.N;
                // When b() reports false the search view is left alone; otherwise its focus is
                // cleared and the keyboard hidden.
                if (!searchView.b()) {
                    return false;
                }
                searchView.clearFocusAndHideKeyboard();
                return false;
            default:
                com.google.android.material.textfield.j_2 delegate = (com.google.android.material.textfield.j_2) target;
                // On ACTION_UP (1), a release more than 300 ms after the stored o, or before it,
                // clears m before t() runs; m is then set and o restamped. With o=1000 and an up
                // at 1200, the gap is 200, so m keeps its value.
                if (motionEvent.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - delegate.o;
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        delegate.m = false;
                    }
                    delegate.t();
                    delegate.m = true;
                    delegate.o = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
