/*
 * Feeds the map's custom tag layer: onRequestUrl builds the cluster request address from the zoom,
 * the epsg value and a key read from a string resource, and onCustomTagReady turns the JSON reply
 * into pins pushed onto the held map. The fields are read by cast, so items and measurer must be
 * GuideActivity instances and owner a Map.
 */
package app.guide.callbacks;

import android.graphics.PointF;

import com.synera.api.ICustomTagCallback;
import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import th.go.pridarix.namtang.guide.GuideActivity;
import timber.log.Timber;

// The fields serve either layout measuring or, via the second constructor, the map's cluster tags.
public final class ClusterTagCallback implements ICustomTagCallback {

    public final Object items;
    public final Object measurer;
    public final Object owner;

    @Override
    public void onCustomTagReady(String customTag, int z, long i2) {
        try {
            Intrinsics.checkNotNull(customTag);
            JSONObject billboard = new JSONObject(customTag);
            JSONArray data = billboard.getJSONArray("data");
            JSONObject meta = billboard.getJSONObject("meta");
            // Each pin from one reply gets meta's z as both its minimum and its maximum zoom.
            int zoom = meta.getInt("z");
            int size = data.length();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                JSONObject item = data.getJSONObject(i);
                double longitude = item.getDouble("lon");
                double latitude = item.getDouble("lat");
                // MapLocation takes longitude first, matching the lon then lat reads.
                MapLocation location = new MapLocation(longitude, latitude);
                GuideActivity activity = (GuideActivity) this.measurer;
                PointF floatPointF = new PointF(0.0f, -0.5f);
                Pin pin = new Pin(location, activity, 2131231048, floatPointF);
                pin.setMinZoom(zoom);
                pin.setMaxZoom(zoom);
                // Weight 2 and tag custom set these apart from the weight 1, tag pin markers that
                // MapPinCallback pushes.
                pin.setWeight(2);
                pin.setData(item.toString());
                pin.setTag("custom");
                ((Map) this.owner).pushPin(pin);
                i++;
            }
        } catch (JSONException e) {
            Timber.tag("custom tag").e(e);
            e.printStackTrace();
        }
    }

    @Override
    public String onRequestUrl(int zoom, long epsg) {
        String baseUrl = "https://clusterer.synera.com/ClusterService/json/cluster/epsg3857/" +
                zoom + "/" + epsg + "/th/?tag%5B0%5D=__namtang_parking&key=" +
                ((GuideActivity) this.items).getString(2131951833);
        return baseUrl;
    }

    public ClusterTagCallback(GuideActivity urlSource, GuideActivity context, Map map) {
        this.items = urlSource;
        this.measurer = context;
        this.owner = map;
    }
}
