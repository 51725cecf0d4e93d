/*
 * A LiveData observer for a TripMapFragment whose mode picks the update: mode 0 shows the header
 * for a message, mode 1 toggles the loading view, mode 2 schedules a scroll, and any other mode
 * maps an Integer state onto the status icon, text and layout.
 */
package app.guide.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver implements Observer {

    public final int mode;
    public final TripMapFragment viewModel;

    public ViewStateObserver(TripMapFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object data) {
        int visibility;
        switch (mode) {
            case 0:
                String message = (String) data;
                // Null, empty or whitespace-only messages hide the header.
                visibility = (message == null || StringsKt.isBlank(message)) ? View.GONE : View.VISIBLE;
                viewModel.getBinding().includedHeader.getRoot().setVisibility(visibility);
                break;
            case 1:
                Boolean isVisible = (Boolean) data;
                // Only Boolean.TRUE shows the loading view; null counts as false.
                visibility = !Intrinsics.areEqual(isVisible, Boolean.TRUE) ? View.GONE : View.VISIBLE;
                viewModel.getBinding().loadingView.setVisibility(visibility);
                break;
            case 2:
                // DelayedTask's Integer constructor scrolls the fragment to routeCount; a null
                // value throws when the task runs, not here.
                Integer routeCount = (Integer) data;
                // Run half a second later on the main thread
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(viewModel, routeCount), 500L);
                break;
            default:
                Integer messageState = (Integer) data;
                // State 1 gives an icon with one message, state 2 a second message with the icon
                // hidden, state 3 another icon and a third message; other values and null hide the
                // layout. ObserverTask uses the same mapping.
                if (messageState == null || messageState.intValue() != 1) {
                    if (messageState == null || messageState.intValue() != 2) {
                        if (messageState == null || messageState.intValue() != 3) {
                            viewModel.getBinding().statusLayout.setVisibility(View.GONE);
                        } else {
                            viewModel.getBinding().statusIcon.setImageResource(2131230984);
                            viewModel.getBinding().statusIcon.setVisibility(View.VISIBLE);
                            viewModel.getBinding().statusText.setText(2131952023);
                            viewModel.getBinding().statusLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewModel.getBinding().statusText.setText(2131952012);
                        // Hiding the icon leaves its previous image in place, and a later state 1
                        // or 3 sets a new one anyway.
                        viewModel.getBinding().statusIcon.setVisibility(View.GONE);
                        viewModel.getBinding().statusLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewModel.getBinding().statusIcon.setImageResource(2131230971);
                    viewModel.getBinding().statusIcon.setVisibility(View.VISIBLE);
                    viewModel.getBinding().statusText.setText(2131951756);
                    viewModel.getBinding().statusLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
