package th.go.pridarix.namtang;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.linecorp.linesdk.auth.LineLoginApi;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.BackendStub;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app before its first screen and Robolectric leaves out: it creates the
 * content providers that the manifest declares (the Facebook SDK starts itself from one), and
 * its GL thread's surface callbacks to each GLSurfaceView's renderer (nothing is drawn here).
 */
public final class AppHost {
    private AppHost() {
    }

    /** For a test class: the backend stand-in on a free port, and the namtang.backend setting pointing the app at it. */
    public static final class Backend extends ExternalResource {
        private BackendStub stub;

        @Override
        protected void before() {
            stub = BackendStub.start(0);
            System.setProperty("namtang.backend", stub.baseUrl());
            // Glide is one for the process, as on a device; a new one reads the setting anew (ImageModule).
            Glide.tearDown();
        }

        @Override
        protected void after() {
            System.clearProperty("namtang.backend");
            stub.stop();
        }

        public String baseUrl() {
            return stub.baseUrl();
        }

        /**
         * One call to the stand-in, as the user's other device would make it: a GET, or a form POST
         * of the name, value pairs when there are any; token, when given, as the bearer.
         */
        public JsonObject call(String path, String token, String... form) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        }

        /** The problem reports that the stand-in received. */
        public java.util.List<com.google.gson.JsonObject> reports() {
            return stub.reports();
        }
    }

    /** Opens the main screen as the splash does, with the position it found near the stand-in's stops. */
    public static MainActivity launchMain() throws Exception {
        installProviders();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("latitude", 13.7465).putExtra("longitude", 100.5348);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        createGlSurfaces(main.getWindow().getDecorView());
        idle();
        return main;
    }

    /** Runs the main looper for about a second, while background calls to the stand-in come back. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the main screen's location question with "no", so its list shows what is around the map's centre. */
    public static void denyLocation(MainActivity main) throws InterruptedException {
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
    }

    /** Taps a drawer item of the main screen and opens the screen it starts, with its map. */
    public static <T extends Activity> T openFromDrawer(MainActivity main, int itemId, Class<T> screen) throws Exception {
        main.getBinding2().navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return follow(main, screen);
    }

    /** Starts the activity that the screen asked for, as Android would, with its map. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(expected, next).setup().get();
        createGlSurfaces(opened.getWindow().getDecorView());
        idle();
        return opened;
    }

    /**
     * The sign-in that the main screen asked for: LoginActivity, its LINE button, the LINE app
     * answering with this user (the stand-in SDK's result), and the login's result handed back.
     */
    public static void signInWithLine(MainActivity main, String userId, String name) throws Exception {
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.findViewById(R.id.logoutButton).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS").putExtra(LineLoginApi.EXTRA_USER_ID, userId)
                .putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, name).putExtra(LineLoginApi.EXTRA_PICTURE_URL, "https://profile.line.example/" + userId)
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-" + userId));
        idle();
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        idle();
    }

    /** The sheet's list, or the list of the sheet's first page when the sheet is a trip's pager. */
    public static RecyclerView sheetList(MainActivity activity) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
        Fragment page = sheet.getChildFragmentManager().findFragmentByTag("f0");
        return (page != null ? page : sheet).getView().findViewById(R.id.list);
    }

    /** The text of a row's view, which must be shown. */
    public static String rowText(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    public static void installProviders() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // With the manifest's entry, as Android hands it over (authority, permissions, meta-data).
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** As the GL thread does once a view's surface exists: onSurfaceCreated, then onSurfaceChanged. */
    public static void createGlSurfaces(View view) throws Exception {
        if (view instanceof GLSurfaceView) {
            Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
            field.setAccessible(true);
            GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(view);
            Thread glThread = new Thread(() -> {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            }, "GLThread");
            glThread.start();
            glThread.join();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createGlSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
