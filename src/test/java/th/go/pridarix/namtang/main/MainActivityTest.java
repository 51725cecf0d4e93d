/*
 * Exercises the main map screen under Robolectric against the class-rule backend. It covers
 * location fixes pushed through the shadow LocationManager, the zoom and locate-me buttons, the
 * nearby-stops list with its pins, a tag button's POI layer, and the drill-down from a stop to the
 * trips passing it and from a trip to its line's stops. Most tests call denyLocation right after
 * launch, then move through the bottom sheet by clicking its first row and reading it again with
 * sheetList, with idle after each step. The last test reaches line search through TripInfoActivity
 * opened from the drawer.
 */
package th.go.pridarix.namtang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.denyLocation;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.openFromDrawer;
import static th.go.pridarix.namtang.AppHost.rowText;
import static th.go.pridarix.namtang.AppHost.sheetList;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import org.json.JSONObject;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.tripinfo.TripInfoActivity;

/**
 * The main map's buttons, the nearby list and its pins, a POI layer button, a stop's passing trips, a
 * stop tapped on the base map and a line's stops, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A JUnit class rule, so one backend instance serves every test in this class.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** The device reports a position (the screen's own LocationManager, which the map SDK listens to). */
    private static void deviceAt(MainActivity main, double lat, double lon) throws InterruptedException {
        // Each fix carries the current wall-clock and elapsed-realtime timestamps, so a fix taken
        // after the clock moves on is newer than the one before.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix is simulated on main's own LocationManager, not the application's, because that
        // is the service the screen's listeners are registered on; idle then lets them run.
        shadowOf((LocationManager) main.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void zoomInAndLocateMeMoveTheMap() throws Exception {
        // Granted before launch so the screen can ask for location as it starts.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launchMain();
        // The first fix centres the map; 1e-4 degrees of latitude is about 11 m.
        deviceAt(main, 13.7563, 100.5018);
        assertEquals(13.7563, main.map.getLocation().lat, 1e-4);

        // The zoom buttons step on touch-down, as a finger's tap does.
        int zoom = main.map.getZoom();
        View zoomIn = main.findViewById(R.id.zoomInButton);
        long now = SystemClock.uptimeMillis();
        // Raw touch events instead of performClick, because the zoom step is taken on ACTION_DOWN;
        // the ACTION_UP 80 ms later ends the press, and the zoom must rise by exactly one level.
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals(zoom + 1, main.map.getZoom());

        // The device moves on; the map stays until locate-me is tapped.
        SystemClock.sleep(2000);
        // Robolectric's paused clock lets SystemClock.sleep advance 2 s without waiting, so this
        // second fix is stamped later than the first.
        deviceAt(main, 13.7300, 100.5200);
        // The new fix at 13.7300 must not re-centre the map, which stays at 13.7563.
        assertEquals(13.7563, main.map.getLocation().lat, 1e-4);
        // Locate-me jumps to the latest fix, checked on both latitude and longitude.
        main.findViewById(R.id.locateButton).performClick();
        idle();
        MapLocation centre = main.map.getLocation();
        assertEquals(13.7300, centre.lat, 1e-4);
        assertEquals(100.5200, centre.lon, 1e-4);
    }

    @Test
    public void nearbyListShowsTheStubsStopsWithAPinForEach() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);

        // The stand-in's three stops within 1 km, nearest first, and a pin for each.
        RecyclerView list = main.findViewById(R.id.fragment2).findViewById(R.id.list);
        // Three rows, nearest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("สยามพารากอน", ((TextView) list.getChildAt(0).findViewById(R.id.nearName)).getText().toString());
        assertEquals("2 นาที", rowText(list, 0, R.id.nearDistance));
        // The pins tagged "nearby" match the rows one for one: 3 rows, 3 pins.
        assertEquals(3, main.map.getPinByTag("nearby").length);
    }

    @Test
    public void aTagButtonPutsItsPlacesOnTheMapAndTakesThemOff() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);

        // The first button is "shopping": the vendor's POI layer has two such places in view, one pin
        // each at every zoom level.
        View shopping = ((ViewGroup) main.findViewById(R.id.tagBar)).getChildAt(0);
        // isShown and a nonzero width show the tag bar was laid out, so the click lands on a
        // visible button.
        assertTrue(shopping.isShown() && shopping.getWidth() > 0);
        shopping.performClick();
        idle();
        // Zooming after the layer is on checks that a zoom change redraws the layer without
        // doubling it.
        main.map.zoomIn(false);
        idle();
        Set<String> places = new HashSet<>();
        for (Pin pin : main.map.getPinByTag("shopping")) {
            // Each pin's data is a JSON string whose "id" names its place; collecting the ids in a
            // set means two ids plus two pins is one pin per place.
            places.add(new JSONObject((String) pin.getData()).getString("id"));
        }
        assertEquals(Set.of("P001", "P006"), places);
        assertEquals(2, main.map.getPinByTag("shopping").length);
        // A second click on the same button switches the layer off and removes every "shopping"
        // pin.
        shopping.performClick();
        idle();
        assertEquals(0, main.map.getPinByTag("shopping").length);
    }

    @Test
    public void aStopsRowListsTheTripsPassingItAndTheFilterNarrowsThem() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        // The first row is the nearest stop; clicking it swaps the sheet's content for the trips
        // passing that stop, which is why sheetList is read again.
        sheetList(main).getChildAt(0).performClick();
        idle();

        // Line 15 passes Siam Paragon both ways.
        RecyclerView trips = sheetList(main);
        assertEquals(2, trips.getAdapter().getItemCount());
        assertEquals("สนามหลวง - อนุสาวรีย์ชัยสมรภูมิ", rowText(trips, 0, R.id.routeName));
        assertEquals("อนุสาวรีย์ชัยสมรภูมิ (รถธรรมดา)", rowText(trips, 0, R.id.detailText));

        EditText filter = main.findViewById(R.id.fragment2).findViewById(R.id.txtSearch);
        // "BTS" leaves no rows and "15" brings both back, so the filter is re-applied from the
        // full list on each change rather than only narrowing.
        filter.setText("BTS");
        idle();
        assertEquals(0, trips.getAdapter().getItemCount());
        filter.setText("15");
        idle();
        assertEquals(2, trips.getAdapter().getItemCount());
    }

    @Test
    public void aStopTappedOnTheBaseMapOpensItsTrips() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);

        // The vendor's map hands on the tapped feature's properties.
        main.map.featureClickListener.onFeatureClick(Map.of("name", "สยามพารากอน", "lat", 13.7466, "lon", 100.5356));
        // The feature's properties give the stop's name and position; the sheet title shows the
        // name.
        idle();

        assertEquals("สยามพารากอน", ((TextView) main.findViewById(R.id.titleText)).getText().toString());
        RecyclerView trips = sheetList(main);
        // The same two trips as from the nearby row, so a map tap and a list row lead to the same
        // trip list.
        assertEquals(2, trips.getAdapter().getItemCount());
        assertEquals("สนามหลวง - อนุสาวรีย์ชัยสมรภูมิ", rowText(trips, 0, R.id.routeName));
    }

    @Test
    public void aPassingTripShowsTheLinesStopsInOrderAndItsWaitAtTheStop() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        // The first click opens the stop's trips; the second opens the first trip's line.
        sheetList(main).getChildAt(0).performClick();
        idle();
        sheetList(main).getChildAt(0).performClick();
        idle();

        assertEquals("สาย 15 สนามหลวง - อนุสาวรีย์ชัยสมรภูมิ", ((TextView) main.findViewById(R.id.titleText)).getText().toString());
        RecyclerView stops = sheetList(main);
        // Five stops in line order, with the stop the trip was reached from third.
        assertEquals(5, stops.getAdapter().getItemCount());
        assertEquals("สนามหลวง", rowText(stops, 0, R.id.stopName));
        assertEquals("อนุสาวรีย์ประชาธิปไตย", rowText(stops, 1, R.id.stopName));
        assertEquals("สยามพารากอน", rowText(stops, 2, R.id.stopName));
        // The wait for this trip at Siam Paragon, from its timetable.
        assertEquals(View.VISIBLE, main.findViewById(R.id.addressBox).getVisibility());
        // The wait depends on the current time against the timetable, so only its form is checked:
        // either a number of minutes or one fixed text.
        assertTrue(((TextView) main.findViewById(R.id.boxAddressText)).getText().toString().matches("\\d+ นาที|มากกว่า 1 ชม\\."));

        // Share sends the line's link.
        main.findViewById(R.id.shareButton).performClick();
        // Share starts a chooser, so the real share intent sits inside EXTRA_INTENT, and its text
        // is the line's link.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://transit.example/bustrip/101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tripInfoFindsALineAndShowsItsStops() throws Exception {
        // Opens the drawer's trailItem entry from a fresh main screen and returns the
        // TripInfoActivity it started.
        TripInfoActivity info = openFromDrawer(launchMain(), R.id.trailItem, TripInfoActivity.class);

        // The search button opens the search box before the text goes in.
        info.findViewById(R.id.searchButton).performClick();
        ((EditText) info.findViewById(R.id.searchBox)).setText("15");
        idle();
        RecyclerView lines = info.findViewById(R.id.search_route_container).findViewById(R.id.list);
        lines.getChildAt(0).performClick();
        // Advances the main looper by 300 ms so work posted with a delay after the row click runs;
        // idle then drains what follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();

        assertEquals("สาย 15 สนามหลวง - อนุสาวรีย์ชัยสมรภูมิ", ((TextView) info.findViewById(R.id.titleText)).getText().toString());
        assertEquals("สนามหลวง", rowText(sheetList(info), 0, R.id.stopName));
        assertTrue(info.map.getPinByTag("gps").length > 0);

        // The ferry line has no vehicles: none of line 15's stay.
        ((EditText) info.findViewById(R.id.searchBox)).setText("ธงส้ม");
        idle();
        // lines is the same RecyclerView, now holding the ferry search's result.
        lines.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
        assertEquals(0, info.map.getPinByTag("gps").length);
    }
}
