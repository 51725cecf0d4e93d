/*
 * Shows a single-choice dialog of report types whose two buttons are handled by
 * ChoiceDialogListener. The host activity is captured in onAttach as the callback and receives the
 * chosen position through that listener.
 */
package app.event;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ReportTypeDialogFragment extends DialogFragment {

    public ReportDialogCallback callback;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ReportDialogCallback fails here with a
            // ClassCastException naming the context.
            this.callback = (ReportDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Callback");
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // getArguments must not be null, so the fragment has to be created with arguments.
        // checkedItem defaults to 0, the first entry.
        int checkedItem = getArguments().getInt("checkedItem", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(2131951997);
        // With a null item listener, tapping a row only moves the check; the choice is read when
        // the positive button is pressed.
        builder.setSingleChoiceItems(2130903049, checkedItem, null);
        builder.setPositiveButton(2131951958, new ChoiceDialogListener(this, 0));
        builder.setNegativeButton(2131951686, new ChoiceDialogListener(this, 1));
        return builder.create();
    }
}
