/*
 * Collects a search time in two steps. Mode 0 stores the first value and opens a
 * TimePickerFragment. That picker's listener, in mode 2, adds the chosen time to the stored value
 * and publishes the sum as searchTime.
 */
package app.search.ui;

import picker.TimePickerFragment;

import th.go.pridarix.namtang.search.SearchActivity;

public final class SearchTimeListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchTimeListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onTimeChanged(long j) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The value must be stored before the picker opens, because the second step adds
                // to it.
                activity.lastUpdateTime = j;
                TimePickerFragment timePicker = new TimePickerFragment();
                timePicker.listener = new SearchTimeListener(activity, 2);
                timePicker.show(activity.getSupportFragmentManager(), (String) null);
                break;
            default:
                activity.getViewModel().searchTime.setValue(Long.valueOf(j + activity.lastUpdateTime));
                break;
        }
    }
}
