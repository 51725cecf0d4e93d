/*
 * Groups arrays of Android runtime permission names for notification, storage, camera and location
 * requests as static constants. The abstract class has no behaviour, so callers use the arrays
 * directly.
 */
package app.event;

public abstract class Permissions {

   public static final String[] NOTIFICATION_PERMISSIONS = new String[]{"android.permission.POST_NOTIFICATIONS"};
   public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
   public static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
   /**
    * Coarse and fine location are kept in one array so both can be requested together.
    */
   public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION",  "android.permission.ACCESS_FINE_LOCATION"};
   public static final String[] READ_STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

}
