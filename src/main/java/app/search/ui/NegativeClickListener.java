package app.search.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import th.go.pridarix.namtang.search.SearchActivity;

/**
 * The buttons of the location-permission dialog of the search screen: mode 0 asks for the
 * location permissions, any other mode only dismisses.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final SearchActivity activity;
    public final int mode;

    public NegativeClickListener(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.mode == 0) {
            ActivityCompat.requestPermissions(this.activity, LocationPermissions.permissions, 0);
        }
    }
}
