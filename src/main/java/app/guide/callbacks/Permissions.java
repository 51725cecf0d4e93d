package app.guide.callbacks;

/**
 * Abstract, so it serves only as a holder for the static array.
 */
public abstract class Permissions {

    // Permission array for background location access.
    public static final String[] BACKGROUND_LOCATION = new String[]{
        "android.permission.ACCESS_BACKGROUND_LOCATION"
    };
}
