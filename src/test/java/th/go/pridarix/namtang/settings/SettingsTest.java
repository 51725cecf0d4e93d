/*
 * Tests the settings screen, the drawer's language item and the information pages, all reached
 * from a launched MainActivity under Robolectric. Helpers sign in through the drawer header, tap a
 * preference row found by its key, and read drawer menu titles. Most checks look past the UI: the
 * user config through a direct HTTP call to the AppHost.Backend server with the saved access
 * token, the histories through a second handle on the local database, the preferences, and the URL
 * each WebView last loaded.
 */
package th.go.pridarix.namtang.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.signInWithLine;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.openFromDrawer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.synera.api.type.MapLocation;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.about.AboutActivity;
import th.go.pridarix.namtang.data.local.AppDatabase;
import th.go.pridarix.namtang.data.local.LocalModule;
import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.local.entity.RouteHistory;
import th.go.pridarix.namtang.data.local.entity.StopHistory;
import th.go.pridarix.namtang.help.HelpActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.opendata.OpenDataActivity;
import th.go.pridarix.namtang.privacy.PrivacyActivity;

/** Settings, the drawer's TH/EN switch and the information pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** Signs in with LINE from the drawer header; returns the access token. */
    private static String signIn(MainActivity main) throws Exception {
        main.getBinding2().navigationView.getHeaderView(0).findViewById(R.id.loginButton).performClick();
        signInWithLine(main, "U9c1e2", "Malee");
        // The token is read from the user preferences after the LINE sign-in; it is null if
        // nothing was stored there.
        return main.getUserSharedPref().getString("accessToken", null);
    }

    /** Taps the row of the settings screen's preference with this key. */
    private static void tap(SettingsActivity settings, String key) throws InterruptedException {
        // The settings fragment sits in the nav_host container. The adapter of a
        // PreferenceFragmentCompat list implements PreferencePositionCallback, which maps a
        // preference key to its row.
        RecyclerView list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getListView();
        int row = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolling comes first because findViewHolderForAdapterPosition gives null for a row with
        // no bound view. The click then runs the preference's own handling, as a tap would.
        list.scrollToPosition(row);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static String drawerTitle(MainActivity main, int item) {
        // The menu titles come from the current configuration's resources, so they show the
        // language in force.
        return main.getBinding2().navigationView.getMenu().findItem(item).getTitle().toString();
    }

    @Test
    public void aChangedSettingIsSavedToTheSignedInUsersConfig() throws Exception {
        MainActivity main = launchMain();
        String token = signIn(main);
        SettingsActivity settings = openFromDrawer(main, R.id.settingsItem, SettingsActivity.class);

        // A single tap toggles the switch, and the check below expects true, so wheelchair use
        // must start off.
        tap(settings, "using_wheelchair");

        // The config is fetched straight from the server with the same bearer token, so the test
        // checks what the settings screen sent, not what it shows. execute() is synchronous.
        Request get = new Request.Builder().url(backend.baseUrl() + "front/user/config/get").header("Authorization", "Bearer " + token).build();
        JSONObject config = new JSONObject(new OkHttpClient().newCall(get).execute().body().string()).getJSONObject("data");
        assertTrue(config.getBoolean("wheelchair"));
        // maxWalk is expected at 1000, so changing one setting must leave the walking distance at
        // that value.
        assertEquals(1000, config.getInt("maxWalk"));
    }

    @Test
    public void clearHistoryAsksThenEmptiesThePlaceStopAndRouteHistories() throws Exception {
        // A second handle on the app's database lets the test seed rows before the screen starts
        // and read them afterwards. It is closed at the end.
        AppDatabase database = new LocalModule().provideAppDatabase(ApplicationProvider.getApplicationContext());
        database.placeHistoryDao().insert(new PlaceHistory(null, "Siam", "Pathum Wan", new MapLocation(100.5343, 13.7455)));
        database.stopHistoryDao().add(new StopHistory(null, "Asok", "BTS", new MapLocation(100.5604, 13.7370)));
        database.routeHistoryDao().insert(new RouteHistory(null, 2, "Sukhumvit line", "Mo Chit - Bearing", ""));
        SettingsActivity settings = openFromDrawer(launchMain(), R.id.settingsItem, SettingsActivity.class);

        tap(settings, "clear_search_history");
        // The tap only asks for confirmation: until the dialog's positive button is pressed, the
        // seeded place is still there.
        assertEquals(1, database.placeHistoryDao().getAll().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, database.placeHistoryDao().getAll().size());
        // All three tables must be emptied, each checked through its own DAO getter.
        assertEquals(0, database.stopHistoryDao().get().size());
        assertEquals(0, database.routeHistoryDao().getAll().size());
        database.close();
    }

    @Test
    public void theLanguageItemSwitchesTheLabelsFromThaiToEnglish() throws Exception {
        MainActivity main = launchMain();
        assertEquals("ตั้งค่า", drawerTitle(main, R.id.settingsItem));

        // performIdentifierAction runs the item's handler as a tap would, without opening the
        // drawer.
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.languageItem, 0);
        idle();

        // The switch recreates the activity, so the old instance is stale. The first activity now
        // resumed is taken as the new main screen.
        MainActivity recreated = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNotSame(main, recreated);
        assertEquals("Settings", drawerTitle(recreated, R.id.settingsItem));
        // The language choice is kept in the default preferences under ui_language.
        assertEquals("en", recreated.getDefaultSharedPref().getString("ui_language", null));
    }

    @Test
    public void eachInformationPageLoadsItsUrlAndFeedbackOpensItsLink() throws Exception {
        MainActivity main = launchMain();
        AboutActivity about = openFromDrawer(main, R.id.aboutItem, AboutActivity.class);
        // The two texts are joined, so the check holds whether the heading is in the action bar,
        // in the TextView, or split between them.
        assertEquals("เกี่ยวกับ", about.getSupportActionBar().getTitle().toString() + ((TextView) about.findViewById(R.id.title)).getText());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.versionText)).getText().toString());
        assertPage(about, R.id.aboutWebView, "https://api.routes.example/about");
        assertPage(openFromDrawer(main, R.id.helpItem, HelpActivity.class), R.id.helpWebView, "https://transit-api.example/support");
        assertPage(openFromDrawer(main, R.id.openDataItem, OpenDataActivity.class), R.id.opendataWebView, "https://api.transit.example/opendata");
        assertPage(openFromDrawer(main, R.id.privacyItem, PrivacyActivity.class), R.id.privacyWebView, "https://api.transit.example/privacy");

        // Feedback starts a VIEW intent for a link instead of opening a page inside the app.
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.feedbackItem, 0);
        idle();
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("http://m.me/examplepage", feedback.getDataString());
    }

    /** The page's web view loads its URL and is given room (Robolectric's WebView keeps no frame, so its measured size). */
    private static void assertPage(Activity page, int webView, String url) {
        WebView view = page.findViewById(webView);
        // isShown needs the view and every parent to be visible, and a positive measured height
        // needs a layout pass to have run.
        assertTrue(view.isShown());
        assertTrue(view.getMeasuredHeight() > 0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
