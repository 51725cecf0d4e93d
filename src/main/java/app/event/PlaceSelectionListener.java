package app.event;

import java.util.List;

/**
 * Host of a NearbyDetailFragment: titles the shown place and shows the vehicles passing it.
 */
public interface PlaceSelectionListener {
    void setMapTitle(String title, String iconUrl, String mapUrl, Double lat, Double lon);

    void showPassingTrips(List list);
}
