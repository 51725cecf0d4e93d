/*
 * Shows a single-choice dialog of sort orders whose buttons are handled by
 * SortDialogClickListener. The hosting context must implement Callback so the chosen value can
 * reach it.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import th.go.pridarix.namtang.R;

public class SortDialogFragment extends DialogFragment {
    public Callback callback;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a Callback fails at attach time rather than when OK is pressed.
            this.callback = (Callback) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement Callback");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before showing, or getArguments returns null. A missing
        // checkedItem key preselects row 0.
        int intatr = getArguments().getInt("checkedItem", 0);
        AlertDialog.Builder builderinit = new AlertDialog.Builder(getContext());
        builderinit.setTitle(R.string.search_dialog_sort_message);
        // With no item listener, a tap only moves the check; the choice is read when OK is
        // pressed.
        builderinit.setSingleChoiceItems(R.array.search_sort, intatr, null);
        builderinit.setPositiveButton(R.string.ok_desc, new SortDialogClickListener(this, 0));
        builderinit.setNegativeButton(R.string.cancel_desc, new SortDialogClickListener(this, 1));
        return builderinit.create();
    }

    /**
     * The host the chosen sort order goes to.
     */
    public interface Callback {
    }
}
