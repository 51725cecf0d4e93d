/*
 * Implements several unrelated callback interfaces in one class, with target holding whatever the
 * called method needs. That is a map from class to provider for injectMembers, a Constructor for
 * construct, an ArrayPool for encode, the LoginActivity for the login callbacks and the
 * PlaceActivity for the pin callbacks. The caller must build it with a target of the type its
 * method casts to, or that method throws ClassCastException. The third constructor fixes kind 27
 * and puts a new GestureDetector in target.
 */
package app.imageloading;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.ObjectConstructor;
import com.synera.api.IPinListener;
import com.synera.api.Pin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import android.util.Log;

import app.config.AppConfig;
import app.login.LoginCallbackHandler;
import app.place.PlaceDetailViewModel;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import injector.ProviderBase;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import O.FloatRangeCalculator;
import poi.detail.PoiDetailFragment;
import timber.log.Timber;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.place.PlaceActivity;

public final class TaggedWrapper implements MembersInjector, FacebookCallback, IPinListener, Encoder, ObjectConstructor {
    public final int kind;

    public Object target;

    @Override
    public final void injectMembers(Object instance) {
        Map map = (Map) this.target;
        // Only an exact class match is looked up here; supertypes matter only for the error
        // message below.
        Provider provider = (Provider) map.get(instance.getClass());
        if (provider != null) {
            ProviderBase builder = (ProviderBase) provider.get();
            try {
                // The builder must receive its target before create is called, and create must not
                // return null.
                builder.setTarget(instance);
                MembersInjector membersInjector = builder.create();
                Preconditions.checkNotNull(membersInjector, "%s.create(I) should not return null.", builder.getClass());
                membersInjector.injectMembers(instance);
                return;
            } catch (ClassCastException e) {
                // A ClassCastException while building or injecting is rethrown as
                // IllegalArgumentException naming both the builder's class and the instance's
                // class.
                throw new IllegalArgumentException(builder.getClass().getCanonicalName() + " does not implement AndroidInjector.Factory<" + instance.getClass().getCanonicalName() + ">", e);
            }
        }
        // Collects, sorted, the bound classes the instance is still an instance of, so the message
        // can point at a supertype binding. For example, a subclass whose parent class alone is
        // bound gets the longer message naming that parent.
        ArrayList arrayList = new ArrayList();
        for (Class cls : (Set<Class>) map.keySet()) {
            if (cls.isInstance(instance)) {
                arrayList.add(cls.getCanonicalName());
            }
        }
        Collections.sort(arrayList);
        String messsage;
        if (arrayList.isEmpty()) {
            messsage = FloatRangeCalculator.concat("No injector factory bound for Class<", instance.getClass().getCanonicalName(), ">");
        } else {
            messsage = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", instance.getClass().getCanonicalName(), arrayList);
        }
        throw new IllegalArgumentException(messsage);
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Calls the constructor with no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception thrown by the constructor itself is passed as the cause, not its
            // reflective wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream stream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 64 KiB buffer from the pool, and the finally block returns it even on failure.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean succeeded = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while (true) {
                // Copies in chunks until read returns -1 at the end of the stream.
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.close();
            // Success is set only after close returns, so a failure while closing also reports
            // false.
            succeeded = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging (level 3) is enabled for the tag, and
            // the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    // Closing again after a successful close does no harm, and errors from this
                    // close are ignored.
                    output.close();
                } catch (IOException e) {
                }
            }
            arrayPool.put(buffer);
        }
        return succeeded;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoginResult result = (LoginResult) obj;
        Intrinsics.checkNotNullParameter(result, "loginResult");
        Timber.tag("facebookLogin");
        LoginActivity loginActivity = (LoginActivity) this.target;
        // Requests the current user's id, name and email, and executes the request asynchronously.
        // LoginCallbackHandler handles the response with the login result and the activity.
        GraphRequest request = GraphRequest.Companion.newMeRequest(AccessToken.Companion.getCurrentAccessToken(), new LoginCallbackHandler(0, result, loginActivity));
        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,name,email");
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
        // A cancelled login only sets the log tag and logs nothing.
        Timber.tag("facebookLogin");
    }

    @Override
    public final void onError(FacebookException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Timber.Tree logger = Timber.tag("facebookLogin");
        logger.e(exception.toString());
    }

    @Override
    public boolean onPinClick(Pin pin, Pin[] pinArr) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(pinArr, "pins");
        JsonParser gson = new JsonParser();
        // The pin's data carries the place as JSON.
        StringBuilder dataJson = new StringBuilder(pin.getData().toString());
        StringReader reader = new StringReader(dataJson.toString());
        Object parsed;
        try {
            // A parse failure closes the reader before rethrowing; on success the reader is closed
            // below.
            parsed = gson.parse(reader);
        } catch (Throwable th) {
            CloseableKt.closeFinally(reader, th);
            throw th;
        }
        reader.close();
        // The parsed value must be a JSON object. Without an "id" key the click does nothing but
        // still returns true.
        String id = ((JsonObject) parsed).has("id") ? ((JsonObject) parsed).get("id").getAsString() : null;
        if (id != null) {
            PlaceActivity placeActivity = (PlaceActivity) this.target;
            placeActivity.getViewModel().placeName.setValue(id);
            Fragment fragment = placeActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
            // The selected id is always set, but the detail is refreshed only when the sheet
            // holds a PoiDetailFragment.
            if ((fragment instanceof PoiDetailFragment)) {
                PoiDetailFragment poiDetailFragment = (PoiDetailFragment) fragment;
                poiDetailFragment.getViewModel().query.setValue(id);
                PlaceDetailViewModel viewModel = poiDetailFragment.getViewModel();
                String e = AppConfig.getSettings().getLanguage();
                Intrinsics.checkNotNullExpressionValue(e, "getLanguage(...)");
                // The detail is fetched in the language from the app's current settings.
                viewModel.fetchPlaceDetail(e);
            }
        }
        return true;
    }

    @Override
    public boolean onLongClickPin(Pin pin, Pin[] pinArr) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(pinArr, "pins");
        // Long clicks and double clicks only check their arguments and return true.
        return true;
    }

    @Override
    public boolean onPinDoubleClick(Pin pin, Pin[] pinArr) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(pinArr, "pins");
        return true;
    }

    public TaggedWrapper(int cat, Object obj) {
        this.kind = cat;
        this.target = obj;
    }

    /**
     * This constructor leaves target null.
     */
    public TaggedWrapper(int kind, boolean z) {
        this.kind = kind;
    }

    public TaggedWrapper(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.kind = 27;
        this.target = new GestureDetector(context, listener, null);
    }
}
