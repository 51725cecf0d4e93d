package th.go.pridarix.namtang;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stub.BackendStub;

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
        }

        @Override
        protected void after() {
            System.clearProperty("namtang.backend");
            stub.stop();
        }

        public String baseUrl() {
            return stub.baseUrl();
        }
    }

    public static void installProviders() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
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
