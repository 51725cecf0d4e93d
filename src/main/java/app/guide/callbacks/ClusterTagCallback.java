package app.guide.callbacks;

import android.graphics.PointF;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import com.synera.api.ICustomTagCallback;
import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.layout.LayoutContainer;
import app.logging.AnalyticsLogger;
import app.measure.MeasureRequest;
import app.measure.WidgetMeasurer;
import kotlin.jvm.internal.Intrinsics;
import th.go.pridarix.namtang.guide.GuideActivity;

// The fields serve either layout measuring or, via the second constructor, the map's cluster tags.
public final class ClusterTagCallback implements ICustomTagCallback {

    public final Object items;
    public final Object measurer;
    public final Object owner;

    /**
     * Layout use: items collects wrap widgets, measurer is a reused MeasureRequest, and owner is
     * the container that gets laid out.
     */
    public ClusterTagCallback(LayoutContainer widget) {
        this.items = new ArrayList<>();
        this.measurer = new MeasureRequest();
        this.owner = widget;
    }

    /**
     * Copies the widget's behaviours and sizes into the shared request, measures it, and writes
     * the results back onto the widget. Returns whether another solver pass was requested. The
     * request object is reused, so calls must not overlap.
     */
    public boolean applyLayout(int position, ConstraintWidget widget, WidgetMeasurer measurer) {
        MeasureRequest layoutParams = (MeasureRequest) this.measurer;
        int[] dimensionBehaviors = widget.p0;
        int[] dimensionRatioParsed = widget.t;

        layoutParams.horizontalBehaviour = dimensionBehaviors[0];
        layoutParams.verticalBehaviour = dimensionBehaviors[1];
        layoutParams.horizontalDimension = widget.q();
        layoutParams.verticalDimension = widget.k();
        layoutParams.measuredNeedsSolverPass = false;
        layoutParams.measureStrategy = position;

        boolean widthWrapContent = layoutParams.horizontalBehaviour == 3;
        boolean heightWrapContent = layoutParams.verticalBehaviour == 3;
        boolean hasDimensionRatio = widget.W > 0.0f;

        // When a side has behaviour 3, a ratio above 0 and ratio flag 4, it is measured with
        // behaviour 1 instead.
        if (widthWrapContent && hasDimensionRatio && dimensionRatioParsed[0] == 4) {
            layoutParams.horizontalBehaviour = 1;
        }
        if (heightWrapContent && hasDimensionRatio && dimensionRatioParsed[1] == 4) {
            layoutParams.verticalBehaviour = 1;
        }

        androidx.constraintlayout.widget.c layoutMeasurer = (androidx.constraintlayout.widget.c) measurer;
        layoutMeasurer.b(widget, layoutParams);

        widget.O(layoutParams.measuredWidth);
        widget.L(layoutParams.measuredHeight);
        widget.E = layoutParams.measuredHasBaseline;
        widget.I(layoutParams.measuredBaseline);
        // Clears the position so that a later call does not inherit it.
        layoutParams.measureStrategy = 0;

        return layoutParams.measuredNeedsSolverPass;
    }

    /**
     * Both minimums are zeroed while the new size is applied, then restored. A negative saved
     * minimum comes back as 0, e.g. -5 becomes 0.
     */
    public void measureWidget(LayoutContainer container, int measureType, int totalWidth, int totalHeight) {
        if (container.metrics != null) System.nanoTime();

        int savedMinWidth = container.minWidth;
        int savedMinHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;

        container.O(totalWidth);
        container.L(totalHeight);

        if (savedMinWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = savedMinWidth;
        }

        if (savedMinHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = savedMinHeight;
        }

        LayoutContainer ownerContainer = (LayoutContainer) this.owner;
        // Layout runs on the owner container with this measure type, not on the container passed
        // in.
        ownerContainer.measureType = measureType;
        ownerContainer.layout();

        if (container.metrics != null) {
            System.nanoTime();
            container.metrics.getClass();
        }
    }

    /**
     * Rebuilds the list from scratch. A child is added if either side has behaviour 3. Afterwards
     * the dependency graph is marked invalid.
     */
    public void collectWrapWidgets(LayoutContainer container) {
        ArrayList widgets = (ArrayList) this.items;
        widgets.clear();
        int count = container.children.size();

        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = (ConstraintWidget) container.children.get(i);
            int wBehaviour = widget.p0[0];
            int hBehaviour = widget.p0[1];
            if (wBehaviour == 3 || hBehaviour == 3) {
                widgets.add(widget);
            }
        }

        container.dependencyGraph.invalidated = true;
    }

    /**
     * Expects {"data":[{"lat","lon",...}],"meta":{"z"}} and pushes one pin per item, shown only at
     * zoom z. A JSON error stops the loop, and pins already pushed stay on the map. A null tag
     * throws from checkNotNull and is not caught here.
     */
    @Override
    public void onCustomTagReady(String customTag, int z, long i2) {
        try {
            Intrinsics.checkNotNull(customTag);
            JSONObject billboard = new JSONObject(customTag);
            JSONArray data = billboard.getJSONArray("data");
            JSONObject meta = billboard.getJSONObject("meta");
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
                MapLocation location = new MapLocation(longitude, latitude);
                GuideActivity activity = (GuideActivity) this.measurer;
                PointF floatPointF = new PointF(0.0f, -0.5f);
                Pin pin = new Pin(location, activity, 2131231048, floatPointF);
                pin.setMinZoom(zoom);
                pin.setMaxZoom(zoom);
                pin.setWeight(2);
                // Each pin keeps its item's raw JSON as its data.
                pin.setData(item.toString());
                pin.setTag("custom");
                ((Map) this.owner).pushPin(pin);
                i++;
            }
        } catch (JSONException e) {
            AnalyticsLogger.tag("custom tag").getClass();
            com.facebook.login.m_2.D();
            e.printStackTrace();
        }
    }

    /**
     * The URL is built from zoom and epsg. The key is read from a string resource of the activity
     * held in items.
     */
    @Override
    public String onRequestUrl(int zoom, long epsg) {
        String baseUrl = "https://clusterer.synera.com/ClusterService/json/cluster/epsg3857/" +
                zoom + "/" + epsg + "/th/?tag%5B0%5D=__namtang_parking&key=" +
                ((GuideActivity) this.items).getString(2131951833);
        return baseUrl;
    }

    /**
     * Cluster use: items supplies the key, measurer is the pin context, and owner is the map that
     * receives the pins.
     */
    public ClusterTagCallback(GuideActivity urlSource, GuideActivity context, Map map) {
        this.items = urlSource;
        this.measurer = context;
        this.owner = map;
    }
}
