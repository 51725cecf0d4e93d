/*
 * Exercises the databases that LocalModule provides, under a plain Application so that none of the
 * app's own startup runs. A fresh AppDatabase is opened before each test and closed after it.
 * History rows go in through PlaceHistoryRepository or the route history DAO. Favourites live in
 * the separate TempDatabase, which its test opens and closes itself.
 */
package th.go.pridarix.namtang.data.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.synera.api.type.MapLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.local.entity.RouteHistory;
import th.go.pridarix.namtang.data.remote.model.FavoritePlace;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private AppDatabase database;

    @Before
    public void open() {
        database = new LocalModule().provideAppDatabase(ApplicationProvider.getApplicationContext());
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void placeHistoryIsSavedAndReadBackNewestFirst() {
        PlaceHistoryRepository repository = new PlaceHistoryRepository(database);
        // MapLocation takes longitude first, then latitude; the asserts below read 13.7455 back as
        // lat and 100.5343 as lon.
        repository.insertIntoHistory(new PlaceHistory(null, "Siam", "Pathum Wan", new MapLocation(100.5343, 13.7455)));
        repository.insertIntoHistory(new PlaceHistory(null, "Mo Chit", "Chatuchak", new MapLocation(100.5536, 13.8027)));

        List<PlaceHistory> all = repository.getAll();
        assertEquals(2, all.size());
        // Mo Chit was inserted last and comes back at index 0, so getAll returns the newest first.
        assertEquals("Mo Chit", all.get(0).getName());
        assertEquals("Pathum Wan", all.get(1).getDetail());
        assertEquals(13.7455, all.get(1).getMapLocation().lat, 0);
        assertEquals(100.5343, all.get(1).getMapLocation().lon, 0);
    }

    @Test
    public void onePlaceKeepsOneRow() {
        PlaceHistoryRepository repository = new PlaceHistoryRepository(database);
        repository.insertIntoHistory(new PlaceHistory(null, "Siam", "old", new MapLocation(100.5343, 13.7455)));
        // Both inserts share the same coordinates but have different names. The second replaces
        // the first instead of adding a row, so rows match by location and the newer name wins.
        repository.insertIntoHistory(new PlaceHistory(null, "Siam Paragon", "new", new MapLocation(100.5343, 13.7455)));

        List<PlaceHistory> all = repository.getAll();
        assertEquals(1, all.size());
        assertEquals("Siam Paragon", all.get(0).getName());
    }

    @Test
    public void routeHistoryKeepsOneRowPerTrip() {
        // A null id leaves the key to the table. Trip 7 is inserted twice and keeps one row, trip
        // 8 adds another, and that gives the 2 counted below.
        database.routeHistoryDao().insert(new RouteHistory(null, 7, "Line 7", "first", "icon"));
        database.routeHistoryDao().insert(new RouteHistory(null, 7, "Line 7", "second", "icon"));
        database.routeHistoryDao().insert(new RouteHistory(null, 8, "Line 8", "other", "icon"));

        assertEquals(2, database.routeHistoryDao().getAll().size());
        database.routeHistoryDao().deleteAll();
        assertEquals(0, database.routeHistoryDao().getAll().size());
    }

    @Test
    public void favoriteIsFoundByItsPoiId() {
        TempDatabase temp = new LocalModule().provideTempDatabase(ApplicationProvider.getApplicationContext());
        // Location here takes latitude first, unlike MapLocation above.
        temp.favorite().add(Collections.singletonList(new FavoritePlace(5, "P12", "Siam", "Rama I Rd", new Location(13.7455, 100.5343))));

        FavoritePlace favorite = temp.favorite().get("P12");
        assertEquals(5, favorite.getId());
        assertEquals(100.5343, favorite.getLocation().getLon(), 0);
        temp.favorite().clean();
        // After clean(), get returns null for the id rather than throwing.
        assertEquals(null, temp.favorite().get("P12"));
        // TempDatabase is not covered by the @After method, so it is closed here.
        temp.close();
    }
}
