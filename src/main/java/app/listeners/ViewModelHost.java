package app.listeners;

import android.graphics.drawable.Drawable;

import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

/**
 * Receives a picked nearby item: a trip passing a stop (showNearbyItem) or a stop (showNearbyDetail).
 * The list fragments implement it and pass the pick on to their activity, which implements it too.
 */
public interface ViewModelHost {
    void showNearbyItem(NearViewModel nearbyVM, int tag, String title, Drawable iconDrawable);

    void showNearbyDetail(NearViewModel nearbyVM);
}
