package th.go.pridarix.namtang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.synera.api.type.MapLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;

/** J2 (the main map's buttons) and J3 (the nearby list and its pins), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** Opens the main screen as the splash does, with the position it found near the stand-in's stops. */
    private static MainActivity launchFromSplash() throws Exception {
        AppHost.installProviders();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("latitude", 13.7465).putExtra("longitude", 100.5348);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.createGlSurfaces(main.getWindow().getDecorView());
        idle();
        return main;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The device reports a position (the screen's own LocationManager, which the map SDK listens to). */
    private static void deviceAt(MainActivity main, double lat, double lon) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) main.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void zoomInAndLocateMeMoveTheMap() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launchFromSplash();
        deviceAt(main, 13.7563, 100.5018);
        assertEquals(13.7563, main.map.getLocation().lat, 1e-4);

        // The zoom buttons step on touch-down, as a finger's tap does.
        int zoom = main.map.getZoom();
        View zoomIn = main.findViewById(R.id.zoomInButton);
        long now = SystemClock.uptimeMillis();
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals(zoom + 1, main.map.getZoom());

        // The device moves on; the map stays until locate-me is tapped.
        SystemClock.sleep(2000);
        deviceAt(main, 13.7300, 100.5200);
        assertEquals(13.7563, main.map.getLocation().lat, 1e-4);
        main.findViewById(R.id.locateButton).performClick();
        idle();
        MapLocation centre = main.map.getLocation();
        assertEquals(13.7300, centre.lat, 1e-4);
        assertEquals(100.5200, centre.lon, 1e-4);
    }

    @Test
    public void nearbyListShowsTheStubsStopsWithAPinForEach() throws Exception {
        MainActivity main = launchFromSplash();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        // The stand-in's three stops within 1 km, nearest first, and a pin for each.
        RecyclerView list = main.findViewById(R.id.fragment2).findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("สยามพารากอน", ((TextView) list.getChildAt(0).findViewById(R.id.nearName)).getText().toString());
        assertEquals(3, main.map.getPinByTag("nearby").length);
    }
}
