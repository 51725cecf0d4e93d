/*
 * Code of LoginCallbackHandler that uses library internals which the real, served libraries do not
 * offer (R8 merged these library roles into the app class). It stays here, outside the build;
 * LoginCallbackHandler keeps the app's roles. See README.
 */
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
 * Holds two objects, receiver and argument, plus a kind, and each callback casts them to the types
 * it needs, so an instance only works for the callback its pair was built for; any other pairing
 * fails with ClassCastException. The callbacks are unrelated. They pass a login activity result
 * on, load a batch of stored events with their metadata, build key-value entries about the app and
 * device, send an event to two listeners, delete events or record failures, and finish an auth
 * result. They also cancel a transition, install a downloaded model and start codeless setup after
 * a shake.
 */
final class LoginCallbackHandlerLibraryRoles {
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

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FetchedAppSettings;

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

    /**
     * Receiver is the login delegate and argument the launcher holder; the result object must be a
     * Pair.
     */
    public void onActivityResult(final Object o) {
        final n_2 delegate = (n_2)this.receiver;
        final LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder launcherHolder = (LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder)this.argument;
        final Pair pair = (Pair)o;
        // These checks throw before any forwarding if either held object is null.
        Intrinsics.checkNotNullParameter((Object)delegate, "this$0");
        Intrinsics.checkNotNullParameter((Object)launcherHolder, "$launcherHolder");
        // pair.first carries the result code as a Number and pair.second the Intent.
        delegate.b.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), ((Number)pair.first).intValue(), (Intent)pair.second);
        // The holder's launcher is read before it is cleared; a null launcher skips the call on
        // it.
        final ActivityResultLauncher launcher = launcherHolder.getLauncher();
        if (launcher != null) {
            launcher.c();
        }
        // After clearing, a repeated result finds a null launcher and only forwards the result
        // again.
        launcherHolder.setLauncher(null);
    }
    
    /**
     * Given an open database, returns the events stored for the held context, at most
     * config.loadBatchSize rows, each with its metadata rows merged into its payload.
     */
    @Override
    public Object apply(final Object o) {
        final EventStore eventStore = (EventStore)this.receiver;
        final EventContext eventContext = (EventContext)this.argument;
        final SQLiteDatabase database = (SQLiteDatabase)o;
        eventStore.getClass();
        final ArrayList list = new ArrayList<>();
        // A context with no stored row gives null, so no events are read and the list stays empty.
        final Long contextId = EventStore.findContextId(database, eventContext);
        if (contextId != null) {
            // The callback is given the list and the context; the LIMIT is the batch size as text,
            // so a batch size of 200 adds "LIMIT 200", and no ORDER BY is passed.
            EventStore.readCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(eventStore.config.loadBatchSize)), new EventCursorCallback(eventStore, list, eventContext, 2));
        }
        // Maps each event id to the set of its metadata pairs.
        final HashMap map = new HashMap<>();
        // The ids are concatenated, not bound: ids 3, 7 and 9 give "event_id IN (3,7,9)".
        final StringBuilder builder = new StringBuilder("event_id IN (");
        // A comma is added after every id but the last.
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent)list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // The metadata query has no selection arguments because the ids are already in the clause
        // text.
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
                // Since a set is used, duplicate name and value pairs for one event collapse into
                // one entry, provided EventMetadata defines equality.
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // This second pass walks the events read by the first query, in their original order.
        final ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            final PersistedEvent event = (PersistedEvent)iterator.next();
            final long eventId = event.id;
            // Events without metadata rows keep their original object.
            if (!map.containsKey(eventId)) {
                continue;
            }
            // The payload is copied into a builder, so the stored event object itself is not
            // changed; a new PersistedEvent with the same id and context replaces it.
            final EventBuilder eventBuilder = event.payload.toBuilder();
            for (final EventMetadata metadata : (Set<EventMetadata>)map.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            final EventContext context = event.context;
            final EventPayload payload = eventBuilder.build();
            // iterator.set replaces the event in place, so list order and size are unchanged.
            iterator.set(new PersistedEvent(eventId, context, payload));
        }
        // The returned list has as many events as rows read by the first query, whatever the
        // metadata query found.
        return list;
    }
    
    /**
     * Builds one key-value entry whose key is the held name and whose value is picked by the
     * extractor's kind; every branch ends with a string, never null.
     */
    @Override
    public Object create(final ComponentContainer componentContainer) {
        final String name = (String)this.receiver;
        final ValueExtractor extractor = (ValueExtractor)this.argument;
        final Context context = (Context)componentContainer.get(Context.class);
        String value;
        switch (extractor.kind) {
            // Kind 10 gives the target SDK as text, so an app targeting 33 gives "33"; missing
            // application info gives "".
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
                // Kind 11 needs both application info and API 24 or above before it reads
                // minSdkVersion.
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
                // The SDK level is read once and reused by both version-gated checks below.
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
            // Every kind other than 10, 11 and 12 reports the installer of this package.
            default: {
                // Null when no installer is recorded for the package, which yields "".
                final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A found installer name is passed through FirebaseCommonRegistrar.a, and its
                // result becomes the value.
                if (installerPackageName != null) {
                    value = FirebaseCommonRegistrar.a(installerPackageName);
                    break;
                }
                value = "";
                break;
            }
        }
        // The entry pairs the held name with the chosen value, for example the name with "tv" on a
        // television device.
        return new KeyValueEntry(name, value);
    }
    
    @Override
    public void c(final Preference preference, final Object o) {
    }

    /**
     * Sends the event to receiver first and then to argument; if the first listener throws, the
     * second is never called.
     */
    public void onEvent(final ChainedEvent chainedEvent) {
        ((ChainedListener)this.receiver).onEvent(chainedEvent);
        ((ChainedListener)this.argument).onEvent(chainedEvent);
    }
    
    /**
     * Kind 2 deletes stored events; every other kind records failures from a map.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 2: {
                // Receiver is the task and argument the ids of the events to delete.
                final EventTask eventTask = (EventTask)this.receiver;
                final Iterable list = (Iterable)this.argument;
                final EventStore eventStore = (EventStore)eventTask.storeProvider;
                eventStore.getClass();
                // An empty list issues no statement.
                if (list.iterator().hasNext()) {
                    // The statement is built as "DELETE FROM events WHERE _id in " followed by the
                    // list that EventStore.idList makes from the ids.
                    final StringBuilder sb = new StringBuilder("DELETE FROM ");
                    sb.append("events");
                    sb.append(" WHERE ");
                    sb.append("_id");
                    sb.append(" in ");
                    sb.append(EventStore.idList(list));
                    // The statement is compiled and run on the store's database in the calling
                    // thread.
                    eventStore.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            }
            // Argument must map String keys to Integer values; any other value type fails the
            // cast.
            default: {
                final EventTask eventTask = (EventTask)this.receiver;
                final Iterator iterator = ((HashMap)this.argument).entrySet().iterator();
                while (iterator.hasNext()) {
                    // Each entry records its value as a failure with INVALID_PAYLOD under its key,
                    // so a key mapped to 3 records 3 under that key.
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    ((EventStore)eventTask.recorder).recordFailure(((Integer)entry.getValue()).intValue(), EventErrorCode.INVALID_PAYLOD, (String)entry.getKey());
                }
                return null;
            }
        }
    }
    
    /**
     * A non-null exception sets the error and the held result is dropped; a null one sets the held
     * result.
     */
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
    
    /**
     * The transition is cancelled before the held action runs, so the action sees a cancelled
     * transition.
     */
    @Override
    public void onCancel() {
        ((Transition)this.receiver).cancel();
        ((CancelAction)this.argument).run();
    }
    
    /**
     * Stores the held model and the downloaded file on the task handler, then runs its h runnable
     * if one is set.
     */
    @Override
    public void onComplete(final File file) {
        final ModelManager.TaskHandler taskHandler = (ModelManager.TaskHandler)this.receiver;
        final Model model = (Model)this.argument;
        // Both checks throw on null, before the handler is changed.
        Intrinsics.checkNotNullParameter(taskHandler, "$slave");
        Intrinsics.checkNotNullParameter((Object)file, "file");
        // Model and rule file are set before h runs, so h sees both.
        taskHandler.setModel(model);
        taskHandler.setRuleFile(file);
        final Runnable h = taskHandler.h;
        if (h != null) {
            h.run();
        }
    }
    
    /**
     * Starts codeless setup for the held app id only when the fetched settings enable codeless
     * events and the SDK's codeless setup is enabled; null settings count as disabled.
     */
    @Override
    public void onShake() {
        final FetchedAppSettings fetchedAppSettings = (FetchedAppSettings)this.receiver;
        final String appId = (String)this.argument;
        final CodelessManager codelessManager = CodelessManager.INSTANCE;
        // If CodelessManager is flagged as crashing, the shake is ignored at once.
        if (CrashShieldHandler.isObjectCrashing((Object)CodelessManager.class)) {
            return;
        }
        // Any throwable from here on goes to CrashShieldHandler instead of reaching the caller.
        try {
            Intrinsics.checkNotNullParameter((Object)appId, "$appId");
            final boolean codelessEventsEnabled = fetchedAppSettings != null && fetchedAppSettings.getCodelessEventsEnabled();
            final boolean codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled();
            if (codelessEventsEnabled && codelessSetupEnabled) {
                final CodelessManager instance = CodelessManager.INSTANCE;
                instance.getClass();
                // The instance has its own crash flag, checked separately from the class flag.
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
