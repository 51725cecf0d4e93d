/*
 * Reacts to focus changes on the two search inputs. Gaining focus clicks accessibilty for mode 0
 * or sortOrder for any other mode, and both gaining and losing focus refresh the field colors
 * through updateFieldColors.
 */
package app.search.ui;

import android.view.View;

import th.go.pridarix.namtang.search.SearchActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchFocusListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (hasFocus) {
                    // callOnClick runs the view's click listener directly, so focusing acts like a
                    // tap.
                    activity.getBinding2().accessibilty.callOnClick();
                }
                activity.updateFieldColors();
                return;
            default:
                if (hasFocus) {
                    activity.getBinding2().sortOrder.callOnClick();
                }
                activity.updateFieldColors();
                return;
        }
    }
}
