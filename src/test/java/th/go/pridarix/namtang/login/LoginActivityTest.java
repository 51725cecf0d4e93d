/*
 * Runs LINE sign-in and log-out end to end under Robolectric. The first test gives a backend
 * account saved settings and opens the login screen from the main screen's drawer header. It
 * answers the LINE request with a signed-in result, then checks the stored tokens, the settings
 * copied into default preferences and the header. The second test starts from tokens written
 * straight into the "user" preferences, confirms the log-out dialog, and checks that both tokens
 * are gone and the header is back to signed-out. Every UI step is followed by AppHost.idle, so
 * queued work settles before the asserts read state.
 */
package th.go.pridarix.namtang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.linecorp.linesdk.auth.LineLoginApi;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.main.MainActivity;

/** LINE login from the drawer header with the user's saved settings pulled, and log-out, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A JUnit class rule, so one backend instance serves both tests rather than a fresh one per
     * test.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void lineLoginStoresTheTokensPullsTheSavedSettingsAndShowsTheUser() throws Exception {
        // Settings this LINE user saved earlier, elsewhere.
        String token = backend.call("authen/social", null, "provider", "line", "user_id", "U4af49806", "access_token", "line-1")
                .get("access_token").getAsString();
        // The save uses the token from the social sign-in just above, so these three settings
        // belong to user U4af49806, the same id the LINE result below reports; the login is
        // expected to pull exactly these values.
        backend.call("front/user/config/save", token, "config", "{\"mapLocale\":\"en\",\"maxWalk\":600,\"wheelchair\":true}");

        MainActivity main = launchMain();
        View header = main.getBinding2().navigationView.getHeaderView(0);
        header.findViewById(R.id.loginButton).performClick();
        // The header's login button starts LoginActivity for a result; its intent is used to build
        // the login screen here and later to hand the login's result back to main.
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        // setup() drives the login screen through resume, and idle lets its start-up work finish
        // before the button is clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        idle();

        // The LINE button; the LINE app plays its part by answering with the signed-in user.
        login.findViewById(R.id.logoutButton).performClick();
        // The LINE request goes out with request code 2000, and the answer below is delivered
        // against the same intent so the screen's result handling picks it up.
        ShadowActivity.IntentForResult toLine = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(2000, toLine.requestCode);
        shadowOf(login).receiveResult(toLine.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_USER_ID, "U4af49806")
                .putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, "Somchai")
                .putExtra(LineLoginApi.EXTRA_PICTURE_URL, "https://profile.line.example/U4af49806")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-2"));
        // Lets the token exchange with the backend and the settings fetch complete before the
        // preferences are read.
        idle();

        SharedPreferences user = login.getSharedPreferences("user", 0);
        // The stored access token comes from the backend, so only its "at_" prefix is checked, not
        // an exact value.
        assertTrue(user.getString("accessToken", "").startsWith("at_"));
        assertNotNull(user.getString("refreshToken", null));
        SharedPreferences settings = login.getDefaultSharedPref();
        // Saved keys land under other preference keys: mapLocale becomes map_language, the number
        // maxWalk 600 becomes the string "600" under max_walk, and wheelchair becomes the boolean
        // using_wheelchair.
        assertEquals("en", settings.getString("map_language", null));
        assertEquals("600", settings.getString("max_walk", null));
        assertTrue(settings.getBoolean("using_wheelchair", false));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Separately built activities don't pass results to each other, so the login's result
        // intent is handed to main by hand before the header is checked.
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        idle();
        assertEquals("Somchai", ((TextView) header.findViewById(R.id.navHeaderName)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.loginButton).getVisibility());
    }

    @Test
    public void logOutClearsTheTokensAndTheHeaderShowsSignedOut() throws Exception {
        // commit() writes synchronously, so the tokens and profile name are stored before
        // launchMain reads them.
        ApplicationProvider.getApplicationContext().getSharedPreferences("user", 0).edit()
                .putString("accessToken", "at_1").putString("refreshToken", "rt_1").putString("profileName", "Somchai").commit();
        MainActivity main = launchMain();
        View header = main.getBinding2().navigationView.getHeaderView(0);
        assertEquals("Somchai", ((TextView) header.findViewById(R.id.navHeaderName)).getText().toString());

        // The log-out item opens a confirmation dialog; the log-out itself happens on its positive
        // button.
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.logoutItem, 0);
        idle();
        // An error that reaches no consumer would end the app on a device.
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // RxJava passes errors with no subscriber left to receive them to this handler instead of
        // the thread's uncaught handler, so they are collected here and make the test fail.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } finally {
            // Reset in finally so the collecting handler can't carry over into later tests, even
            // when the click throws.
            RxJavaPlugins.reset();
        }
        // Comparing with an empty list rather than asserting isEmpty prints any collected errors
        // in the failure message.
        assertEquals(List.of(), undelivered);

        assertNull(main.getUserSharedPref().getString("accessToken", null));
        assertNull(main.getUserSharedPref().getString("refreshToken", null));
        // With the profile gone the header shows its fixed default text again.
        assertEquals("นำทาง", ((TextView) header.findViewById(R.id.navHeaderName)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.loginButton).getVisibility());
    }
}
