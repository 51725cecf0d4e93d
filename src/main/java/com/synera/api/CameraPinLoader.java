/*
 * Fetches the camera list over HTTP on its own thread, parses it as a JSON array and turns each
 * entry whose "motion" is "N" or "Y" into a Pin on the map. Each pin is pushed to the map and also
 * appended to the map's CAMERA list in hashtableCache. That whole list goes to onLoadSuccess, so
 * it can hold pins from earlier loads too. Setting cancelled stops reading and parsing early, any
 * exception ends the run in onFail, and both callbacks run on this thread.
 */
package com.synera.api;

import com.synera.api.type.MapLocation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CameraPinLoader extends Thread {
	/**
	 * Checked between input lines and between JSON entries; a cancel while reading usually leaves
	 * truncated JSON, which then fails to parse and reports onFail.
	 */
	public boolean cancelled;
	public final IPinListener pinListener;
	public final int maxZoom;
	public final int minZoom;
	public final OnPinLoaderListener loaderListener;
	public final Map map;
	public CameraPinLoader(Map map, final IPinListener pinListener, final OnPinLoaderListener loaderLisner, final int minZoom, final int maxZoom) {
		super();
		this.map = map;
		this.pinListener = pinListener;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
		this.loaderListener = loaderLisner;
	}
	@Override
	public final void run() {
		final String url = com.synera.api.Settings.DEFAULT_CAMERA_URL;
		HttpURLConnection con = null;
		BufferedReader streamReader = null;
		try {
			final URL u = new URL(url);
            con = (HttpURLConnection) u.openConnection();
            con.setRequestProperty("Referer", "synera://"+map.referer);
            con.setDoInput(true);
            con.connect();
            
            final InputStream is = con.getInputStream();
            streamReader = new BufferedReader(new InputStreamReader(is));
            final StringBuilder sb = new StringBuilder();
            
            String inputStr;
            // readLine drops line breaks, so lines are joined with no separator; JSON parsing is
            // unaffected.
            while ((inputStr = streamReader.readLine()) != null&&!this.cancelled)
                sb.append(inputStr);
            JSONArray jsoncam = new JSONArray(sb.toString());
            JSONObject obj;
            for(int i =0;i<jsoncam.length()&&!this.cancelled;i++){
            	obj = jsoncam.getJSONObject(i);
	            	// getString throws when "motion" is missing, which aborts the whole load; any
	            	// value other than "N" or "Y" is skipped.
	            	if(obj.getString("motion").equals("N")){
	            		// The icon path picks a density folder, e.g. density2 of 2 gives
	            		// ".../icons_2x/camera-still.png"; the "Y" branch differs only in its
	            		// camera-motion icon and weight 4 instead of 3.
	            		final Pin pin = new Pin(new MapLocation(obj.getDouble("longitude"), obj.getDouble("latitude")), com.synera.api.Settings.DEFAULT_CAMERA_EVENT_ICON+"icons_"+this.map.density2+"x/camera-still.png");
		                pin.setMinZoom(this.minZoom);
		                pin.setMaxZoom(this.maxZoom);
		                pin.setWeight(3);
		                // The tag holds the entry's full JSON plus "type":"camera", so a pin
		                // listener can read the camera record back.
		                obj.put("type", "camera");
		                pin.setTag(obj.toString());
		                pin.setListener(this.pinListener);
		                map.pushPin(pin);
		                // The CAMERA list must already exist in hashtableCache; if get returns
		                // null this throws and the run ends in onFail.
		                map.hashtableCache.get(Map.OVERLAYS.CAMERA).add(pin);
	            	}else if(obj.getString("motion").equals("Y")){
	            		final Pin pin = new Pin(new MapLocation(obj.getDouble("longitude"), obj.getDouble("latitude")), com.synera.api.Settings.DEFAULT_CAMERA_EVENT_ICON+"icons_"+this.map.density2+"x/camera-motion.png");
		                pin.setMinZoom(this.minZoom);
		                pin.setMaxZoom(this.maxZoom);
		                pin.setWeight(4);
		                obj.put("type", "camera");
		                pin.setTag(obj.toString());
		                pin.setListener(this.pinListener);
		                map.pushPin(pin);
		                map.hashtableCache.get(Map.OVERLAYS.CAMERA).add(pin);
	            	}
            }
            if(this.loaderListener!=null)
	            this.loaderListener.onLoadSuccess(this.map.hashtableCache.get(Map.OVERLAYS.CAMERA));
		
        } catch (Exception e) {
        	e.printStackTrace();
        	if(this.loaderListener!=null)
        		this.loaderListener.onFail(e);
        } finally {
        	if (streamReader != null) {
        		try {
        			streamReader.close();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        	if (con != null)
        		con.disconnect();
        }
        super.run();
	}
}
