package app.login;

import transport.EventContext;
import transport.EventPayload;

import app.search.ui.MapFragment;

import persistence.EventBatchHandler;
import persistence.EventMetadata;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.ValueExtractor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.m_2;
import androidx.transition.Transition;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder;
import com.facebook.login.LoginResult;
import com.facebook.login.n_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.synera.api.IMapListener;
import com.synera.api.SyneraBoxLayer;
import com.synera.api.type.MapLocation;

import components.ComponentContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import intrinsics.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import reflection.Wrapper;

import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.settings.SettingsActivity;

import chain.ChainedEvent;
import chain.ChainedListener;
import sync.ComponentFactory;
import results.ResultHandler;
import tasks.TaskListener;
import upload.EventTask;
import query.EventCursorCallback;
import builders.EventBuilder;
import reporting.EventErrorCode;
import completion.ResultSetter;
import auth.AuthResult;
import transitions.CancelAction;
import metadata.KeyValueEntry;
import settings.SearchSettingsFragment;
import settings.SettingsFragmentListener;
import mapsetup.AppConfig;
import logging.AnalyticsLogger;
import codeless.SetupRunnable;
import app.search.StringHelper;

/**
 * One callback object for several listener interfaces; {@code kind} picks the behaviour where a
 * single interface method serves more than one case.
 */
public final class LoginCallbackHandler implements GraphRequest.GraphJSONObjectCallback, components.Callback, ComponentFactory, IMapListener, EventBatchHandler, m_2, PlatformServiceClient.CompletedListener, ActivityResultCallback, ChainedListener, ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, ResultHandler, TaskListener
{
    /**
     * Selects the branch in c() and execute(); the other methods ignore it. receiver and argument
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
    public void onActivityResult(final Object o) {
        final n_2 delegate = (n_2)this.receiver;
        final LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder launcherHolder = (LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder)this.argument;
        final Pair pair = (Pair)o;
        Intrinsics.checkNotNullParameter((Object)delegate, "this$0");
        Intrinsics.checkNotNullParameter((Object)launcherHolder, "$launcherHolder");
        // pair.first carries the result code as a Number and pair.second the Intent.
        delegate.b.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), ((Number)pair.first).intValue(), (Intent)pair.second);
        final ActivityResultLauncher launcher = launcherHolder.getLauncher();
        if (launcher != null) {
            launcher.c();
        }
        launcherHolder.setLauncher(null);
    }
    
    @Override
    public Object apply(final Object o) {
        final EventStore eventStore = (EventStore)this.receiver;
        final EventContext eventContext = (EventContext)this.argument;
        final SQLiteDatabase database = (SQLiteDatabase)o;
        eventStore.getClass();
        final ArrayList list = new ArrayList<>();
        final Long contextId = EventStore.findContextId(database, eventContext);
        if (contextId != null) {
            EventStore.readCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(eventStore.config.loadBatchSize)), new EventCursorCallback(eventStore, list, eventContext, 2));
        }
        final HashMap map = new HashMap<>();
        // The ids are concatenated, not bound: ids 3, 7 and 9 give "event_id IN (3,7,9)".
        final StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent)list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        final Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                final long eventId = cursor.getLong(0);
                // One set per event id, created on that id's first metadata row.
                Set set = (Set)map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        final ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            final PersistedEvent event = (PersistedEvent)iterator.next();
            final long eventId = event.id;
            // Events without metadata rows keep their original object.
            if (!map.containsKey(eventId)) {
                continue;
            }
            final EventBuilder eventBuilder = event.payload.toBuilder();
            for (final EventMetadata metadata : (Set<EventMetadata>)map.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            final EventContext context = event.context;
            final EventPayload payload = eventBuilder.build();
            // iterator.set replaces the event in place, so list order and size are unchanged.
            iterator.set(new PersistedEvent(eventId, context, payload));
        }
        return list;
    }
    
    @Override
    public Object create(final ComponentContainer componentContainer) {
        final String name = (String)this.receiver;
        final ValueExtractor extractor = (ValueExtractor)this.argument;
        final Context context = (Context)componentContainer.get(Context.class);
        String value;
        switch (extractor.kind) {
            case 10: {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                value = "";
                break;
            }
            // minSdkVersion is read only on API 24 and above; older devices get "".
            case 11: {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    value = String.valueOf(applicationInfo.minSdkVersion);
                    break;
                }
                value = "";
                break;
            }
            // Checked in order tv, watch, auto, embedded, and the first match wins. Automotive is
            // checked only from API 23 and embedded only from API 26. A device matching none gets
            // "".
            case 12: {
                final int sdk_INT = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                    break;
                }
                if (sdk_INT >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                    break;
                }
                if (sdk_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                    break;
                }
                value = "";
                break;
            }
            default: {
                // Null when no installer is recorded for the package, which yields "".
                final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    value = FirebaseCommonRegistrar.a(installerPackageName);
                    break;
                }
                value = "";
                break;
            }
        }
        return new KeyValueEntry(name, value);
    }
    
    @Override
    public void c(final Preference preference, final Object o) {
        switch (this.kind) {
            default: {
                final SwitchPreference switchPreference = (SwitchPreference)this.receiver;
                final SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment)this.argument;
                switchPreference.z(!switchPreference.V);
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
                // Text that parses to null or to a value below 1 is not stored, yet saveSettings
                // still runs. Input of "0", "-3" or "abc" leaves the stored value unchanged.
                final Integer positiveInt = StringHelper.parsePositiveInt(o.toString());
                if (positiveInt != null && positiveInt > 0) {
                    editTextPreference.z(o.toString());
                    // The plural form is chosen by the count, which is also substituted in. With
                    // 5, the form for 5 is shown with 5 in the text.
                    preference.w(searchSettingsFragment.getResources().getQuantityString(2131820545, (int)positiveInt, (Object)positiveInt));
                }
                final SettingsFragmentListener listener = searchSettingsFragment.listener;
                if (listener != null) {
                    ((SettingsActivity)listener).saveSettings();
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public void completed(final Bundle bundle) {
        final GetTokenLoginMethodHandler getTokenLoginMethodHandler = (GetTokenLoginMethodHandler)this.receiver;
        final LoginClient.Request request = (LoginClient.Request)this.argument;
        final GetTokenLoginMethodHandler.Companion companion = GetTokenLoginMethodHandler.Companion_3;
        Intrinsics.checkNotNullParameter(getTokenLoginMethodHandler, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        getTokenLoginMethodHandler.getTokenCompleted(request, bundle);
    }
    
    @Override
    public void onEvent(final ChainedEvent chainedEvent) {
        ((ChainedListener)this.receiver).onEvent(chainedEvent);
        ((ChainedListener)this.argument).onEvent(chainedEvent);
    }
    
    @Override
    public Object execute() {
        switch (this.kind) {
            case 2: {
                final EventTask eventTask = (EventTask)this.receiver;
                final Iterable list = (Iterable)this.argument;
                final EventStore eventStore = (EventStore)eventTask.storeProvider;
                eventStore.getClass();
                // An empty list issues no statement.
                if (list.iterator().hasNext()) {
                    final StringBuilder sb = new StringBuilder("DELETE FROM ");
                    sb.append("events");
                    sb.append(" WHERE ");
                    sb.append("_id");
                    sb.append(" in ");
                    sb.append(EventStore.idList(list));
                    eventStore.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            }
            default: {
                final EventTask eventTask = (EventTask)this.receiver;
                final Iterator iterator = ((HashMap)this.argument).entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    ((EventStore)eventTask.recorder).recordFailure(((Integer)entry.getValue()).intValue(), EventErrorCode.INVALID_PAYLOD, (String)entry.getKey());
                }
                return null;
            }
        }
    }
    
    @Override
    public void onResult(final Exception ex) {
        final ResultSetter resultSetter = (ResultSetter)this.receiver;
        final AuthResult result = (AuthResult)this.argument;
        if (ex != null) {
            resultSetter.setError(ex);
        }
        else {
            resultSetter.setResult(result);
        }
    }
    
    @Override
    public void onCancel() {
        ((Transition)this.receiver).cancel();
        ((CancelAction)this.argument).run();
    }
    
    @Override
    public void onComplete(final File file) {
        final ModelManager.TaskHandler taskHandler = (ModelManager.TaskHandler)this.receiver;
        final Model model = (Model)this.argument;
        Intrinsics.checkNotNullParameter(taskHandler, "$slave");
        Intrinsics.checkNotNullParameter((Object)file, "file");
        taskHandler.setModel(model);
        taskHandler.setRuleFile(file);
        final Runnable h = taskHandler.h;
        if (h != null) {
            h.run();
        }
    }
    
    @Override
    public void onCompleted(final JSONObject obj, final GraphResponse graphResponse) {
        final LoginResult loginResult = (LoginResult)this.receiver;
        final LoginActivity loginActivity = (LoginActivity)this.argument;
        final Wrapper[] bindingProperties = LoginActivity.$$delegatedProperties;
        JSONObject jsonObject;
        if (graphResponse != null) {
            jsonObject = graphResponse.getJsonObject();
        }
        else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            try {
                final String userId = loginResult.getAccessToken().getUserId();
                final String token = loginResult.getAccessToken().getToken();
                final String name = jsonObject.getString("name");
                // The picture address is derived from the token's user id, not read from the
                // response.
                final StringBuilder sb = new StringBuilder("https://graph.facebook.com/");
                sb.append(userId);
                sb.append("/picture?type=large");
                final String pictureUrl = sb.toString();
                final String email = jsonObject.getString("email");
                loginActivity.displayName = name;
                loginActivity.pictureUrl = pictureUrl;
                // pendingMessage holds the email here; LoginResultObserver kind 0 saves it as
                // profileEmail.
                loginActivity.pendingMessage = email;
                loginActivity.performSocialLogin("facebook", userId, token, email);
            }
            catch (JSONException ex) {
                final com.facebook.login.m_2 logger = AnalyticsLogger.createLogger("loginFacebook");
                ex.toString();
                logger.getClass();
                com.facebook.login.m_2.C();
            }
        }
    }
    
    @Override
    public void onMapCreated(final com.synera.api.Map map) {
        final MapFragment mapFragment = (MapFragment)this.receiver;
        final Context context = (Context)this.argument;
        if (map != null) {
            mapFragment.map = map;
            AppConfig.configureMap(context, map, null, null);
            map.setBase(new SyneraBoxLayer(context, "https://ms.synera.com/mmmap/img.php", "gray", 0, 1, 20));
            map.addLayer(new SyneraBoxLayer(context, "https://ms.synera.com/mmmap/img.php", "lighticons", 1, 17, 20, null));
            final SharedPreferences preferences = mapFragment.preferences;
            String s;
            Double latitude;
            // The saved coordinates are strings. parseDouble throws NumberFormatException on
            // non-numeric text.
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
            // Both coordinates are needed; if either is absent, the map keeps its default
            // location.
            if (latitude != null && longitude != null) {
                // Longitude is passed first, then latitude.
                map.setLocation(new MapLocation(longitude, latitude));
            }
        }
    }
    
    @Override
    public void onShake() {
        final FetchedAppSettings fetchedAppSettings = (FetchedAppSettings)this.receiver;
        final String appId = (String)this.argument;
        final CodelessManager codelessManager = CodelessManager.INSTANCE;
        if (CrashShieldHandler.isObjectCrashing((Object)CodelessManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter((Object)appId, "$appId");
            final boolean codelessEventsEnabled = fetchedAppSettings != null && fetchedAppSettings.getCodelessEventsEnabled();
            final boolean codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled();
            if (codelessEventsEnabled && codelessSetupEnabled) {
                final CodelessManager instance = CodelessManager.INSTANCE;
                instance.getClass();
                if (CrashShieldHandler.isObjectCrashing((Object)instance)) {
                    return;
                }
                try {
                    if (CodelessManager.g) {
                        return;
                    }
                    // The static flag is set before the setup task is queued, so setup is queued
                    // at most once per process even if shakes repeat.
                    CodelessManager.g = true;
                    FacebookSdk.getExecutor().execute(new SetupRunnable(appId, 1));
                }
                catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, (Object)instance);
                }
            }
        }
        catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, (Object)CodelessManager.class);
        }
    }
}
