package com.synera.api;

import android.content.Context;

/**
 * A Synera "box" tile layer (LAYER_TYPE_LONGDOBOX): the map style is the layer name, sent as the
 * "mode" parameter of each tile request.
 */
public class SyneraBoxLayer extends Layer {

    public SyneraBoxLayer(Context context, String layerURL, String layerName, int weight, int minLevel, int maxLevel) {
        super(context, layerName, LAYER_TYPE_LONGDOBOX, weight, layerURL, minLevel, maxLevel);
    }

    /**
     * detectedLocale "en" asks for the English style ("-en" after the name); null keeps the name.
     */
    public SyneraBoxLayer(Context context, String layerURL, String layerName, int weight, int minLevel, int maxLevel, String detectedLocale) {
        super(context, layerName, LAYER_TYPE_LONGDOBOX, weight, layerURL, minLevel, maxLevel, detectedLocale);
    }
}
