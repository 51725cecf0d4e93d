/*
 * Builds an alert dialog with a message and positive and negative buttons for a host context that
 * must implement ActionCallback. onAttach stores the host as callback, and the positive button's
 * listener receives this fragment. A DialogShowListener is given the created dialog for when it is
 * shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.callbacks.DialogClickListener;
import app.event.DismissClickListener;
import settings.DialogShowListener;

public class ActionDialogFragment extends DialogFragment {
    public ActionCallback callback;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // A host that does not implement ActionCallback fails at attach time with a
        // ClassCastException that names the context.
        super.onAttach(context);
        try {
            this.callback = (ActionCallback) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement Callback");
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(2131951826);
        builder.setPositiveButton(2131951961, new DialogClickListener(5, this));
        builder.setNegativeButton(2131951686, new DismissClickListener(5));
        AlertDialog create = builder.create();
        create.setOnShowListener(new DialogShowListener(create, 1));
        return create;
    }
}
