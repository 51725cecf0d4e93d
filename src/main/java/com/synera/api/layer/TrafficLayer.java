/*
 * Defines a transparent traffic overlay layer that refreshes every 60 seconds and sends a
 * timestamp as an extra GET parameter.
 */
package com.synera.api.layer;

import android.content.Context;

import com.synera.api.Layer;
import com.synera.api.util.ParameterUtil;

import params.ExtraParams;

public class TrafficLayer extends Layer {
    public static final String NAME = "trafficoverlay";
    public TrafficLayer(Context context) {
        // The defaults are dimension 2 and zooms 7 to 16.
        super(context, NAME, 0, 2, "https://mstraffic1.synera.com/mmmap/img.php", 7, 16);
        setTransparent(true);
        setRefreshIntervalSec(60);
        ExtraParams paramE = new ExtraParams();
        paramE.put(ParameterUtil.PARAMETER_TIMESTAMP, ParameterUtil.getTimestamp(0, 0, 1));
        setGETExtraParams(paramE);
        setPriority(true);
    }
    /**
     * Same setup as above, with dimension and zoom range taken from the caller. A change to one
     * constructor's setup must be repeated in the other.
     */
    public TrafficLayer(Context context, int dimension, int minZoom, int maxZoom) {
        super(context, NAME, 0, dimension, "https://mstraffic1.synera.com/mmmap/img.php", minZoom, maxZoom);
        setTransparent(true);
        setRefreshIntervalSec(60);
        ExtraParams paramE = new ExtraParams();
        paramE.put(ParameterUtil.PARAMETER_TIMESTAMP, ParameterUtil.getTimestamp(0, 0, 1));
        setGETExtraParams(paramE);
        setPriority(true);
    }
}
