/*
 * Defines the thaichote tile layer against a fixed tile server. The short constructor uses
 * dimension 2 and zooms 1 to 20; the other takes these from the caller.
 */
package com.synera.api.layer;

import android.content.Context;

import com.synera.api.Layer;

public class ThaichoteLayer extends Layer {
    public static final String NAME = "thaichote";
    public ThaichoteLayer(Context context) {
        super(context, NAME, 0, 2, "https://ms.synera.com/map/msn-server/tile.php", 1, 20);
    }
    public ThaichoteLayer(Context context, int dimension, int minZoom, int maxZoom) {
        super(context, NAME, 0, dimension, "https://ms.synera.com/map/msn-server/tile.php", minZoom, maxZoom);
    }
}
