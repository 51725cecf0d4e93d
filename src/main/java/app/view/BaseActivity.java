/*
 * Base for the app's activities. attachBaseContext wraps the context so this activity's resources
 * use the stored language. onCreate then loads the two preference stores, lets content draw behind
 * the system bars and hooks an insets listener to the binding root, before running initViews and
 * then initData. Because preferences load before those hooks, overrides of initViews and initData
 * may read them. Rx subscriptions collected in disposables are dropped on each pause. The injector
 * reaches callers through provideInjector.
 */
package app.view;

import app.config.AppConfig;
import app.imageloading.TaggedWrapper;
import app.provider.DescriptorProvider;
import app.wiring.CallbackAdapter;

import back.BackCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import locale.LanguageManager;

import th.go.pridarix.namtang.MainApplication;

public abstract class BaseActivity extends AppCompatActivity implements DescriptorProvider {
    /**
     * Assigned by initPreferences; the getters below throw if a field is read before that.
     */
    public SharedPreferences defaultSharedPref;
    /**
     * Not assigned anywhere in this class, so getDispatchingAndroidInjector throws until other
     * code sets it.
     */
    public TaggedWrapper dispatchingAndroidInjector;
    public SharedPreferences userSharedPref;

    /**
     * onPause clears rather than disposes it, so the container stays usable and subscriptions
     * added after resume are kept until the next pause.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * May return null, in which case onCreate skips the insets listener.
     */
    public abstract ViewDataBinding getBinding2();

    public final SharedPreferences getDefaultSharedPref() {
        SharedPreferences sharedPreferences = this.defaultSharedPref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the throw null after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
        throw null;
    }

    public final TaggedWrapper getDispatchingAndroidInjector() {
        TaggedWrapper taggedWrapper = this.dispatchingAndroidInjector;
        if (taggedWrapper != null) {
            return taggedWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        throw null;
    }

    public final SharedPreferences getUserSharedPref() {
        SharedPreferences sharedPreferences = this.userSharedPref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSharedPref");
        throw null;
    }

    /**
     * The incoming context's resources stay untouched, and this activity's resources use the
     * stored language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        AppConfig appConfig = MainApplication.appContainer;
        // Use the stored language for this activity's resources
        String language = LanguageManager.getInstance().getLanguage();
        Locale locale = new Locale(language);
        // The override holds only the locale. A copy of the whole configuration would be the same
        // override as MainApplication's and share the application's resources, which a host may
        // set back to the device's locale (Robolectric does after attaching the application).
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    @Override
    public TaggedWrapper provideInjector() {
        return getInjector();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPreferences();
        // With false, the window stops padding content for the status and navigation bars, so the
        // root view must apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewDataBinding bindingRoot = getBinding2();
        View viewRoot = bindingRoot != null ? bindingRoot.getRoot() : null;
        if (viewRoot != null) {
            CallbackAdapter insetsCallback = new CallbackAdapter(8, this);
            ViewCompat.setOnApplyWindowInsetsListener(viewRoot, insetsCallback);
        }
        initViews();
        initData();
        if (Build.VERSION.SDK_INT >= 33) {
            // Priority 0 is the dispatcher's default priority; the callback is registered only on
            // API 33 and later, where this dispatcher exists.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, new BackCallback(4, this));
        }
    }

    @Override
    public void onPause() {
        this.disposables.clear();
        super.onPause();
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public void initPreferences() {
        // Mode 0 is MODE_PRIVATE, which opens a preference file named user that is private to this
        // app.
        SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.userSharedPref = sharedPreferences;
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getDefaultSharedPreferences(...)");
        this.defaultSharedPref = sharedPreferences2;
    }

    public void handleBackPress() {
        // Hands the press to the dispatcher, which runs its enabled callbacks or falls back to the
        // activity's default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * Overrides can supply another injector, and provideInjector always goes through here.
     */
    public TaggedWrapper getInjector() {
        return getDispatchingAndroidInjector();
    }
}
