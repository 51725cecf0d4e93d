/*
 * Builds a Play-services client for the location API and registers its ApiManager in the
 * process-wide TrackedInstances set, then uses that manager and context for a location-settings
 * check, for disconnecting and for reconnecting. build must run first, because request reads
 * context and disconnect and resume read apiManager, and all three would fail on null before it.
 * disconnect and resume each check the current connection first and work on the manager only while
 * holding its ReentrantLock, so the connected and disconnected paths never overlap.
 */
package th.go.pridarix.namtang.util;

// Outside the build: the Play-services internals that R8 inlined into LocationLifecycle
// (GoogleApiClient.Builder.build(), LocationRequest setters, the settings check, connect and
// disconnect). LocationLifecycle now calls the public API for each of them.

import common.PermissionConstants;

import playservices.OverlayRenderer;
import playservices.ServicesVersion;

import apiclient.ApiManager;
import apiclient.ClientCallbacks;
import apiclient.HttpRequest;
import apiclient.ListenerHolder;

import internal.ConnectionGate;
import internal.Preconditions;

import android.content.ContextWrapper;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import callbacks.SuccessListener;

import collection.SimpleMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;

import config.ClientConfig;

import fused.LocationClient;

import gms.ApiClient;
import gms.ApiSettings;
import gms.ClientSettings;
import gms.ConnectionCallbacks;
import gms.ConnectionDefaults;
import gms.ConnectionFailedListener;
import gms.GoogleApiClient;
import gms.TrackedInstances;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import keys.ClientKey;

import locationapi.LocationApis;
import locationapi.LocationCallback;
import locationapi.Priorities;

import map.state.MapStateKey;
import map.state.SignInApis;

import actions.ActionListener;

import tasks.TaskBuilder;

final class LocationLifecycleLibraryRoles {
    /**
     * Set by build and read by disconnect and resume.
     */
    public ApiManager apiManager;
    /**
     * Replaced by a new request on every call to request.
     */
    public LocationRequest locationRequest;
    /**
     * Holds the request list that request passes to LocationSettingsRequest.
     */
    public PermissionConstants settingsBuilder;
    /**
     * Stored by build so that request can create its settings client on the same context.
     */
    public ContextWrapper context;

    final void build(LocationLifecycle self, ContextWrapper context) {
            Set scopes = new HashSet<>();
            Set implicitScopes = new HashSet<>();
            SimpleMap settingsMap = new SimpleMap(0);
            SimpleMap apis = new SimpleMap(0);
            Object availabilityLock = OverlayRenderer.lock;
            ClientKey signInKey = SignInApis.KEY;
            ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList();
            ArrayList<ConnectionFailedListener> failedListeners = new ArrayList();
            Looper mainLooper = context.getMainLooper();
            String packageName = context.getPackageName();
            String className = context.getClass().getName();
            // This object goes into both listener lists, which become the ApiManager's connection
            // and failure listeners at the constructor call further down.
            connectionCallbacks.add(this);
            failedListeners.add(this);
            ClientSettings locationApi = LocationApis.API;
            Preconditions.checkNotNull(locationApi, "Api must not be null");
            // The location API is the only entry, with null options, so the client loop below
            // builds exactly one client.
            apis.put(locationApi, null);
            Preconditions.checkNotNull(locationApi.clientBuilder, "Base client builder must not be null");
            List implicitOption = Collections.EMPTY_LIST;
            implicitScopes.addAll(implicitOption);
            scopes.addAll(implicitOption);
            // Passes here because the location API was just put into apis.
            Preconditions.checkArgument("must call addApi() to add at least one API", !apis.isEmpty());
            MapStateKey apiOptions = MapStateKey.INSTANCE;
            ClientSettings signInApi = SignInApis.API;
            MapStateKey signInOptions;
            // Uses the sign-in API's stored options only if apis holds that API; otherwise the
            // default MapStateKey.INSTANCE becomes the sign-in options of ClientConfig.
            if (apis.containsKey(signInApi)) {
                signInOptions = (MapStateKey) apis.get(signInApi);
            } else {
                signInOptions = apiOptions;
            }

            ClientConfig clientConfig = new ClientConfig(scopes, settingsMap, packageName, className, signInOptions);
            Map optionalApis = (Map) clientConfig.apiSettings;
            SimpleMap optionalFlags = new SimpleMap(0);
            SimpleMap clients = new SimpleMap(0);
            ArrayList clientCallbacksList = new ArrayList();
            Iterator apiIterator = apis.keySet().iterator();

            // Build one client per registered API
            while(apiIterator.hasNext()) {
                ClientSettings api = (ClientSettings) apiIterator.next();
                Object options = apis.get(api);
                // An API counts as optional only when the config's apiSettings holds a non-null
                // entry for it, and the flag is kept per API for the manager.
                boolean optional = optionalApis.get(api) != null;
                optionalFlags.put(api, optional);
                ClientCallbacks clientCallbacks = new ClientCallbacks(api, optional);
                clientCallbacksList.add(clientCallbacks);
                ActionListener clientBuilder = api.clientBuilder;
                Preconditions.checkNotNull(clientBuilder);
                // The same ClientCallbacks object is passed twice, so it receives both connection
                // and failure events for this client.
                GoogleApiClient apiClient = clientBuilder.buildClient(context, mainLooper, clientConfig, options, clientCallbacks, clientCallbacks);
                clients.put(api.clientKey, apiClient);
                apiClient.getClass();
            }

            // The mode is chosen here from the built clients with true; resume chooses again with
            // false only when the manager's mode is still null.
            int signInMode = ApiManager.selectSignInMode(clients.values(), true);
            ApiManager manager = new ApiManager(context, new ReentrantLock(), mainLooper, clientConfig, optionalFlags, connectionCallbacks, failedListeners, clients, signInMode, clientCallbacksList);
            this.apiManager = manager;
            this.context = context;
            Set instances = TrackedInstances.instances;
            // The tracked set is shared across the process, so the add happens while holding the
            // set's monitor.
            synchronized (instances) {
                instances.add(manager);
            }

    }

    final void request() {
            locationRequest = new LocationRequest();

            // If c still equals b / 6 it becomes 1666, which is 10000 / 6 in integer division and
            // so matches the b of 10000 set below.
            if (this.locationRequest.c == this.locationRequest.b / 6L) {
                this.locationRequest.c = 1666L;
            }

            // Likewise, j follows b only while it still equals b, becoming the same 10000.
            if (this.locationRequest.j == this.locationRequest.b) {
                this.locationRequest.j = 10000L;
            }

            this.locationRequest.b = 10000L;
            // The line above sets b to 10000, and this one then overrides the 1666 from before
            // with 5000, so c ends at 5000 whatever path ran.
            this.locationRequest.c = 5000L;
            // The priority is checked before it is stored in field a.
            Priorities.validate(100);
            locationRequest.a = 100;
            PermissionConstants builder = new PermissionConstants(7, false);
            LocationRequest request = locationRequest;
            if (request != null) {
                builder.items.add(request);
            }
            settingsBuilder = builder;
            ClientSettings settingsApi = LocationApis.API;

            // Ask the settings API to check the location request
            ApiClient settingsClient = new LocationClient(this.context, null, LocationClient.API, ConnectionDefaults.NO_OPTIONS, ApiSettings.DEFAULT);
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest(settingsBuilder.items, false, false);
            TaskBuilder task = new TaskBuilder(2);
            task.enabled = true;
            task.action = new com.facebook.login.m_2(22, settingsRequest);
            task.methodKey = 2426;
            // The built task carries the settings request, so the check runs through the settings
            // client rather than through apiManager.
            settingsClient.execute(0, task.build());
    }

    /**
     * Does nothing unless the manager holds a connection that reports itself connected.
     */
    final void disconnect() {
            HttpRequest connection = this.apiManager.connection;
            if (connection != null && connection.isConnected()) {
                ApiManager manager = this.apiManager;
                LinkedList pendingCalls = manager.pendingCalls;
                ReentrantLock lock = manager.lock;
                // The lock is held through the whole teardown and released in the finally block,
                // even when a step throws.
                lock.lock();

                try {
                    BasePendingResult[] results = (BasePendingResult[]) manager.resultTracker.results.toArray(new BasePendingResult[0]);
                    if (results.length > 0) {
                        BasePendingResult result = results[0];
                        throw null;
                    }

                    HttpRequest current = manager.connection;
                    if (current != null) {
                        current.disconnect();
                    }

                    // Each holder drops its listener and key before the set is cleared, so no
                    // cleared holder still points at a listener.
                    Set holders = manager.listenerTracker.holders;
                    for (ListenerHolder holder : (Set<ListenerHolder>) holders) {
                        holder.listener = null;
                        holder.listenerKey = null;
                    }

                    holders.clear();
                    Iterator callIterator = pendingCalls.iterator();
                    if (callIterator.hasNext()) {
                        if (callIterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }

                    pendingCalls.clear();
                    // The manager stops connecting and its gate is made inactive with its
                    // generation counter advanced only while a connection object still exists.
                    if (manager.connection != null) {
                        manager.stopConnecting();
                        ConnectionGate gate = manager.connectionGate;
                        gate.active = false;
                        gate.generation.incrementAndGet();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }

    /**
     * Runs only when there is no connection or it is not connected, the opposite check to
     * disconnect.
     */
    final void resume() {
            HttpRequest connection = this.apiManager.connection;
            if (connection == null || !connection.isConnected()) {
                ApiManager manager = this.apiManager;
                ReentrantLock lock = manager.lock;
                lock.lock();

                try {
                    int autoManageId = manager.autoManageId;
                    int mode = 2;
                    boolean validMode = false;
                    // With an auto-manage id of zero or more the mode must already be set;
                    // otherwise a missing mode is chosen now, and a mode of 2 is refused with the
                    // message below.
                    if (autoManageId >= 0) {
                        Preconditions.checkState("Sign-in mode should have been set explicitly by auto-manage.", manager.signInMode != null);
                    } else {
                        Integer currentMode = manager.signInMode;
                        if (currentMode == null) {
                            manager.signInMode = ApiManager.selectSignInMode(manager.clients.values(), false);
                        } else if (currentMode.intValue() == 2) {
                            throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                        }
                    }

                    Integer signInMode = manager.signInMode;
                    Preconditions.checkNotNull(signInMode);
                    int modeValue = signInMode;
                    // The lock is reentrant, so this second lock raises its hold count to two, and
                    // the two finally blocks each release one.
                    lock.lock();
                    // Only modes 1, 2 and 3 are accepted
                    if (modeValue != 3 && modeValue != 1) {
                        if (modeValue != 2) {
                            mode = modeValue;
                        } else {
                            validMode = true;
                        }
                    } else {
                        mode = modeValue;
                        validMode = true;
                    }

                    try {
                        Preconditions.checkArgument("Illegal sign-in mode: " + mode, validMode);
                        // The checked mode is applied before connectInternal starts the
                        // connection.
                        manager.applySignInMode(mode);
                        manager.connectInternal();
                    } finally {
                        lock.unlock();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }

}
