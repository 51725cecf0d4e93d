package app.callbacks;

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

/**
 * One class serves several callback interfaces. The methods that switch on kind pick their branch
 * from it, so an instance behaves as intended only through the interface its creator built it for.
 */
public final class MultiCallback implements ActivityResultCallback, g3.Callback, I4.Predicate, y2.CompleteListener,
        ShapeAppearanceModel.CornerSizeUnaryOperator, D1.FailureListener, I4.Consumer, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    /**
     * The function argument is not kept; only kind is stored.
     */
    public MultiCallback(Function1 function1, int i) {
        this.kind = i;
    }

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CallbackManager.ActivityResultParameters activityResultParameters = (CallbackManager.ActivityResultParameters) obj;
        LoginButton.Companion companion = LoginButton.Companion;
    }

    /**
     * Every kind only casts its argument and returns. The argument must match the cast for that
     * kind: Boolean for 22, BaseResponse for 25, and Throwable for every other kind, including 24
     * and any kind not listed. Otherwise a ClassCastException is thrown.
     */
    @Override // I4.Predicate
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 5: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 7: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 8: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 9: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 10: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 11: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 12: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 15: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 18: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 19: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 20: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 21: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 22: {
                Boolean bool = (Boolean) obj;
                return;
            }
            case 23: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 25: {
                BaseResponse baseResponse = (BaseResponse) obj;
                return;
            }
            case 26: {
                Throwable error = (Throwable) obj;
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                return;
            }
        }
    }

    @Override // g3.Callback
    public final Object create(ComponentContainer componentContainer) {
        // Kind 1 builds a Controller from the container's Context, the app key, the Listener set
        // and a Publisher provider. Kind 13 delegates to FirebaseInstallationsRegistrar. Every
        // other kind builds a Publisher.
        switch (this.kind) {
            case 1:
                return new B3.Controller((Context) componentContainer.get(Context.class), ((e3.App) componentContainer.get(e3.App.class)).getKey(),
                        componentContainer.setOf(B3.Listener.class), componentContainer.getProvider(L3.Publisher.class));
            case 13:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                Set set = componentContainer.setOf(L3.Entry.class);
                // Lazily created shared registry instance
                if (L3.Registry.instance == null) {
                    synchronized (L3.Registry.class) {
                        // The null check is repeated inside the lock so that two threads that both
                        // passed the outer check still create only one Registry, and every
                        // Publisher shares it.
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
        if (task.isSuccessful()) {
            l8.Companion.tag("notifications-subscribe").getClass();
            m_2.C();
            return;
        }
        l8.Companion.tag("notifications-subscribe").getClass();
        m_2.D();
    }

    /**
     * Failures are ignored.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        Wrapper[] properties = SearchStopActivity.properties;
        NullChecks.checkParameter(tab, "tab");
        // Position 0 gets the stop/station label and position 1 the route label, in Thai when the
        // locale is "th" and in English otherwise. Any other position sets null text.
        if (i == 0) {
            B3.AppContainer appContainer = MainApplication.appContainer;
            if (LocaleChecker.isLocale("th")) {
                str = "ป้าย/สถานี";
            } else {
                str = "STOP/STATION";
            }
        } else if (i != 1) {
            str = null;
        } else {
            B3.AppContainer appContainer = MainApplication.appContainer;
            if (LocaleChecker.isLocale("th")) {
                str = "สาย";
            } else {
                str = "ROUTE";
            }
        }
        tab.setText(str);
    }

    @Override // I4.Consumer
    public final void run() {
        l8.Companion.instance.getClass();
        m_2.C();
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.k;
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize)
                : cornerSize;
    }
}
