package com.synera.api;

/**
 * Taps on a feature that the vendor's base map draws (a bus stop, a place): the feature's
 * properties, such as "name", "lat" and "lon".
 */
public interface IFeatureClickListener {
    void onFeatureClick(java.util.Map<String, Object> properties);
}
