/*
 * Performs a reverse address lookup on its own thread. run builds a GET URL from the default
 * address endpoint with the coordinate, a locale and the map's API key, and sends it with a
 * Referer header taken from the map. It reads the whole response body as text and passes it, with
 * the coordinate, to the listener. Any exception is printed, and the listener is then not called.
 */
package app.mapdraw;

import com.synera.api.IAddressListener;
import com.synera.api.Map;
import com.synera.api.Settings;
import com.synera.api.type.MapLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class AddressLookupThread extends Thread {
    public final IAddressListener listener;
    public boolean cancelled;
    public final Map map;
    public final MapLocation coord;
    public final String locale;

    public AddressLookupThread(Map map, IAddressListener listener, MapLocation coord, String language) {
        super();
        this.map = map;
        this.listener = listener;
        this.coord = coord;
        // Any language other than "th" falls back to "en", so "de" sends locale=en; a null
        // language throws NullPointerException here.
        locale = language.equals("th") ? "th" : "en";
    }

    @Override
    public void run() {
        String request = Settings.DEFAULT_ADDRESS_URL + "?lon=" + coord.lon
                + "&lat=" + coord.lat
                + "&locale=" + locale
                + "&key=" + map.apiKey;
        HttpURLConnection conn = null;
        BufferedReader rd = null;
        try {
            conn = (HttpURLConnection) new URL(request).openConnection();
            conn.setRequestProperty("Referer", "synera://" + map.referer);
            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            rd = new BufferedReader(new InputStreamReader(is));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops the line breaks, so a body of several lines reaches the listener
            // joined into one string.
            while ((line = rd.readLine()) != null) {
                result.append(line);
            }
            // cancelled is read only after the whole body has been read, so setting it skips the
            // callback but does not shorten the download.
            if (listener != null && !cancelled) {
                listener.onGetAddress(result.toString(), coord);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on success and on failure alike, which is why both the reader and the
            // connection may still be null here.
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Thread.run with no target Runnable does nothing, and the constructor passes none.
        super.run();
    }
}
