/*
 * Downloads the tags for one zoom level and tag id on its own thread, reading the URL, zoom and id
 * from args[0], args[1] and args[2]. Mode 0 resolves the URL through Settings.url and hands the
 * raw text to the CustomTagGroup's callback. Any other mode fetches args[0] directly, parses a
 * JSON "data" array into pins, records them in map.g1 and pushes them onto the map. Both modes
 * schedule a TaskTimer, move state through 1 to 4, honour the cancelled flag that PinCleanupTask
 * and PinHideTask set, and request a render when done.
 */
package app.mapdraw;

import android.graphics.PointF;

import app.event.TaskTimer;
import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.Settings;
import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TagDownloadThread extends Thread {

    public final Map map;
    public final String[] args;
    public final Object owner;
    public final int mode;
    // 1 = downloading, 2 = downloaded, 3 = result handled, 4 = finished
    public int state = 0;
    /**
     * Set from other threads and checked only between reads, so it stops the loop at the next
     * chunk and skips handling of the result.
     */
    public boolean cancelled;
    public HttpURLConnection conn;
    public InputStream in;
    public int zoomLevel;
    public long tagId;

    public TagDownloadThread(Map map, Object owner, String[] args, int mode) {
        super();
        this.mode = mode;
        this.map = map;
        this.owner = owner;
        this.args = args;
    }

    /**
     * Mode 0 path: owner must be a CustomTagGroup, and the body reaches the callback unparsed.
     */
    private void downloadTags() {
        CustomTagGroup data = (CustomTagGroup) owner;
        Map map = this.map;
        new TaskTimer(1, this).scheduleOnce(5000L);
        state = 1;
        // args[1] and args[2] must be numeric. A bad value throws NumberFormatException before the
        // try, so the render request and state 4 are skipped and state stays at 1.
        zoomLevel = Integer.parseInt(args[1]);
        tagId = Long.parseLong(args[2]);
        try {
            URL url = Settings.url(args[0]);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Referer", "synera://" + map.referer);
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.connect();

            in = conn.getInputStream();
            InputStream bs = new BufferedInputStream(in);
            long ti = System.currentTimeMillis();
            byte[] buf = new byte[512];
            byte[] tmp = new byte[0];
            int offset = 0;

            // Each chunk is appended by allocating an array of the combined length and copying
            // both parts in. A 1300-byte body read as 512, 512 and 276 bytes grows tmp to 512,
            // 1024 and then 1300 bytes.
            while ((offset = bs.read(buf)) != -1 && !cancelled) {
                byte[] newBuf = new byte[tmp.length + offset];
                System.arraycopy(tmp, 0, newBuf, 0, tmp.length);
                System.arraycopy(buf, 0, newBuf, tmp.length, offset);
                tmp = newBuf;
            }
            // The bytes are decoded only after every chunk is joined, so a multi-byte UTF-8
            // character split across two reads still decodes correctly.
            String rst = new String(tmp, "UTF-8");
            in.close();
            conn.disconnect();
            // State 2 is set even when the download was cancelled, and state 3 only after the
            // callback returns; the cleanup tasks treat anything below 3 as still pending.
            state = 2;
            LDLog.v("executing done[" + zoomLevel + "/" + tagId + "] in " + (System.currentTimeMillis() - ti) + "ms");
            if (!cancelled) {
                data.data.callback.onCustomTagReady(rst, zoomLevel, tagId);
                state = 3;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Every failure path clears hidden on the owner, the same reset the cleanup tasks
            // apply on cancel.
            data.hidden = false;
        } catch (IOException e) {
            e.printStackTrace();
            data.hidden = false;
        } catch (Exception e) {
            e.printStackTrace();
            data.hidden = false;
        } finally {
            try {
                // Closing again after the normal path is harmless; a null in or conn throws into
                // the empty catch.
                in.close();
                conn.disconnect();
            } catch (Exception e) {
            }
            // These two steps run on every path that enters the try, so state 4 means the thread
            // has finished.
            map.requestRender("after download tag");
            state = 4;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                downloadTags();
                break;
            default:
                // Other modes: owner must be a TagGroup, args[0] is used as the full URL, and the
                // connection gets a 1000 ms connect timeout.
                new TaskTimer(2, this).scheduleOnce(5000L);
                state = 1;
                zoomLevel = Integer.parseInt(args[1]);
                tagId = Long.parseLong(args[2]);
                try {
                    URL url = new URL(args[0]);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestProperty("Referer", "synera://" + map.referer);
                    conn.setDoInput(true);
                    conn.setDoOutput(false);
                    conn.setConnectTimeout(1000);
                    conn.connect();

                    in = conn.getInputStream();
                    InputStream bs = new BufferedInputStream(in);
                    long ti = System.currentTimeMillis();
                    byte[] buf = new byte[512];
                    byte[] tmp = new byte[0];
                    int offset = 0;

                    while ((offset = bs.read(buf)) != -1 && !cancelled) {
                        byte[] newBuf = new byte[tmp.length + offset];
                        System.arraycopy(tmp, 0, newBuf, 0, tmp.length);
                        System.arraycopy(buf, 0, newBuf, tmp.length, offset);
                        tmp = newBuf;
                    }
                    String rst = new String(tmp, "UTF-8");
                    in.close();
                    conn.disconnect();
                    state = 2;
                    LDLog.v("executing done[" + zoomLevel + "/" + tagId + "] in " + (System.currentTimeMillis() - ti) + "ms");
                    if (!cancelled) {
                        // The body must be a JSON object with a "data" array, and each element
                        // needs icon, lon and lat. A missing field throws into the catch, and pins
                        // already added stay in place.
                        JSONArray tarr = new JSONObject(rst).getJSONArray("data");
                        // Pins are added while holding map.g1, the lock both cleanup tasks take.
                        // cancelled is checked again for each element, so a cancel stops further
                        // pins from being added.
                        synchronized (map.g1) {
                            for (int i = 0; i < tarr.length() && !cancelled; i++) {
                                JSONObject to = tarr.getJSONObject(i);
                                to.put("type", "tag");
                                Pin tagPin;
                                String icon = to.getString("icon");
                                // A numeric icon above 0 selects a built-in icon through the map's context.
                                // Otherwise a name without "http" gets the default URL and density2
                                // folder, so "a.png" with density2 = 2 becomes ...icons_2x/a.png.
                                int customIcon = -1;
                                try {
                                    // A non-numeric icon leaves customIcon at -1, so it takes the
                                    // URL branch just as "0" does.
                                    customIcon = Integer.parseInt(icon);
                                } catch (Exception e) {
                                }
                                if (customIcon > 0) {
                                    tagPin = new Pin(new MapLocation(to.getDouble("lon")
                                            , to.getDouble("lat")), map.context, customIcon);
                                } else {
                                    if (!icon.startsWith("http"))
                                        icon = Settings.DEFAULT_TAG_ICON_URL + "icons_" + map.density2 + "x/" + to.getString("icon");
                                    tagPin = new Pin(new MapLocation(to.getDouble("lon")
                                            , to.getDouble("lat")), icon);
                                }
                                // The pin's tag carries the element's whole JSON, including the
                                // "type":"tag" added above.
                                tagPin.setTag(to.toString());
                                if (map.G1 != null)
                                    tagPin.setListener(map.G1);
                                // Min and max zoom are both zoomLevel, so each pin shows only at
                                // the zoom it was downloaded for.
                                tagPin.setMinZoom(zoomLevel);
                                tagPin.setMaxZoom(zoomLevel);
                                tagPin.setWeight(99);
                                tagPin.setOpacity(map.g2);
                                if (map.h2 != null) {
                                    tagPin.setOffset(new PointF(map.h2.x, map.h2.y));
                                }
                                // The g1 entry for this zoom and tag id must already exist; if it
                                // is gone, the NullPointerException lands in the catch.
                                map.g1.get(zoomLevel).get(tagId).tags
                                        .add(tagPin);
                                map.pushPin(tagPin);
                            }
                        }
                        state = 3;
                    } else {
                        // A cancelled result is only logged, and state stays at 2 until the
                        // finally block sets 4.
                        LDLog.v("result=" + rst + ",cancel=" + cancelled);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    ((TagGroup) owner).hidden = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    ((TagGroup) owner).hidden = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    ((TagGroup) owner).hidden = false;
                } finally {
                    try {
                        in.close();
                        conn.disconnect();
                    } catch (Exception e) {
                    }
                    map.requestRender("after download tag");
                    state = 4;
                }
        }
    }
}
