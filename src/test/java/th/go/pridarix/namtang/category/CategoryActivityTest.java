/*
 * Opens CategoryActivity from the main screen's drawer and checks what the backend stub's data
 * puts on screen: the list rows, the map pins counted by tag, and where a tap leads. Both tests
 * share one stub for the class. After the location question, the sheet's list is read through
 * AppHost.sheetList, which also reaches into a pager's first page.
 */
package th.go.pridarix.namtang.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.denyLocation;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.openFromDrawer;
import static th.go.pridarix.namtang.AppHost.rowText;
import static th.go.pridarix.namtang.AppHost.sheetList;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.place.PlaceActivity;

/** Important places by category and events, from the drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    /**
     * As a ClassRule, the stub starts before the first test and stops after the last, so both
     * tests see the same backend data.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aCategoryListsItsPlacesWithPinsAndOneOpensThePlace() throws Exception {
        CategoryActivity screen = openFromDrawer(launchMain(), R.id.poiItem, CategoryActivity.class);
        // Answering the location question keeps the categories (the nearby stops are the main screen's).
        denyLocation(screen);
        RecyclerView categories = sheetList(screen);
        // rowText also asserts that the row's view is shown, so a hidden title fails here rather
        // than returning stale text.
        assertEquals("ห้างสรรพสินค้า", rowText(categories, 0, R.id.importantPlaceTitle));

        // Tapping a category swaps the sheet's content, which is why sheetList is looked up again
        // below instead of reusing categories.
        categories.getChildAt(0).performClick();
        idle();
        RecyclerView places = sheetList(screen);
        assertEquals("สยามพารากอน", rowText(places, 0, R.id.poiResultTitle));
        // The stub's places for this category put two pins tagged "custom" on the map.
        assertEquals(2, screen.map.getPinByTag("custom").length);

        places.getChildAt(0).performClick();
        // PlaceActivity is never built; only the started intent and its "poiId" extra are checked.
        Intent place = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaceActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("P001", place.getStringExtra("poiId"));
    }

    @Test
    public void eventsAreListedWithPinsAndOneOpensItsDetail() throws Exception {
        CategoryActivity screen = openFromDrawer(launchMain(), R.id.eventItem, CategoryActivity.class);
        denyLocation(screen);
        assertEquals(3, screen.map.getPinByTag("event").length);
        RecyclerView events = sheetList(screen);
        assertEquals("ปิดช่องจราจรซ่อมผิวถนนพระรามที่ 1", rowText(events, 0, R.id.eventTitle));

        events.getChildAt(0).performClick();
        idle();
        // Tapping an event centres the map on it at zoom 15. Latitude is compared within 1e-4, so
        // 13.746 matches anything from 13.7459 to 13.7461.
        assertEquals(13.746, screen.map.getLocation().lat, 1e-4);
        assertEquals(15, screen.map.getZoom());
        assertEquals("ปิดช่องทางซ้ายหน้าสยามพารากอน 22:00 - 05:00 น.",
                ((TextView) screen.findViewById(R.id.eventDetail)).getText().toString());
        assertEquals("ซ่อมถนน", ((TextView) screen.findViewById(R.id.eventTypeText)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.eventRow).getVisibility());

        // Back: the row goes, and each event keeps one pin.
        screen.handleBackPress();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.eventRow).getVisibility());
        // The pin count after back equals the count before the tap, so closing the detail leaves
        // one pin per event and adds no duplicates.
        assertEquals(3, screen.map.getPinByTag("event").length);
    }
}
