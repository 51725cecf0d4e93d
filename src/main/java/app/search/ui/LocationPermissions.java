/*
 * Lists the two Android location permission names, coarse then fine.
 */
package app.search.ui;

public abstract class LocationPermissions {
    public static final String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
}
