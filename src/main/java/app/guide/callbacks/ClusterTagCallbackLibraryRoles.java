/*
 * Measures constraint widgets for a layout container through one reused MeasureRequest.
 * applyLayout copies a widget's behaviours and dimensions into the request, hands it to the
 * measurer and writes the measured size and baseline back. measureWidget passes the totals to the
 * container with its minimums briefly zeroed, then lays out the owner. collectWrapWidgets gathers
 * children with behaviour 3 on either axis into items. All three fields are set once in the
 * constructor and shared by every call.
 */
package app.guide.callbacks;

// Outside the build: ClusterTagCallback's constraintlayout role (the layout measurer of a Flow,
// written against constraintlayout-core internals).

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

final class ClusterTagCallbackLibraryRoles {
    public final Object items;
    public final Object measurer;
    public final Object owner;

    /**
     * items and the MeasureRequest are created once and reused, so each call overwrites the data
     * left by the previous one.
     */
    public ClusterTagCallbackLibraryRoles(LayoutContainer widget) {
        this.items = new ArrayList<>();
        this.measurer = new MeasureRequest();
        this.owner = widget;
    }

    /**
     * position is stored as the measure strategy only for the measurer call and reset to 0
     * afterwards. The return value is the needs-solver-pass flag the measurer leaves in the
     * request.
     */
    public boolean applyLayout(int position, ConstraintWidget widget, WidgetMeasurer measurer) {
        MeasureRequest layoutParams = (MeasureRequest) this.measurer;
        int[] dimensionBehaviors = widget.p0;
        int[] dimensionRatioParsed = widget.t;

        layoutParams.horizontalBehaviour = dimensionBehaviors[0];
        layoutParams.verticalBehaviour = dimensionBehaviors[1];
        layoutParams.horizontalDimension = widget.q();
        layoutParams.verticalDimension = widget.k();
        // The flag is cleared first so a true left by an earlier widget cannot leak into this
        // result.
        layoutParams.measuredNeedsSolverPass = false;
        layoutParams.measureStrategy = position;

        boolean widthWrapContent = layoutParams.horizontalBehaviour == 3;
        boolean heightWrapContent = layoutParams.verticalBehaviour == 3;
        boolean hasDimensionRatio = widget.W > 0.0f;

        // An axis with behaviour 3, a positive W and a t entry of 4 is sent to the measurer as
        // behaviour 1. For example, behaviours {3,2} with W=1.5 and t={4,0} become {1,2}.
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
        layoutParams.measureStrategy = 0;

        return layoutParams.measuredNeedsSolverPass;
    }

    public void measureWidget(LayoutContainer container, int measureType, int totalWidth, int totalHeight) {
        if (container.metrics != null) System.nanoTime();

        int savedMinWidth = container.minWidth;
        int savedMinHeight = container.minHeight;
        // The minimums are zeroed while O and L receive the totals, then restored, with a negative
        // saved value restored as 0: a saved -5 comes back as 0, a saved 40 as 40.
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
        ownerContainer.measureType = measureType;
        ownerContainer.layout();

        if (container.metrics != null) {
            System.nanoTime();
            container.metrics.getClass();
        }
    }

    public void collectWrapWidgets(LayoutContainer container) {
        ArrayList widgets = (ArrayList) this.items;
        // The list is cleared on each call, so it holds only this container's matching children;
        // the dependency graph is marked invalid after every collection.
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

}
