/*
 * Handles the two buttons of the report-type choice dialog. Mode 0, the positive button, dismisses
 * the dialog and passes the checked row position to the ImagePickerFragment shown in the report
 * screen. Any other mode only dismisses. It reads the callback that ReportTypeDialogFragment
 * stored in onAttach and casts it to ReportActivity, so the host must be that activity.
 */
package app.event;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.report.ReportActivity;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the positive button, any other value for the negative
     * one, as wired in ReportTypeDialogFragment.onCreateDialog.
     */
    public final int mode;

    public final ReportTypeDialogFragment dialogFragment;

    public ChoiceDialogListener(ReportTypeDialogFragment reportTypeDialogFragment, int i) {
        this.mode = i;
        this.dialogFragment = reportTypeDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                ReportTypeDialogFragment reportTypeDialogFragment = this.dialogFragment;
                ReportDialogCallback reportDialogCallback = reportTypeDialogFragment.callback;
                if (reportDialogCallback != null) {
                    // The checked row index, for example 2 when the third entry is chosen, becomes
                    // the picker view model's zoomLevel value.
                    int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    ReportActivity reportActivity = (ReportActivity) reportDialogCallback;
                    Fragment fragment = reportActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
                    // Nothing more happens unless the fragment in fragment2 is an
                    // ImagePickerFragment.
                    if (fragment != null && (fragment instanceof ImagePickerFragment)) {
                        ImagePickerFragment imagePickerFragment = (ImagePickerFragment) fragment;
                        imagePickerFragment.getViewModel().zoomLevel.setValue(checkedItemPosition);
                        // The re-emit only happens when the picker is not dirty; a dirty picker
                        // keeps its addressResult untouched.
                        if (!imagePickerFragment.isDirty) {
                            // Re-emit the current value so observers refresh
                            imagePickerFragment.getViewModel().addressResult.setValue(imagePickerFragment.getViewModel().addressResult.getValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Negative button: the dialog closes without telling the host anything.
            default:
                this.dialogFragment.getClass();
                dialogInterface.dismiss();
                return;
        }
    }
}
