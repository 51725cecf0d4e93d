/*
 * Handles the two buttons of SortDialogFragment. Mode 0 is OK and turns the checked list row into
 * a sort value in the host's view model; any other mode is Cancel and only dismisses.
 */
package app.search.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.search.SearchActivity;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SortDialogFragment fragment;

    public SortDialogClickListener(SortDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                SortDialogFragment sortDialogFragment = this.fragment;
                if (sortDialogFragment.callback != null) {
                    // The row index selects from search_sort_values, so that array must list
                    // values in the same order as search_sort, the labels the dialog shows. The
                    // host must also be a SearchActivity for the cast below.
                    int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    SearchActivity searchActivity = (SearchActivity) sortDialogFragment.callback;
                    searchActivity.getViewModel().sortType.setValue(searchActivity.getResources().getStringArray(R.array.search_sort_values)[checkedItemPosition]);
                    break;
                }
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
