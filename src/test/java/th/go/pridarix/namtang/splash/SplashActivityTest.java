/*
 * Starts SplashActivity as the launcher would, under Robolectric, after seeding the user and guide
 * preferences. It then checks which activity is started next and which tokens remain in the user
 * preferences. launchAndDenyLocation polls the main looper until the splash asks for the location
 * permission, answers with two denials and returns the started intent. The last test instead
 * grants the permission up front and polls for the started intent. Refresh tokens come from the
 * AppHost.Backend server, so only one it issued can be renewed.
 */
package th.go.pridarix.namtang.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.main.MainActivity;

/** The start from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    private static SharedPreferences prefs(String name) {
        return ApplicationProvider.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A refresh token issued by the stand-in, as an earlier sign-in would have stored it. */
    private static String issuedRefreshToken() throws Exception {
        // A social sign-in with the server gives a refresh token, in the form an earlier sign-in
        // would have stored.
        return backend.call("authen/social", null, "provider", "facebook", "user_id", "u1", "access_token", "fb1")
                .get("refresh_token").getAsString();
    }

    /** Starts the launcher, waits for the login state and answers the location question with "no". */
    private static Intent launchAndDenyLocation() throws Exception {
        AppHost.installProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls up to 200 times, 20 ms apart, which is about four seconds, because the splash's
        // login work finishes off the main thread. Each idle runs what it posted back. If no
        // request ever comes, the next line throws a NullPointerException.
        for (int i = 0; i < 200 && shadowOf(splash).getLastRequestedPermission() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Request code 1 and two denial results must fit what the splash asked for, since each
        // requested permission needs its own result entry.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storedRefreshTokenIsRenewedAndTheMainScreenOpens() throws Exception {
        String stored = issuedRefreshToken();
        // commit() writes synchronously, so the token is stored before the splash reads it.
        prefs("user").edit().putString("refreshToken", stored).commit();

        Intent next = launchAndDenyLocation();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String renewed = prefs("user").getString("refreshToken", null);
        assertNotNull(renewed);
        // A token different from the stored one shows that a refresh happened, rather than the old
        // value being kept.
        assertNotEquals(stored, renewed);
        assertNotNull(prefs("user").getString("accessToken", null));
    }

    @Test
    public void guideSavedTenMinutesAgoIsResumed() throws Exception {
        // A save ten minutes old is recent enough for the splash to resume the guide instead of
        // opening the main screen.
        prefs("guide").edit().putLong("saveTime", System.currentTimeMillis() - 10 * 60 * 1000).commit();

        Intent next = launchAndDenyLocation();

        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedRefreshTokenLeavesNoTokenStored() throws Exception {
        // The server never issued rt_not_issued, so the refresh fails. Both tokens must then be
        // removed, including the older access token.
        prefs("user").edit().putString("refreshToken", "rt_not_issued").putString("accessToken", "at_old").commit();

        launchAndDenyLocation();

        assertFalse(prefs("user").contains("refreshToken"));
        assertFalse(prefs("user").contains("accessToken"));
    }

    /** Location allowed, but no fix can be had: the last-location request fails and the start goes on. */
    @Test
    public void grantedLocationWithoutAFixStillOpensTheMainScreen() throws Exception {
        AppHost.installProviders();
        // The permission is granted before the splash is built, so it asks for no permission and
        // goes straight on to the last-location request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 250 times, 20 ms apart, about five seconds, and stops as soon as a started
        // intent is seen. If none comes, next stays null and the assertion below throws.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
