/*
 * Handles the keyboard action of the origin or destination search field of SearchActivity, chosen
 * by mode. Mode 0 submits the origin name with 1, and any other mode submits the destination name
 * with 2. Each submit is followed by hiding the keyboard.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import th.go.pridarix.namtang.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // 3 is the search action of the keyboard.
                if (i == 3) {
                    activity.submitSearch(1, (String) activity.getViewModel().originName.getValue());
                    activity.hideKeyboard();
                }
                // Returning true consumes every editor action, including actions other than
                // search, which then do nothing.
                return true;
            default:
                if (i == 3) {
                    activity.submitSearch(2, (String) activity.getViewModel().destinationName.getValue());
                    activity.hideKeyboard();
                }
                return true;
        }
    }
}
