/*
 * Drives the app from its launcher activity through up to five screens, one after another, against
 * a BackendStub on a free port. Each pass attaches GL surfaces, pumps the main looper, denies any
 * permission the screen asked for, prints the visible texts, renders the window to a PNG, and then
 * builds whichever activity that screen started next. The namtang.backend property is set before
 * any activity is built. It is cleared, and the stub stopped, in the finally block, so a failure
 * midway still releases the port.
 */
package th.go.pridarix.namtang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stub.BackendStub;

/**
 * The README's start command (not a test): starts the backend stand-in, launches the app under
 * Robolectric as Android would (the manifest's Application and launcher activity), runs the main
 * looper, follows the activities it starts and prints each screen's texts; the last screen is also
 * saved as target/screen.png. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the stub take any free port, and baseUrl() then carries the one it chose.
        BackendStub stub = BackendStub.start(0);
        System.setProperty("namtang.backend", stub.baseUrl());
        try {
            // Providers are created before the first activity, since on a device they exist before
            // any screen opens.
            AppHost.installProviders();
            Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
            // The class is loaded by name from the resolved launch intent, so the run follows
            // whatever activity the manifest marks as launcher.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // The loop stops after five screens, or earlier once a screen starts no activity with
            // a component.
            for (int screen = 0; screen < 5 && activity != null; screen++) {
                AppHost.createGlSurfaces(activity.getWindow().getDecorView());
                // 100 rounds of a 20 ms sleep followed by idle() give background work about two
                // seconds to post its results back to the main thread.
                for (int i = 0; i < 100; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                ShadowActivity shadow = shadowOf(activity);
                System.out.println("== " + activity.getClass().getName());
                if (shadow.getLastRequestedPermission() != null) {
                    String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
                    System.out.println("   (asks for " + String.join(", ", asked) + ": answered no)");
                    int[] denied = new int[asked.length];
                    java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                    // The denied array is sized to the permissions actually asked, and the
                    // screen's own request code is passed back, so any number of permissions can
                    // be answered.
                    activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked, denied);
                    for (int i = 0; i < 100; i++) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
                printTexts(activity.getWindow().getDecorView());
                saveScreen(activity.getWindow().getDecorView());
                Intent next = shadow.getNextStartedActivity();
                // Intents without a component, such as the one the permission request leaves
                // behind, are skipped. If only those remain, next ends up null and the loop stops.
                while (next != null && next.getComponent() == null) {
                    next = shadow.getNextStartedActivity(); // the permission question, answered above
                }
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            System.clearProperty("namtang.backend");
            stub.stop();
        }
    }

    /**
     * A view that is not VISIBLE cuts off its whole subtree. Only non-empty TextView texts are
     * printed, in depth-first order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void saveScreen(View root) {
        try {
            // Each size is clamped to at least 1 because createBitmap rejects zero, which a root
            // that has not been laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }
}
