/*
 * A click listener for a TripMapFragment: mode 0 opens a web address in a viewer, and any other
 * mode shares a trip link as plain text through the system chooser.
 */
package app.guide.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;
    public final TripMapFragment viewModel;

    public ShareClickListener(TripMapFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent shareIntent;
                TripMapFragment fragment = viewModel;

                // The address ends with the string form of the trip view model's lastUpdated
                // value.
                Uri shareUri = Uri.parse("https://api.transit.example/" + (String) fragment.getTripViewModel().lastUpdated.getValue());
                shareIntent = new Intent(Intent.ACTION_VIEW, shareUri);
                fragment.startActivity(shareIntent);
                break;
            default:
                TripMapFragment shareFragment = viewModel;

                // The shared link ends with the trip view model's waitTimes value, turned into
                // text by string concatenation.
                String shareText = "https://transit.example/bustrip/" + shareFragment.getTripViewModel().waitTimes.getValue();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");

                // A null chooser title leaves the platform's default heading.
                shareFragment.startActivity(Intent.createChooser(intent, null));
                break;
        }
    }
}
