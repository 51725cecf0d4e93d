/*
 * Serves four callback interfaces from one class, using receiver and argument as the objects each
 * callback acts on. Preference changes either flip a switch or accept a positive whole number,
 * then ask the settings activity to save. A Facebook token completion is passed back to its login
 * handler with the captured request. A Graph profile response stores the name, picture URL and
 * email on the login activity and starts the social login. Map creation stores the map, sets its
 * layers and moves it to a saved start position.
 */
package app.login;

import app.search.ui.MapFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginResult;
import com.synera.api.IMapListener;
import com.synera.api.SyneraBoxLayer;
import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.settings.SettingsActivity;

import settings.SearchSettingsFragment;
import settings.SettingsFragmentListener;
import app.config.AppConfig;
import timber.log.Timber;

/**
 * One callback object for several listener interfaces; {@code kind} picks the behaviour where a
 * single interface method serves more than one case.
 */
public final class LoginCallbackHandler implements GraphRequest.GraphJSONObjectCallback, IMapListener, Preference.OnPreferenceChangeListener, PlatformServiceClient.CompletedListener
{
    /**
     * Selects the branch in onPreferenceChange(); the other methods ignore it. receiver and argument
     * are the two captured values and are cast differently by each method, so a mismatched pairing
     * fails with ClassCastException only when the callback fires.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    
    public LoginCallbackHandler(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
    
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        switch (this.kind) {
            default: {
                final SwitchPreference switchPreference = (SwitchPreference)this.receiver;
                final SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment)this.argument;
                // The new value o is ignored; the switch is flipped from its current state
                // instead.
                switchPreference.setChecked(!switchPreference.isChecked());
                final SettingsFragmentListener listener = searchSettingsFragment.listener;
                if (listener != null) {
                    ((SettingsActivity)listener).saveSettings();
                    break;
                }
                break;
            }
            case 6: {
                final EditTextPreference editTextPreference = (EditTextPreference)this.receiver;
                final SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment)this.argument;
                // toIntOrNull gives null for text that is not a number or is outside the int
                // range. For example, "12" is accepted, while "0", "-3" and "abc" are refused and
                // leave the text and summary as they were.
                final Integer positiveInt = StringsKt.toIntOrNull(o.toString());
                if (positiveInt != null && positiveInt > 0) {
                    editTextPreference.setText(o.toString());
                    // The plural resource picks its wording by count and formats in the same
                    // number, so "12" yields the plural form for 12.
                    preference.setSummary(searchSettingsFragment.getResources().getQuantityString(2131820545, (int)positiveInt, (Object)positiveInt));
                }
                // Settings are saved even when the value was refused.
                final SettingsFragmentListener listener = searchSettingsFragment.listener;
                if (listener != null) {
                    ((SettingsActivity)listener).saveSettings();
                    break;
                }
                break;
            }
        }
        // The value is stored above (or refused), so the preference does not store it again.
        return false;
    }
    
    @Override
    public void completed(final Bundle bundle) {
        final GetTokenLoginMethodHandler getTokenLoginMethodHandler = (GetTokenLoginMethodHandler)this.receiver;
        final LoginClient.Request request = (LoginClient.Request)this.argument;
        // Either captured value being null throws here, before the handler is called.
        Intrinsics.checkNotNullParameter(getTokenLoginMethodHandler, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // The bundle goes straight to the handler; a null bundle is not checked here.
        getTokenLoginMethodHandler.getTokenCompleted(request, bundle);
    }
    
    @Override
    public void onCompleted(final JSONObject obj, final GraphResponse graphResponse) {
        final LoginResult loginResult = (LoginResult)this.receiver;
        final LoginActivity loginActivity = (LoginActivity)this.argument;
        JSONObject jsonObject;
        if (graphResponse != null) {
            jsonObject = graphResponse.getJsonObject();
        }
        else {
            jsonObject = null;
        }
        // With no response or no JSON body, nothing happens and nothing is logged.
        if (jsonObject != null) {
            try {
                final String userId = loginResult.getAccessToken().getUserId();
                final String token = loginResult.getAccessToken().getToken();
                // getString throws JSONException if "name" or "email" is missing. All activity
                // fields are assigned only after both reads succeed, so a missing key changes
                // nothing and skips the login.
                final String name = jsonObject.getString("name");
                // For user id 123 this gives the Graph picture path "123/picture?type=large".
                final StringBuilder sb = new StringBuilder("https://graph.facebook.com/");
                sb.append(userId);
                sb.append("/picture?type=large");
                final String pictureUrl = sb.toString();
                final String email = jsonObject.getString("email");
                loginActivity.displayName = name;
                loginActivity.pictureUrl = pictureUrl;
                // The email is kept in pendingMessage; LoginResultObserver later saves that field
                // as profileEmail.
                loginActivity.pendingMessage = email;
                loginActivity.performSocialLogin("facebook", userId, token, email);
            }
            catch (JSONException ex) {
                Timber.tag("loginFacebook").d(ex.toString());
            }
        }
    }
    
    @Override
    public void onMapCreated(final com.synera.api.Map map) {
        final MapFragment mapFragment = (MapFragment)this.receiver;
        final Context context = (Context)this.argument;
        // A null map is ignored and the fragment keeps whatever map it had.
        if (map != null) {
            mapFragment.map = map;
            AppConfig.applyMapSettings(context, map, null, null);
            // The base layer is replaced first and the icon layer added after it, so the icons
            // draw above the base.
            map.setBase(new SyneraBoxLayer(context, "https://ms.synera.com/mmmap/img.php", "gray", 0, 1, 20));
            map.addLayer(new SyneraBoxLayer(context, "https://ms.synera.com/mmmap/img.php", "lighticons", 1, 17, 20, null));
            final SharedPreferences preferences = mapFragment.preferences;
            String s;
            Double latitude;
            // The saved coordinates are strings. A value that is not a number makes parseDouble
            // throw NumberFormatException out of this callback.
            if (preferences != null && (s = preferences.getString("initMapLat", (String)null)) != null) {
                latitude = Double.parseDouble(s);
            }
            else {
                latitude = null;
            }
            final SharedPreferences preferences2 = mapFragment.preferences;
            Double longitude;
            if (preferences2 != null && (s = preferences2.getString("initMapLon", (String)null)) != null) {
                longitude = Double.parseDouble(s);
            }
            else {
                longitude = null;
            }
            // The map moves only when both coordinates were saved. MapLocation takes longitude
            // first.
            if (latitude != null && longitude != null) {
                map.setLocation(new MapLocation(longitude, latitude));
            }
        }
    }
    
}
