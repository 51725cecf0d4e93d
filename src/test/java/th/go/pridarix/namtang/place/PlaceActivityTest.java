/*
 * Tests place details and favourites under Robolectric against the class-rule backend. signIn
 * creates a backend account and writes its tokens into the "user" preferences before any screen
 * starts, so the app launches signed in. openSiamParagon walks from the main screen's drawer
 * through the category screen to the first place. The favourite button's effect is read back from
 * the backend through favorites, which polls until the expected count appears. The favourites list
 * is checked both as rows and as pins on the main map.
 */
package th.go.pridarix.namtang.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.follow;
import static th.go.pridarix.namtang.AppHost.denyLocation;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.openFromDrawer;
import static th.go.pridarix.namtang.AppHost.rowText;
import static th.go.pridarix.namtang.AppHost.sheetList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.category.CategoryActivity;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;

/** A place's detail with its favourite button, and the favourites list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaceActivityTest {
    /**
     * A JUnit class rule, so one backend instance is shared by all tests in this class.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** Signs a user in with the stand-in and keeps the tokens in the "user" preferences, where the app keeps them. */
    private static String signIn(String user) throws Exception {
        // Each test signs in with its own user id, so favourites saved in one test stay apart from
        // another's on the shared backend.
        JsonObject reply = backend.call("authen/social", null, "provider", "facebook", "user_id", user, "access_token", "fb-" + user);
        // commit() writes synchronously, so the tokens are stored before the app launches and
        // reads them.
        ApplicationProvider.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("accessToken", reply.get("access_token").getAsString())
                .putString("refreshToken", reply.get("refresh_token").getAsString()).commit();
        return reply.get("access_token").getAsString();
    }

    /** The user's favourites on the stand-in once they number count (waiting up to ten seconds), after the app's cache follows. */
    private static JsonArray favorites(String token, int count) throws Exception {
        // One read, then up to ten more with an idle before each, stopping once the size equals
        // count; if it never does, the list is returned anyway and the caller's asserts fail.
        JsonArray list = backend.call("front/user/favorite/list", token).getAsJsonArray("data");
        for (int i = 0; i < 10 && list.size() != count; i++) {
            idle();
            list = backend.call("front/user/favorite/list", token).getAsJsonArray("data");
        }
        // A last idle after the backend has the change gives the app's own cache time to follow.
        idle();
        return list;
    }

    /** Main screen, drawer "important places", the shopping category, its first place (Siam Paragon). */
    private static PlaceActivity openSiamParagon() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.poiItem, 0);
        idle();
        MainActivity places = follow(main, CategoryActivity.class);
        // The first click picks the first category, shopping, and the second picks its first
        // place.
        sheetList(places).getChildAt(0).performClick();
        idle();
        sheetList(places).getChildAt(0).performClick();
        idle();
        return follow(places, PlaceActivity.class);
    }

    private static String title(Activity place) {
        // The title lives in the fragment2 container and must be visible, not just present.
        TextView title = place.findViewById(R.id.fragment2).findViewById(R.id.placeTitle);
        assertTrue(title.isShown());
        return title.getText().toString();
    }

    @Test
    public void aPlaceSavedAsFavouriteIsStoredForTheUserAndRemovedAgain() throws Exception {
        String token = signIn("u-save");
        PlaceActivity place = openSiamParagon();
        assertEquals("สยามพารากอน", title(place));
        // Its two photos, from front/poi/P001.
        assertEquals(2, ((ViewGroup) place.findViewById(R.id.thumbnails)).getChildCount());

        // firstButton toggles the favourite: the first click saves it and the second, below,
        // removes it.
        place.findViewById(R.id.firstButton).performClick();
        JsonArray saved = favorites(token, 1);
        assertEquals(1, saved.size());
        // The saved entry carries place P001's id and its name as the screen showed it.
        assertEquals("P001", saved.get(0).getAsJsonObject().get("poiId").getAsString());
        assertEquals("สยามพารากอน", saved.get(0).getAsJsonObject().get("name").getAsString());

        place.findViewById(R.id.firstButton).performClick();
        assertEquals(0, favorites(token, 0).size());
    }

    @Test
    public void signedOutTheFavouriteButtonAsksToLogInFirst() throws Exception {
        PlaceActivity place = openSiamParagon();

        // With no tokens in the "user" preferences, the click starts LoginActivity for a result
        // instead of saving.
        place.findViewById(R.id.firstButton).performClick();
        idle();

        Intent next = shadowOf(place).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTappedPinOfThePlacesTagShowsThatPlace() throws Exception {
        PlaceActivity place = openSiamParagon();

        // The tag layer's pin for ICONSIAM, with the listener that the screen gives its tag's pins; the map calls it on a tap.
        Pin pin = new Pin(new MapLocation(100.5103, 13.7266), place, R.drawable.kabang_down);
        pin.setData("{\"id\":\"P006\"}");
        // The listener comes from the screen's own createPinListener for the "shopping" tag, so
        // clicking this pin runs the same handling as a pin the screen placed itself.
        pin.setListener(place.createPinListener("shopping"));
        place.map.pushPin(pin);
        // The tapped pin has no other pins alongside it, hence the empty array.
        pin.click(pin, new Pin[0]);
        idle();

        assertEquals("ไอคอนสยาม", title(place));
    }

    @Test
    public void theFavouritesListShowsTheUsersPlacesAndARowOpensOne() throws Exception {
        String token = signIn("u-list");
        // Saved straight on the backend before main launches, so the app can only learn of it by
        // fetching.
        backend.call("front/user/favorite/save", token, "id", "0", "poiId", "P006", "name", "ICONSIAM", "address", "Charoen Nakhon Rd",
                "lat", "13.7266", "lon", "100.5103");
        MainActivity main = launchMain();
        denyLocation(main);

        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.favoriteItem, 0);
        idle();
        MainActivity list = follow(main, CategoryActivity.class);
        RecyclerView rows = sheetList(list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ICONSIAM", rowText(rows, 0, R.id.favoriteName));
        // Kept in the favourites cache, they are pinned on the main screen's map.
        for (int i = 0; i < 10 && main.map.getPinByTag("favorite").length == 0; i++) {
            idle();
        }
        assertEquals(1, main.map.getPinByTag("favorite").length);

        rows.getChildAt(0).performClick();
        idle();
        // The title shows the place's own name from its data, not "ICONSIAM" as saved in the
        // favourite.
        assertEquals("ไอคอนสยาม", title(follow(list, PlaceActivity.class)));

        // Opened again, the list shows them again.
        assertEquals(1, sheetList(openFromDrawer(main, R.id.favoriteItem, CategoryActivity.class)).getAdapter().getItemCount());
    }
}
