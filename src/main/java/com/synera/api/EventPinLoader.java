/*
 * Downloads the event list as a JSON array on a fixed schedule and turns each event into a map
 * pin. Calling start() runs run() on this thread, which sets up a single-thread scheduler that
 * calls loadEvents at once and then every refreshMinutes. loadEvents reads the body and builds
 * pins. It pushes new ones to the map and the EVENT overlay cache, then reports to the loader
 * listener. The stopped flag, read between lines and between events, is the only way to cut a pass
 * short. eventPins is shared by all passes of one run.
 */
package com.synera.api;

import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPinLoader extends Thread {
    public final Map map;
    public final OnPinLoaderListener loaderListener;
    public final IPinListener pinListener;
    public final Integer minZoom;
    public final Integer maxZoom;
    /**
     * Null or anything below 1 is raised to 1 when run starts.
     */
    public Integer refreshMinutes;
    public ScheduledExecutorService scheduler;
    public ScheduledFuture refreshTask;
    public boolean stopped;
    /**
     * Maps eid to pin. run creates it fresh, so loadEvents expects run to have been called first,
     * and calling run again empties it.
     */
    public HashMap eventPins;

    public EventPinLoader(Map map, IPinListener pinListener, OnPinLoaderListener loaderListener) {
        this.map = map;
        this.loaderListener = loaderListener;
        this.pinListener = pinListener;
        this.minZoom = null;
        this.maxZoom = null;
        this.refreshMinutes = null;
    }

    public EventPinLoader(Map map, IPinListener pinListener, OnPinLoaderListener loaderListener, Integer minZoom, Integer maxZoom) {
        this.map = map;
        this.loaderListener = loaderListener;
        this.pinListener = pinListener;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.refreshMinutes = null;
    }

    public EventPinLoader(Map map, IPinListener pinListener, OnPinLoaderListener loaderListener, Integer minZoom, Integer maxZoom, Integer refreshMinutes) {
        this.map = map;
        this.loaderListener = loaderListener;
        this.pinListener = pinListener;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.refreshMinutes = refreshMinutes;
    }

    @Override
    public void run() {
        eventPins = new HashMap();
        if (this.refreshMinutes == null || this.refreshMinutes < 1) {
            this.refreshMinutes = 1;
        }
        // Calling run again cancels the previous schedule without interrupting a load in progress,
        // and shuts down its scheduler before a new one is made.
        if (refreshTask != null) {
            refreshTask.cancel(false);
        }
        if (scheduler != null) {
            if (!scheduler.isShutdown()) {
                scheduler.shutdown();
            }
        }
        scheduler = Executors.newScheduledThreadPool(1);
        // reload the events periodically
        refreshTask = scheduler.scheduleAtFixedRate(() -> {
            loadEvents(this);
            super.run();
        }, 0, refreshMinutes, TimeUnit.MINUTES);
    }

    public static void loadEvents(EventPinLoader loader) {
        Map map = loader.map;
        String eventUrl = Settings.DEFAULT_EVENT_URL;

        HttpURLConnection connection = null;
        try {
            URL url = new URL(eventUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Referer", "synera://" + map.referer);
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder buffer = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Stopping mid-read leaves a partial body; if the parser rejects it, the catch
                // below reports onFail.
                if (loader.stopped) break;
                buffer.append(line);
            }
            reader.close();
            JSONArray jsonEvents = new JSONArray(buffer.toString());
            JSONObject jsonEvent = null;
            for (int i = 0; i < jsonEvents.length(); i++) {
                if (loader.stopped) break;
                jsonEvent = jsonEvents.getJSONObject(i);
                MapLocation mapLocation = new MapLocation(jsonEvent.getDouble("longitude"), jsonEvent.getDouble("latitude"));
                // For a density2 of 2 and an icon "fire", the path after the base icon prefix is
                // icons_2x/fire.png.
                String eventImageUri = Settings.DEFAULT_CAMERA_EVENT_ICON + "icons_" + map.density2 + "x/" + jsonEvent.getString("icon") + ".png";
                Pin eventPin = new Pin(mapLocation, eventImageUri);
                // The loader's zoom bounds apply only when both are set. Otherwise the minimum
                // zoom comes from the event's showlevel, 1 if that is absent or not a number, and
                // the maximum is 20.
                if (loader.minZoom == null || loader.maxZoom == null) {
                    int minZoom = 0;
                    try {
                        minZoom = jsonEvent.getInt("showlevel");
                    } catch (JSONException ex) {
                        LDLog.e(ex);
                        minZoom = 1;
                    }
                    eventPin.setMinZoom(minZoom);
                    eventPin.setMaxZoom(20);
                } else {
                    eventPin.setMinZoom(loader.minZoom);
                    eventPin.setMaxZoom(loader.maxZoom);
                }
                eventPin.setWeight(5);
                // The type field is added before serialising, so the pin's tag carries it.
                jsonEvent.put("type", "event");
                eventPin.setTag(jsonEvent.toString());
                eventPin.setListener(loader.pinListener);
                String eid = jsonEvent.getString("eid");
                // Within one run an eid is pushed to the map only once. The EVENT cache list also
                // gets the pin only once.
                if (!loader.eventPins.containsKey(eid)) {
                    loader.eventPins.put(eid, eventPin);
                    map.pushPin(eventPin);
                    ((List<Pin>) map.hashtableCache.get(Map.OVERLAYS.EVENT)).add(eventPin);
                }
            }
            if (loader.loaderListener != null) {
                // The listener gets the whole EVENT cache list, which includes pins from earlier
                // passes and not just the ones added in this pass.
                loader.loaderListener.onLoadSuccess(((List<Pin>) map.hashtableCache.get(Map.OVERLAYS.EVENT)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loader.loaderListener != null)
                loader.loaderListener.onFail(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
