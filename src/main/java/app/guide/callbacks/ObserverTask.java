/*
 * A LiveData observer for a TripSummaryFragment whose mode picks what it updates: mode 0 submits a
 * list of items, mode 1 shows or hides the loading view, and any other mode maps an Integer state
 * onto the status icon, text and layout.
 */
package app.guide.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.view.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverTask implements Observer {

    public final int mode;
    public final TripSummaryFragment viewModel;

    public ObserverTask(TripSummaryFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object state) {
        switch (mode) {
            case 0: {
                List list = (List) state;
                BaseFragment2 fragment = viewModel;
                fragment.submitItems(list);
                break;
            }
            case 1: {
                Boolean isVisible = (Boolean) state;
                BaseFragment2 fragment2 = viewModel;
                // Only Boolean.TRUE shows the loading view; false and null both give 8, which is
                // View.GONE, while 0 is View.VISIBLE.
                boolean visibility = Intrinsics.areEqual(isVisible, Boolean.TRUE);
                int idx = 8;
                if (visibility) {
                    idx = 0;
                }
                fragment2.getBinding().loadingView.setVisibility(idx);
                break;
            }
            default: {
                Integer state2 = (Integer) state;
                BaseFragment2 fragment3 = viewModel;
                // This message is the default that state 3 keeps; states 1 and 2 replace it.
                int message = 2131952023;
                // State 1 shows an icon and a message, state 2 a different message with the icon
                // hidden, state 3 another icon with the default message; any other value, null
                // included, hides the whole status layout. ViewStateObserver's default mode uses
                // the same mapping and resources.
                if (state2 == null || state2.intValue() != 1) {
                    if (state2 == null || state2.intValue() != 2) {
                        if (state2 == null || state2.intValue() != 3) {
                            fragment3.getBinding().statusLayout.setVisibility(View.GONE);
                        } else {
                            int icon = 2131230984;
                            fragment3.getBinding().statusIcon.setImageResource(icon);
                            fragment3.getBinding().statusIcon.setVisibility(View.VISIBLE);
                            fragment3.getBinding().statusText.setText(message);
                            fragment3.getBinding().statusLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        message = 2131952012;
                        fragment3.getBinding().statusText.setText(message);
                        // The icon is hidden rather than cleared, so its last image stays set.
                        fragment3.getBinding().statusIcon.setVisibility(View.GONE);
                        fragment3.getBinding().statusLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    int icon = 2131230971;
                    message = 2131951756;
                    fragment3.getBinding().statusIcon.setImageResource(icon);
                    fragment3.getBinding().statusIcon.setVisibility(View.VISIBLE);
                    fragment3.getBinding().statusText.setText(message);
                    fragment3.getBinding().statusLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
