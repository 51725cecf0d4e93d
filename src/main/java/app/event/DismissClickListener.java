/*
 * Dialog button handler whose kind decides what a click does: kind 0 keeps the dialog open, and
 * any other value dismisses it whichever button was pressed.
 */
package app.event;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // This kind leaves the dialog as it is.
                break;
            default:
                dialog.dismiss();
                break;

        }

    }
}
