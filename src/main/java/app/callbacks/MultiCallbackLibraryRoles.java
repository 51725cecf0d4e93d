/*
 * Answers three kinds of callback. As a component factory it builds, by kind, a controller or a
 * publisher from the container's dependencies, or delegates to FirebaseInstallationsRegistrar. As
 * a task listener it branches on whether the task succeeded, under the tag
 * notifications-subscribe. As a runnable it calls m_2.C() through the shared instance.
 */
package app.callbacks;

// Outside the build: MultiCallback's Firebase component-registrar role (Firebase is not served) and
// the R8 forms of its logging calls.

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.CallbackManager;
import com.facebook.login.m_2;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import g3.ComponentContainer;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import m5.NullChecks;

import r5.Wrapper;

import th.go.pridarix.namtang.MainApplication;
import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.search.SearchStopActivity;

import app.ui.binding.LocaleChecker;

import y2.Task;

final class MultiCallbackLibraryRoles {
    public final int kind = 0;

    @Override // g3.Callback
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 1:
                // Kind 1 takes a context, the app's key, every B3.Listener in the container and a
                // provider of publishers.
                return new B3.Controller((Context) componentContainer.get(Context.class), ((e3.App) componentContainer.get(e3.App.class)).getKey(),
                        componentContainer.setOf(B3.Listener.class), componentContainer.getProvider(L3.Publisher.class));
            case 13:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                // The default case builds a publisher over all L3.Entry instances together with
                // one registry that every publisher shares.
                Set set = componentContainer.setOf(L3.Entry.class);
                // Lazily created shared registry instance
                if (L3.Registry.instance == null) {
                    synchronized (L3.Registry.class) {
                        if (L3.Registry.instance == null) {
                            L3.Registry.instance = new L3.Registry(0);
                        }
                    }
                }
                return new L3.Publisher(set, L3.Registry.instance);
        }
    }

    @Override
    public final void onComplete(Task task) {
        Wrapper[] properties = MainActivity.properties;
        NullChecks.checkParameter(task, "task");
        // A successful task leads to m_2.C() and a failed one to m_2.D(), each after the
        // notifications-subscribe tag is looked up.
        if (task.isSuccessful()) {
            l8.Companion.tag("notifications-subscribe").getClass();
            m_2.C();
            return;
        }
        l8.Companion.tag("notifications-subscribe").getClass();
        m_2.D();
    }

    @Override // I4.Consumer
    public final void run() {
        l8.Companion.instance.getClass();
        m_2.C();
    }

}
