/*
 * One LiveData observer class serves three fragment bindings, chosen by kind when it is built.
 * Kind 0 passes a list to submitItems, kind 1 shows or hides the loading view, and any other kind
 * maps a status code onto the status icon, text and layout. Each value is cast to the type its
 * kind expects, so a mismatched pairing throws ClassCastException.
 */
package app.view;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
    public final int kind;
    public final BaseFragment2 fragment;

    public StateObserver(BaseFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                BaseFragment2 listFragment = this.fragment;
                // A null list throws here and never reaches submitItems.
                Intrinsics.checkNotNull(list);
                listFragment.submitItems(list);
                return;
            case 1:
                int visibility;
                Boolean bool = (Boolean) obj;
                View loadingView = this.fragment.getBinding().loadingView;
                // Null counts as false, so a cleared value hides the loading view.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                loadingView.setVisibility(visibility);
                return;
            default:
                Integer num = (Integer) obj;
                BaseFragment2 statusFragment = this.fragment;
                // Codes 1 and 3 each show a fixed icon and text, code 2 shows the fragment's own
                // message with no icon, and null or any other code hides the whole layout.
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        if (num == null || num.intValue() != 3) {
                            statusFragment.getBinding().statusLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            statusFragment.getBinding().statusIcon.setImageResource(2131230984);
                            statusFragment.getBinding().statusIcon.setVisibility(View.VISIBLE);
                            statusFragment.getBinding().statusText.setText(2131952023);
                            statusFragment.getBinding().statusLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                    } else {
                        // The icon is hidden here, so an image set by an earlier code is not
                        // shown.
                        statusFragment.getBinding().statusText.setText(statusFragment.getStatusMessage());
                        statusFragment.getBinding().statusIcon.setVisibility(View.GONE);
                        statusFragment.getBinding().statusLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    statusFragment.getBinding().statusIcon.setImageResource(2131230971);
                    statusFragment.getBinding().statusIcon.setVisibility(View.VISIBLE);
                    statusFragment.getBinding().statusText.setText(2131951756);
                    statusFragment.getBinding().statusLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
