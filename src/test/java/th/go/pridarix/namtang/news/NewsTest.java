/*
 * Tests the news screen under Robolectric against the class-rule backend. It covers opening the
 * list from the drawer, loading more items when the end is reached, opening an item's detail and
 * going back up, and the main screen's banner for the newest unseen item. NewsActivity is built
 * from the intent that main started, and assertDetailShows checks the title view and the HTML
 * given to the WebView. The banner test also shows that seeing an item is remembered by a later
 * launch of the main screen.
 */
package th.go.pridarix.namtang.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.rowText;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.main.MainActivity;

/** The news list and an item from the drawer, and the main screen's banner, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    private static NewsActivity open(Intent intent) throws InterruptedException {
        // Built from the intent main recorded, so the activity gets the same extras a real start
        // would give it.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        idle();
        return news;
    }

    private static void assertDetailShows(NewsActivity news, String title, String content) {
        TextView shownTitle = news.findViewById(R.id.newsTitle);
        assertTrue(shownTitle.isShown());
        assertEquals(title, shownTitle.getText().toString());
        WebView page = news.findViewById(R.id.newsWebView);
        assertTrue(page.isShown());
        // The content goes to the page through loadDataWithBaseURL; the shadow records the data of
        // the last call, compared here as raw HTML.
        assertEquals(content, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theListPagesOnScrollAndARowOpensItsItem() throws Exception {
        MainActivity main = launchMain();
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.newsItem, 0);
        idle();
        NewsActivity news = open(shadowOf(main).getNextStartedActivity());

        // The stand-in's newest ten first, then the rest once the end of the list is reached.
        RecyclerView list = news.findViewById(R.id.list);
        // The first page holds ten items; bringing row 9, the last, into view loads the remaining
        // two, for 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("เปลี่ยนภาษาแอปได้จากเมนู", rowText(list, 0, R.id.newsItemTitle));
        list.scrollToPosition(9);
        idle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        // After scrolling back to the top, child 1 is adapter position 1.
        list.getChildAt(1).performClick();
        idle();
        assertDetailShows(news, "บันทึกสถานที่โปรดหลังเข้าสู่ระบบ", "<p>สถานที่โปรดซิงก์ทุกเครื่อง</p>");
        // Opening an item stores its id, "11" here, as latest_news_id in the default preferences.
        assertEquals("11", PreferenceManager.getDefaultSharedPreferences(news).getString("latest_news_id", null));

        // Up goes back to the list.
        shadowOf(news).clickMenuItem(android.R.id.home);
        idle();
        // A null lookup shows the detail views were removed from the screen, not just hidden.
        assertNull(news.findViewById(R.id.newsTitle));
        assertTrue(list.isShown());
    }

    @Test
    public void theBannerOpensTheNewestUnseenItemAndStaysHiddenOnceSeen() throws Exception {
        MainActivity main = launchMain();
        assertTrue(main.getBinding2().card.isShown());
        // A fresh launch shows the banner card with the newest item's title.
        assertEquals("เปลี่ยนภาษาแอปได้จากเมนู", main.getBinding2().newsTitleText.getText().toString());

        main.getBinding2().card.performClick();
        idle();
        // Tapping the card hides it and starts NewsActivity straight on that item.
        assertFalse(main.getBinding2().card.isShown());
        NewsActivity news = open(shadowOf(main).getNextStartedActivity());
        assertDetailShows(news, "เปลี่ยนภาษาแอปได้จากเมนู", "<p>สลับไทยและอังกฤษได้ทันที</p>");

        // Up from an item opened straight away shows the list in its place.
        shadowOf(news).clickMenuItem(android.R.id.home);
        idle();
        // An item opened directly has no list behind it, so Up builds the list in its place,
        // newest item first.
        assertNull(news.findViewById(R.id.newsTitle));
        assertEquals("เปลี่ยนภาษาแอปได้จากเมนู", rowText(news.findViewById(R.id.list), 0, R.id.newsItemTitle));

        // A new launch of the main screen keeps the card hidden now that the newest item has been
        // seen.
        assertFalse(launchMain().getBinding2().card.isShown());
    }
}
