package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.event.DismissClickListener;

/**
 * Shown by GuideActivity when notifications are off, so no stop alert can reach the user: it
 * offers the app's settings page, where notifications are turned on.
 */
public class NoGpsFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(2131951655);
        builder.setPositiveButton(2131951961, (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", requireContext().getPackageName(), null)));
        });
        builder.setNegativeButton(2131951686, new DismissClickListener(1));
        return builder.create();
    }
}
