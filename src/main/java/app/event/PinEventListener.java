/*
 * Sends a tapped map pin to the main screen's handling, chosen by this listener's kind and the
 * type of the pin's data. A place is opened through MainActivity.openPlace, a nearby item's detail
 * is shown, or PlaceActivity is started for a favourite. The method returns true only when one of
 * these actions starts, and false for data the kind cannot use.
 */
package app.event;

import android.content.Intent;

import com.synera.api.IPinListener;
import com.synera.api.Pin;

import org.json.JSONException;
import org.json.JSONObject;

import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.place.PlaceActivity;
import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

/**
 * Taps on the main map's pins. Kind 0 serves custom-tag pins, whose data is the place's JSON with
 * its id and icon url; other kinds serve list pins, whose data is the list item.
 */
public final class PinEventListener implements IPinListener {
    public final MainActivity activity;
    /**
     * Passed unchanged as openPlace's second argument on every kind 0 tap.
     */
    public final String tag;
    public final int kind;

    public PinEventListener(MainActivity activity, String tag, int kind) {
        this.activity = activity;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public boolean onPinClick(Pin pin, Pin[] interpolatePins) {
        Object data = pin.getData();
        switch (this.kind) {
            case 0:
                // A kind 0 pin without data is declined before any parsing.
                if (data == null) {
                    return false;
                }
                try {
                    // The data's string form is parsed as JSON: for {"id":"A1"} this calls
                    // openPlace("A1", tag, null), because optString falls back to null when "url"
                    // is absent.
                    JSONObject item = new JSONObject(data.toString());
                    this.activity.openPlace(item.getString("id"), this.tag, item.optString("url", null));
                    return true;
                } catch (JSONException e) {
                    // Text that is not JSON, or JSON without "id", ends here and declines the tap.
                    return false;
                }
            default:
                // Null data fails both instanceof checks and reaches the final false.
                if (data instanceof NearViewModel) {
                    this.activity.showNearbyDetail((NearViewModel) data);
                    return true;
                }
                if (data instanceof FavoriteViewModel) {
                    // The favourite's place opens with the stored favourite fields.
                    FavoriteViewModel favorite = (FavoriteViewModel) data;
                    Intent intent = new Intent(this.activity, PlaceActivity.class);
                    intent.putExtra("poiId", favorite.getTitle());
                    intent.putExtra("favoriteId", favorite.getFavoriteId());
                    intent.putExtra("favoriteTitle", favorite.getSubtitle());
                    intent.putExtra("favoriteDescription", favorite.getDescription());
                    // Without a location the intent carries no favoriteLat or favoriteLon extras.
                    if (favorite.getLocation() != null) {
                        intent.putExtra("favoriteLat", favorite.getLocation().lat);
                        intent.putExtra("favoriteLon", favorite.getLocation().lon);
                    }
                    this.activity.startActivity(intent);
                    return true;
                }
                return false;
        }
    }
}
