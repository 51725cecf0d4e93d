/*
 * Receives one map location at a time through onLocation.
 */
package app.guide.callbacks;

import com.synera.api.type.MapLocation;

public interface LocationCallback {
    void onLocation(MapLocation location);
}
