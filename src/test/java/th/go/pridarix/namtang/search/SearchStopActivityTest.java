/*
 * Tests the stop and line search opened from the main screen under Robolectric. Each test launches
 * MainActivity, denies location, builds SearchStopActivity from the intent the main screen started
 * for a result, types into the search field and taps result rows. pick() passes the search's
 * result back to the main screen itself, because the two activities are built as separate
 * controllers and nothing links them. The tests then check the main screen's map centre, title and
 * bottom sheet. The second test depends on its own order: the picks made early in it fill the stop
 * and line histories that a later open of the search lists.
 */
package th.go.pridarix.namtang.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.denyLocation;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.rowText;
import static th.go.pridarix.namtang.AppHost.sheetList;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.main.MainActivity;

/** The stop and line search that the main screen's "lines and stops" button opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchStopActivityTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** Taps the main screen's stop search button; the search opens a second later. */
    private static SearchStopActivity openSearch(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.searchStopButton).performClick();
        idle();
        idle();
        // The main screen starts the search for a result, so the intent comes from
        // getNextStartedActivityForResult. If the idle() calls above have not let it start yet,
        // this returns null and reading .intent throws a NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // setup() runs the create, start, resume and visible steps, so the search's fragments have
        // views before any rows are read.
        SearchStopActivity search = Robolectric.buildActivity(SearchStopActivity.class, intent).setup().get();
        idle();
        return search;
    }

    private static void type(SearchStopActivity search, String text) throws InterruptedException {
        ((EditText) search.findViewById(R.id.searchField)).setText(text);
        idle();
    }

    /**
     * Serves both pages of the search: searchFragment for stops and callback for lines. The
     * fragment must already have a view, or getView() gives null.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.list);
    }

    /** Taps a row; the search closes and the main screen gets what it returned. */
    private static void pick(MainActivity main, SearchStopActivity search, RecyclerView list, int row) throws InterruptedException {
        // getChildAt counts the list's attached child views, not adapter positions, so row matches
        // an adapter position only while the list is scrolled to the top.
        list.getChildAt(row).performClick();
        idle();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // receiveResult delivers the search's result intent to the main screen as the answer to
        // the search it started. The intent built here only names which started activity is
        // answering.
        shadowOf(main).receiveResult(new Intent(main, SearchStopActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Moves the main looper 300 ms forward, so work the main screen posts with a delay after
        // the result has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
    }

    /**
     * Tab 1 is the line page. Clicking the tab's view goes through the same path as a user's tap,
     * rather than selecting the tab in code.
     */
    private static void showLines(SearchStopActivity search) throws InterruptedException {
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        idle();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void aStopFoundByPartOfItsNameIsCentredOnTheMapButTwoLettersSearchNothing() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        SearchStopActivity search = openSearch(main);

        type(search, "สย");
        // A two-letter query must give no rows at all, not even history rows.
        assertEquals(0, list(search.searchFragment).getAdapter().getItemCount());

        type(search, "พารากอน");
        RecyclerView stops = list(search.searchFragment);
        // Only one stop matches this part of a name, so row 0 is the stop picked below.
        assertEquals(1, stops.getAdapter().getItemCount());
        assertEquals("สยามพารากอน", rowText(stops, 0, R.id.searchResultTitle));
        pick(main, search, stops, 0);

        // The centre is compared to four decimal places, which is about 11 metres of latitude.
        assertEquals(13.7466, main.map.getLocation().lat, 1e-4);
        assertEquals(100.5356, main.map.getLocation().lon, 1e-4);
        assertEquals("สยามพารากอน", title(main));
    }

    @Test
    public void aPickedLineOpensItsTripAndTheEmptyFieldListsBothHistoriesNewestFirst() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        SearchStopActivity search = openSearch(main);
        // Two stops are picked, each in a fresh search, so the stop history holds two entries
        // later. ท่าช้าง is picked first, so it must end up in the second row.
        type(search, "ท่าช้าง");
        pick(main, search, list(search.searchFragment), 0);
        search = openSearch(main);
        type(search, "สยามพารากอน");
        pick(main, search, list(search.searchFragment), 0);

        // The word typed on the stop page is the line page's search too.
        search = openSearch(main);
        type(search, "15");
        showLines(search);
        RecyclerView lines = list(search.callback);
        assertEquals("15", rowText(lines, 0, R.id.routeTitle));
        pick(main, search, lines, 0);
        // Picking a line puts its number and both ends in the title and lists its stops in the
        // bottom sheet, starting with the line's first stop.
        assertEquals("สาย 15 สนามหลวง - อนุสาวรีย์ชัยสมรภูมิ", title(main));
        assertEquals("สนามหลวง", rowText(sheetList(main), 0, R.id.stopName));

        search = openSearch(main);
        RecyclerView stopHistory = list(search.searchFragment);
        // Opening the search with an empty field lists the history; the newer pick, สยามพารากอน,
        // comes first.
        assertEquals(2, stopHistory.getAdapter().getItemCount());
        assertEquals("สยามพารากอน", rowText(stopHistory, 0, R.id.historyTitle));
        assertEquals("ท่าช้าง", rowText(stopHistory, 1, R.id.historyTitle));
        showLines(search);
        RecyclerView lineHistory = list(search.callback);
        // Only one line was picked, so the line history has exactly one row.
        assertEquals(1, lineHistory.getAdapter().getItemCount());
        assertEquals("15", rowText(lineHistory, 0, R.id.routeTitle));

        // A stop picked again from its history is centred as well.
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).view.performClick();
        idle();
        // stopHistory was read before the tabs were switched. Row 1 is the older pick, ท่าช้าง, so
        // the centre checked below is that stop's position.
        pick(main, search, stopHistory, 1);
        assertEquals(13.7527, main.map.getLocation().lat, 1e-4);
        assertEquals(100.4899, main.map.getLocation().lon, 1e-4);
    }
}
