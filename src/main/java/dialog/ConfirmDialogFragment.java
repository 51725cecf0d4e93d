/*
 * Shows an alert dialog with a message and two buttons whose listeners the host may supply. The
 * host context must implement ConfirmCallback, which onAttach stores as callback, or attaching
 * throws a ClassCastException. The listener fields are read only when the dialog is built, so they
 * must be set before it is shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.callbacks.DialogClickListener;
import app.event.DismissClickListener;

public class ConfirmDialogFragment extends DialogFragment {
    public ConfirmCallback callback;
    /**
     * Set by hosts that handle the buttons themselves (the search screen's location dialog);
     * otherwise the guide's background-location buttons are used.
     */
    public DialogInterface.OnClickListener positiveListener;
    /**
     * When null, the negative button falls back to a DismissClickListener.
     */
    public DialogInterface.OnClickListener negativeListener;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (ConfirmCallback) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement Callback");
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(2131951652);
        // With no positive listener set, a DialogClickListener that receives this fragment is used
        // instead.
        builder.setPositiveButton(2131951961, positiveListener != null ? positiveListener : new DialogClickListener(4, this));
        builder.setNegativeButton(2131951686, negativeListener != null ? negativeListener : new DismissClickListener(4));
        return builder.create();
    }
}
