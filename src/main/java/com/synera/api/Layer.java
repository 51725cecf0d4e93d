/*
 * Describes one map tile layer and loads its tiles through a disk cache backed by HTTP. The layer
 * holds the service type, base URL, zoom range, GET parameters, options and cache policy.
 * getTileAt turns tile coordinates into a numeric id and looks for a cached image plus a four-line
 * metadata file under layerDir. It returns the cached bitmap when the tile is fresh. Otherwise it
 * starts a background TileDownloadThread, or calls downloadTile, which sends If-Modified-Since,
 * derives an expiry from the response headers and writes the image and metadata through temporary
 * files. url() builds the request for each layer type; for Synera-style layers it replaces
 * getExtraParams and sets Checker.doCheckApiKey, which downloadTile reads later.
 */
package com.synera.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.LruCache;

import com.synera.api.key.Checker;
import com.synera.api.logging.LDLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Layer
{	
	/**
	 * Type codes choose the URL format in url(). SYNERA and LONGDOBOX share one branch. CUSTOM has
	 * no branch of its own, so its URL is layerURL followed by every GET extra parameter.
	 */
	public static final int LAYER_TYPE_SYNERA	 		= 0;
	public static final int LAYER_TYPE_CUSTOM 			= 1;
	public static final int LAYER_TYPE_WMS 				= 2;
	public static final int LAYER_TYPE_WMTS 			= 3;
	public static final int LAYER_TYPE_WMTS_REST 		= 4;
	public static final int LAYER_TYPE_TMS 				= 5;
	public static final int LAYER_TYPE_LONGDOBOX		= 6;
	public static final int LAYER_TYPE_ARCGIS_TILE_REST		= 7;
	
	/**
	 * Values are in milliseconds, so 300000 is five minutes. FIFTEEN_MINUTE is the starting
	 * default expiry and the fallback in parseHttpDate.
	 */
	public static final long FIVE_MINUTE		= 300000;
	public static final long FIFTEEN_MINUTE		= 900000;
	/**
	 * Only LAYER_LOCALE_EN is compared; any other language leaves the layer name unchanged.
	 */
	public static final String LAYER_LOCALE_TH 	= "th";
	public static final String LAYER_LOCALE_EN	= "en";
	
	public String layerName; 					// name of layer ( wmts and wms )
	public String layerURL;  					// url of layer
	public int layerType;  						// type of layer 
	public int minLevel;
	public int maxLevel;
	public int weight;
	/**
	 * url() replaces this whole table for Synera and LONGDOBOX layers on each call. isHD reads its
	 * "HD" entry.
	 */
	public Hashtable getExtraParams;   			// extra GET params 
	/**
	 * url() reads "zoom-offset", "srs", "style" and "format" from this table, and writes a default
	 * "srs" into it when none is set.
	 */
	public Hashtable options;					// options 
	public Projections projection;				// map projection 
	public boolean transparent = false;			// change transparency (for wms)
	public float density; // screen density
	
	/**
	 * Formats the If-Modified-Since value without a zone; downloadTile appends " GMT", which
	 * matches the GMT zone the constructor sets on both this format and the calendar.
	 */
	public final SimpleDateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
	public final Calendar calendar = Calendar.getInstance();
	public boolean priority = false; 			// prioritize the layer
	public boolean allowChangeHost = true;		// allow auto change layerURL requested from server 
	public boolean hd, hdOverride;				// HD value set by setHD, and whether it overrides the 'HD' GET param
	public boolean addRandomGETParam;			// add random param to url
	/**
	 * downloadTile overwrites this from max-age or forceMaxAge, and sets it to 0 under
	 * must-revalidate; a 304 reply uses it to push the cached tile's expiry forward.
	 */
	public long defaultExpiryMillis = FIFTEEN_MINUTE;	// default expiry time
	public boolean doPreDrawCache = true; // draw the outdated cached tile first and update it later
	public int refreshIntervalSec;	// layer refreshing interval
	public int forceMaxAge = -1;	// overrides the max age of the cache headers when not -1
	public int limitExpiredTime = -1; // caps the expiry time to this many seconds when not -1
	/**
	 * Holds only the most recently started background refresh; each predraw in getTileAt replaces
	 * it.
	 */
	public TileDownloadThread downloadTask;
	public float opacity = 1.f; // opacity of the layer
	/**
	 * Three fair permits. getTileAt uses tryAcquire, so a non-priority download that finds no free
	 * permit is skipped and returns null instead of waiting. Priority downloads do not take a
	 * permit.
	 */
	public final Semaphore downloadSemaphore = new Semaphore(3, true);
	public final OkHttpClient httpClient = new OkHttpClient();
	/**
	 * Maps a URL to the time of its last request so downloadTile can throttle repeats. Only the 32
	 * most recently used URLs are kept.
	 */
	public final LruCache lastRequestTimes = new LruCache(32);
	
	/**
	 * getTileAt probes the cache in this order, .jpg before .png, and returns on the first
	 * readable pair.
	 */
	public static final String[] imageSuffixes = new String[]{".jpg", ".png"};
	
	/**
	 * url() adds HD=1 for Synera-style layers only when density is strictly greater than this
	 * value.
	 */
	public static final float DENSITY_TO_USE_HD = 1f;
	/**
	 * The first element of the array getTileAt returns is one of these codes.
	 */
	public static final short CACHE_READ_FROM_CACHE = 0;
	public static final short CACHE_READ_FROM_SERVER = 1;
	public static final short CACHE_READ_FROM_SERVER_PREDRAW  = 2;
	
	public Layer(Context context, String layerName, int layerType, int weight, String layerURL, int minLevel, int maxLevel) {
		// No locale and no forced detection, so the name stays as given. context may be null here,
		// which gives a density of 1.
		this(context, layerName, layerType, weight, layerURL, minLevel, maxLevel, (String)null, false);
	}
	
	public Layer(Context context, String layerName, int layerType, int weight, String layerURL, int minLevel, int maxLevel, String detectedLocale) {
		this(context, layerName, layerType, weight, layerURL, minLevel, maxLevel, detectedLocale, false);
	}

	/**
	 * A non-null detectedLocale decides alone; the device locale is read only when it is null and
	 * forceDetectLocale is set, and then context must be non-null. Only "en" changes the name, and
	 * the "-en" suffix also changes the cache path and the Synera "mode" parameter.
	 */
	public Layer(Context context, String layerName, int layerType, int weight, String layerURL, int minLevel, int maxLevel, String detectedLocale, boolean forceDetectLocale) {
		this.layerName = layerName;
		this.layerType = layerType;
		this.weight = weight;
		this.layerURL = layerURL;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.getExtraParams = new Hashtable();
		this.options = new Hashtable();
		// The projection field is not consulted by url(); the WMS branch builds its own projector
		// from the "srs" option.
		this.projection = new Projections.EPSG3857(); // default is 3857

		this.calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
		httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// A null context falls back to density 1, so the HD parameter is not added for Synera
		// layers.
		this.density = (context!=null) ? context.getResources().getDisplayMetrics().density : 1f;
		
		if (detectedLocale != null) {
			// The prefix "" changes nothing for a non-null value; only an exact "en" appends
			// "-en".
			if ((""+detectedLocale).equals(LAYER_LOCALE_EN)) {
				this.layerName += "-en";
			}
		} else if (forceDetectLocale) {
			Locale locale;
			// On API 24 and newer the first entry of the locale list is used; older versions read
			// the single configuration locale.
			if (Build.VERSION.SDK_INT>=24) {
				locale = context.getResources().getConfiguration().getLocales().get(0);
			} else {
				locale = context.getResources().getConfiguration().locale;
			}
			LDLog.d("Detect locale: "+locale);
			// getLanguage gives the bare language code, so en_US and en_GB both match "en".
			if (locale.getLanguage().equals(LAYER_LOCALE_EN))
			{
				this.layerName += "-en";
				LDLog.d("New Layer name: "+this.layerName);
			} else {
				LDLog.d("Unknown language: "+locale.getLanguage());
			}
		}
	}
	
	
	// ------------------------------------------------------------------
	// interface
	// ------------------------------------------------------------------
	public Hashtable<String, String> getGETExtraParams() {
		// Returns the live table; url() may replace it on the next call for Synera-style layers.
		return getExtraParams;
	}
	
	public void setGETExtraParams(Hashtable<String, String> params) {
		// Copies the entries, so later changes to the caller's table do not reach the layer. A
		// null argument throws from the Hashtable constructor.
		this.getExtraParams = new Hashtable<>(params);
	}
	
	public Hashtable<String, String> getOptions() {
		return options;
	}
	
	public void setOptions(Hashtable<String, String> opt) {
		// Keeps the caller's table itself, and url() may add an "srs" entry to it.
		this.options = opt;
	}
	
	public float getOpacity() {
		return opacity;
	}
	
	public void setOpacity(int opacity) {
		// Takes a percentage, for example 50 becomes 0.5f.
		this.opacity = (float)opacity / 100f;
	}
	
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}
	
	public int getForceMaxAge() {
		return forceMaxAge;
	}

	public void setForceMaxAge(int forceMaxAge) {
		this.forceMaxAge = forceMaxAge;
	}

	public boolean isDoPreDrawCache() {
		return doPreDrawCache;
	}

	public void setDoPreDrawCache(boolean doPrecacheDraw) {
		this.doPreDrawCache = doPrecacheDraw;
	}

	public int getLimitExpiredTime() {
		return limitExpiredTime;
	}

	public void setLimitExpiredTime(int limitExpiredTime) {
		this.limitExpiredTime = limitExpiredTime;
	}

	public Projections getProjection() {
		return projection;
	}
	
	public void setProjection(Projections projection) {
		this.projection = projection;
	}
	
	public boolean isTransparent() {
		return transparent;
	}
	
	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}
	
	public boolean isAddRandomGETParam() {
		return addRandomGETParam;
	}
	
	public void setAddRandomGETParam(boolean addRandomGETParam) {
		this.addRandomGETParam = addRandomGETParam;
	}
	
	public boolean isAllowChangeHost() {
		return allowChangeHost;
	}
	
	public void setAllowChangeHost(boolean allow) {
		this.allowChangeHost = allow;
	}
	
	public void setPriority(boolean priority) {
		this.priority = priority;
	}
	
	public void setHD(boolean hd){
		// Once set, url() writes HD=1 or HD=0 from hd in place of any "HD" GET parameter value.
		this.hdOverride = true;
		this.hd = hd;
	}
	
	public boolean isHD() {
		if (hdOverride) {
			return this.hd;
		} else {
			// Without an override, any "HD" value other than "0" counts as HD, for example "2"
			// gives true.
			return (getExtraParams.get("HD") != null && !((String)getExtraParams.get("HD")).equals("0")) ? true : false;
		}
	}
	
	public int getRefreshIntervalSec() {
		return refreshIntervalSec;
	}

	public void setRefreshIntervalSec(int refreshIntervalSec) {
		this.refreshIntervalSec = refreshIntervalSec;
	}
	
	public void cancelLoadUpdatedTile() {
		// a started download is left to finish
	}
	
	// logs the first value of each response header
	public static void printHeader(java.util.Map<String, List<String>> headers) {
		if (headers != null) {
			for (String name : headers.keySet()) {
				// A null header name, which HttpURLConnection uses for the status line, is printed
				// without the "name : " prefix. Each header list must hold at least one value.
				LDLog.v((name == null ? "" : name + " : ") + headers.get(name).get(0));
			}
		}
	}
	
	// ------------------------------------------------------------------
	// tile loading
	// ------------------------------------------------------------------
	public final String tilePath(int zoom, String fileSuffix, String fileId) {
		// Splits the 15-digit fileId into five groups of three. For example, id "000000000001234"
		// at zoom 4 with suffix .png gives "4/<layerName>/000/000/000/001/234.png". Shorter ids
		// throw StringIndexOutOfBoundsException.
		return zoom + "/" +layerName+"/"+ fileId.substring(0, 3) + "/" + fileId.substring(3, 6) + "/" + fileId.substring(6, 9)
		+ "/" + fileId.substring(9, 12) + "/" + fileId.substring(12, 15) + fileSuffix;
	}
	
	/**
	 * Returns null when nothing can be produced, otherwise a code and a bitmap that may be null.
	 * attemptCacheOnly returns any cached tile even if expired. preDraw returns a stale tile while
	 * it refreshes in the background. forReadCache blocks new downloads unless the layer has
	 * priority.
	 */
	public final Object[] getTileAt(Map map, final long tileX, final long tileY, final int zoom
			, final File layerDir, boolean attemptCacheOnly, final String userAgent, final String referer, String key
			, Map.Tile.EachLayerOfTile eachLayerOfTile, boolean preDraw, boolean forReadCache) {
		// Null key and referer become empty strings, so downloadTile always sends a Referer
		// header, possibly an empty one.
		final String resolvedKey = key == null ? "" : key;
		final String resolvedReferer = referer == null ? "" : referer;
		Semaphore maxDownload = downloadSemaphore;

		if (isAllowChangeHost()) {
			// When allowed, Checker may swap the host before each request, and the result is
			// stored back into layerURL.
			layerURL = Checker.getKeyLayerServer(layerURL);
		} else {
			LDLog.d("Can not get new layer service url from result or layer is not allowed to change it's host");
		}
		// Row-major index of the tile in the 2^zoom grid, for example zoom 3, x 5, y 2 gives 8*2+5
		// = 21. The shift is done in int, so it is exact only up to zoom 30.
		long tileId = (1 << zoom) * tileY + tileX;

		if (layerDir != null) {
			// check cache
			final int count = imageSuffixes.length;

			for (int i = 0; i < count; i++) {
				String fileSuffix = imageSuffixes[i];
				// Left-pads to 15 digits: for id 21, fifteen zeros plus "21" is 17 characters, and
				// dropping the first 2 leaves "000000000000021".
				String fileId = ("000000000000000" + tileId).substring(String.valueOf(tileId).length()); // for tile local path
				String filePath = tilePath(zoom, fileSuffix, fileId);

				File tileFile = new File(layerDir, filePath);
				File tileMetaFile = new File(layerDir, filePath + ".txt");
				// An image without readable metadata, or the reverse, is ignored, and the next
				// suffix is tried.
				if (!tileFile.canRead() || !tileMetaFile.canRead()) {
					continue;
				}

				// read metadata
				BufferedReader input = null;
				long expires, lastModify, age, lastTry;
				try {
					input = new BufferedReader(new InputStreamReader(new FileInputStream(tileMetaFile)));
					// Metadata lines are Last-Modified, Expires, Age and Lasttry, in that order.
					// The greedy ".*:" strips everything up to the last colon. A missing line
					// makes readLine return null, and the resulting exception is caught below.
					lastModify = Long.valueOf(input.readLine().replaceFirst(".*:", ""));
					expires = Long.valueOf(input.readLine().replaceFirst(".*:", ""));
					age = Long.valueOf(input.readLine().replaceFirst(".*:", ""));
					lastTry = Long.valueOf(input.readLine().replaceFirst(".*:", ""));
					input.close();
				} catch (Exception e) {
					LDLog.w("Can not read tile's metadata: " + e.getMessage());
					if (input != null)
						try {
							input.close();
						} catch (Exception e2) {
						}
					// unreadable metadata: treat the cached tile as expired
					lastModify = 0;
					expires = 0;
					age = -1;
					lastTry = 0;
				}

				// read flow
				if (expires > System.currentTimeMillis() || attemptCacheOnly) {
					return new Object[] {CACHE_READ_FROM_CACHE, readCachedImage(tileFile, false, 0, 0)};
				}
				// An expired entry that recorded a max-age or must-revalidate (age not -1) is not
				// revalidated. The loop moves on, and the tile is fetched below with lastModify 0
				// and no cached file.
				if (age != -1) {
					continue;
				}
				
				try {
					// ask for up-to-date tile
					if (preDraw && doPreDrawCache) {
						// With forReadCache set, the background refresh starts only for priority
						// layers, but the stale tile is returned either way.
						if (!forReadCache || priority) {
							downloadTask = new TileDownloadThread(this, url(layerURL, tileX, tileY, zoom, getExtraParams, resolvedKey), layerDir, zoom, tileId, lastModify, expires, tileFile, resolvedReferer, eachLayerOfTile);
							downloadTask.start();
						}
						LDLog.v("downloading up-to-date tile of " + tileId);
						// predraw with outdated tile
						return new Object[] {CACHE_READ_FROM_CACHE, readCachedImage(tileFile, false,0,0)};
					}

					// forCache true lets a 304 reply reuse tileFile and refresh its metadata
					// instead of downloading again.
					if (priority) {
						return new Object[] {CACHE_READ_FROM_SERVER
								, downloadTile(url(layerURL, tileX, tileY, zoom, getExtraParams, resolvedKey), layerDir, zoom, tileId, lastModify, tileFile, resolvedReferer, true)};
					}

					// serial download
					if (!forReadCache && maxDownload.tryAcquire()) {
						LDLog.v(layerName + ": start download0... " + tileId);
						final Object[] pretend = new Object[] {CACHE_READ_FROM_SERVER, downloadTile(url(layerURL, tileX, tileY, zoom, getExtraParams, resolvedKey), layerDir, zoom, tileId, lastModify, tileFile, resolvedReferer, true)};
						maxDownload.release();
						LDLog.v("Real tile is ready! " + tileId);
						return pretend;
					}
					// No permit was free or forReadCache was set; the caller gets nothing for this
					// tile now.
					return null;
				} catch (Exception e) {
					LDLog.e("Can not read or download tile with error: "+e.getMessage());
					return null;
				}

			}
		}

		// download tile from server
		try {
			// ask for up-to-date tile
			if (priority) {
				// No cached file exists, so forCache is false and a 304 counts as a failure; the
				// array then carries a null bitmap.
				final Object[] value = new Object[] {CACHE_READ_FROM_SERVER
						, downloadTile(url(layerURL, tileX, tileY, zoom, getExtraParams, resolvedKey), layerDir, zoom, tileId, 0, null
								, resolvedReferer, false)};
				LDLog.v("Real tile is ready! " + tileId);
				return value;
			}

			// serial download
			if (!forReadCache && maxDownload.tryAcquire()) {
				LDLog.v(layerName + ": start download... " + tileId);
				final Object[] pretend = new Object[] {CACHE_READ_FROM_SERVER
						, downloadTile(url(layerURL, tileX, tileY, zoom, getExtraParams, resolvedKey), layerDir, zoom, tileId, 0, null, resolvedReferer, false)};
				maxDownload.release();
				LDLog.v("Real tile is ready! " + tileId);
				return pretend;
			}

		} catch (Exception e) {
			LDLog.e("download tile from server: "+e.getMessage());
		}

		return null;
	}
	
	// ------------------------------------------------------------------
	// url
	// ------------------------------------------------------------------
	public String url(String layerURL, long col, long row, int zoom, Hashtable<String, String> getExtraParams, String clientId) {
		// The layerURL parameter shadows the field, so the TMS rewrite below changes only this
		// local copy. clientId is used only by the Synera branch, as the key parameter.
		StringBuilder builder = new StringBuilder(layerURL);
		
		if (layerType == LAYER_TYPE_SYNERA || layerType == LAYER_TYPE_LONGDOBOX) {
			Hashtable<String, String> envExtraParams = new Hashtable<String, String>();
			envExtraParams.put("c", "1");
			envExtraParams.put("proj", "epsg3857");	
			// "dol" switches to "dol_hd" above zoom 17, so zoom 18 requests mode=dol_hd. Every
			// other layer name is sent as is.
			envExtraParams.put("mode", "dol".equals(layerName) && (zoom > 17) ? 
					"dol_hd" : layerName);	
			if (density > DENSITY_TO_USE_HD) {
				envExtraParams.put("HD", "1");
			}
			// Synera layers replace any caller-set GET params with these three or four on every
			// call.
			setGETExtraParams(envExtraParams);
			// Only LAYER_TYPE_SYNERA turns on the key check that makes downloadTile return null
			// while the key is invalid.
			Checker.doCheckApiKey = layerType == LAYER_TYPE_SYNERA;
			// Only zoom, x, y and key go here; c, proj, mode and HD are appended by the trailing
			// loop over getExtraParams.
			builder.append("?zoom="+String.valueOf(zoom)+"&x="+String.valueOf(col)+"&y="+String.valueOf(row)
					+ "&key="+clientId);
			
		} else if (layerType == LAYER_TYPE_TMS) {
			// Builds base/zoom/col/row.png. A "zoom-offset" of "1" at zoom 2 gives level 3. The
			// flipped row counts from the bottom, so row 0 at zoom 2 becomes 3.
			builder.append((!builder.toString().endsWith("/")) ? "/" : "") // add '/' at the end of layerURL
					.append(Integer.parseInt(options.get("zoom-offset")!=null ? (String)options.get("zoom-offset") : "0")+zoom)
					.append("/").append(col)
					.append("/").append(((1<<zoom)-1)-row) // TMS rows are counted from the bottom
					.append(".png");
			// Replaces every "epsg" in the whole URL, host included.
			layerURL = builder.toString().replaceAll("epsg", "EPSG");
			builder = new StringBuilder(layerURL);
			
		} else if (layerType == LAYER_TYPE_WMTS_REST) {
			builder.append((builder.toString().endsWith("/") ? "" : "/")); // add '/'
			// Path form is base/layerName/srs/zoom/col/row.format; extra parameters are added
			// right here, so the trailing loop skips them for this type.
			builder.append(layerName);
			if (options.get("srs") == null) {
				options.put("srs", "GLOBAL_WEBMERCATOR"); // default: global_webmercator
			}
			builder.append("/");
			builder.append(options.get("srs")!=null ? (String)options.get("srs") : "");
			builder.append("/").append(Integer.parseInt(options.get("zoom-offset")!=null ? (String)options.get("zoom-offset") : "0")+zoom)
					.append("/").append(col)
					.append("/").append(row).append(".").append(options.get("format")!=null ? (String)options.get("format") : "png");
			
			// append extra params
			for (String k : getExtraParams.keySet()) {
				if (k.equals("HD") && hdOverride) continue;
				builder.append(builder.toString().contains("?") ? "&" : "?").append(k).append("=").append(getExtraParams.get(k));
			}
		} else if (layerType == LAYER_TYPE_WMTS) {
			// Key-value GetTile request. Row comes before column, and STYLE defaults to "default".
			builder.append("?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&WIDTH=256&HEIGHT=256&LAYER=");
			if (options.get("srs") == null) {
				options.put("srs", "GLOBAL_WEBMERCATOR"); //default: GLOBAL_WEBMERCATOR
			}
			builder.append(layerName);
			builder.append("&TILEMATRIXSET=");
			builder.append(options.get("srs")!=null ? (String)options.get("srs") : "");
			builder.append("&STYLE=");
			builder.append(options.get("style")!=null ? (String)options.get("style") : "default"); //default style: default
			builder.append("&TILEMATRIX=");
			builder.append((Integer.parseInt(options.get("zoom-offset")!=null ? (String)options.get("zoom-offset") : "0")+zoom));
			builder.append("&TILEROW=");
			builder.append(row);
			builder.append("&TILECOL=");
			builder.append(col);
			builder.append("&FORMAT="); 
			builder.append(options.get("format")!=null ? (String)options.get("format") : "image/png");
			
			// append extra params
			for (String k : getExtraParams.keySet()) {
				if (k.equals("HD") && hdOverride) continue;
				builder.append("&").append(k).append("=").append(getExtraParams.get(k));
			}
		} else if (layerType == LAYER_TYPE_WMS) {
			if (options.get("srs") == null) {
				options.put("srs", "EPSG:3857"); //default: EPSG:3857
			}
			double bboxX1 = 0, bboxY1 = 0, bboxX2 = 0, bboxY2 = 0, x = 0, y = 0, r = 0;
			if (options.get("srs") != null && ((String)options.get("srs")).trim().equals("EPSG:3857")) {
				Projections projector = new Projections.EPSG3857(); 
				// r is the side of one tile in projection units at this zoom. The tile's top-left
				// corner is (minX + r*col, maxY - r*row), and the box runs from (x, y - r) to (x +
				// r, y). Any srs other than EPSG:3857 or EPSG:4326 leaves the box at zeros.
				r = projector.normSize / (1 << zoom);
				x = projector.minX + r * col;
				y = projector.maxY - r * row;
				bboxX1 = x;
				bboxY1 = y - r;
				bboxX2 = x + r;
				bboxY2 = y;
			} else if (options.get("srs") != null && ((String)options.get("srs")).trim().equals("EPSG:4326")) {
				Projections projector = new Projections.EPSG4326();
				r = projector.normSize / (1 << zoom);
				x = projector.minX + r * col;
				y = projector.maxY - r * row;
				bboxX1 = x;
				bboxY1 = y - r;
				bboxX2 = x + r;
				bboxY2 = y;
			}
			
			builder.append("?SERVICE=WMS&REQUEST=GetMap&VERSION=1.1.1&WIDTH=256&HEIGHT=256");
			// layer property 
			if (this.getExtraParams == null || (this.getExtraParams!=null  && this.getExtraParams.get("LAYERS")==null)) {
				builder.append("&LAYERS=");
				builder.append(layerName);
			}
			builder.append("&SRS=");
			builder.append(options.get("srs")!=null ? (String)options.get("srs") : "");
			
			//for ArcGIS server query
			builder.append("&BBOXSR="); 
			// BBOXSR takes the srs without its prefix, for example "EPSG:3857" gives "3857".
			builder.append((options.get("srs")!=null ? (String)options.get("srs") : "").replace("EPSG:", ""));
			
			builder.append("&STYLES="); 
			builder.append(options.get("style")!=null ? (String)options.get("style") : "");
			builder.append("&BBOX=");
			builder.append(bboxX1).append(",").append(bboxY1)
				   .append(",").append(bboxX2).append(',').append(bboxY2);
			builder.append("&TRANSPARENT="); 
			builder.append(transparent);
			builder.append("&TILED=true");
			builder.append("&FORMAT=");
			builder.append(options.get("format")!=null ? (String)options.get("format") : "image/png");
			builder.append("&EXCEPTIONS=INIMAGE&F=IMAGE");
			
			// append extra params
			for (String k : getExtraParams.keySet()) {
				if (k.equals("HD") && hdOverride) continue;
				builder.append("&").append(k).append("=").append(getExtraParams.get(k));
			}
		} else if (layerType == LAYER_TYPE_ARCGIS_TILE_REST) {
			builder.append((builder.toString().endsWith("/") ? "" : "/")); // add '/'
			// ArcGIS REST order is tile/zoom/row/col, with the row before the column.
			builder.append("tile/");			
			builder.append(Integer.parseInt(options!=null && options.get("zoom-offset") != null ? (String)options.get("zoom-offset") : "0")+zoom);
			builder.append("/").append(row);
			builder.append("/").append(col);
					
		}
		
		for ( Object k : getExtraParams.keySet() ) {
			// For WMS, WMTS and WMTS_REST the type branch already appended the parameters, so only
			// an overridden HD is added here. Every other type gets all its parameters, with HD
			// taken from the hd field when overridden.
			if (!(((String)k).equals("HD") && hdOverride) && (layerType == LAYER_TYPE_WMS || layerType == LAYER_TYPE_WMTS || layerType == LAYER_TYPE_WMTS_REST)) continue;
			if (((String)k).equals("HD") && hdOverride) {
				builder.append(((builder.toString().contains("?")) ? "&" : "?"));
				builder.append("HD=");
				builder.append(hd ? "1" : "0");
				continue;
			}
			builder.append(((builder.toString().contains("?")) ? "&" : "?"));
			builder.append(k);
			builder.append("=");
			builder.append(getExtraParams.get(k));
		}
		// add other options
		for ( Object k : this.getExtraParams.keySet() ) {
			// Plain text check: any parameter whose "key=" text already appears anywhere in the
			// URL is left out.
			if (builder.toString().contains(k+"=")) continue;
			builder.append(((builder.toString().contains("?")) ? "&" : "?"));
			builder.append(k);
			builder.append("=");
			builder.append(this.getExtraParams.get(k));
		}
		// add random if need to
		if (addRandomGETParam) {
			// A timestamp value makes every request URL distinct, for example to get past
			// intermediate caches.
			builder.append(((builder.toString().contains("?")) ? "&" : "?"));
			builder.append("random="); 
			builder.append(System.currentTimeMillis());
		}

		LDLog.v(builder.toString());
		return builder.toString();
	}
	
	/**
	 * Decodes a cached tile at its stored pixel size. Any decode failure deletes both the image
	 * and its metadata and returns null. When updateCacheMeta is set, it rewrites the metadata
	 * with the given times; downloadTile does this after a 304.
	 */
	public static Bitmap readCachedImage(File tileFile,
			boolean updateCacheMeta, long expires, long lastmodify) {

		int theError = 0;
		Bitmap bmp = null;
		File tileMetaFile = new File(tileFile.getAbsolutePath() + ".txt");
		
		try (InputStream input = new FileInputStream(tileFile)) {
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inScaled = false;
			bmp = BitmapFactory.decodeStream(input, null, option);
			
			// A null bitmap, a cancelled decode or an unknown MIME type all count as corrupt.
			if (bmp == null || option.mCancel || option.outMimeType == null) {
				LDLog.e("Invalid image from cache! " + tileFile.getAbsolutePath());
				theError = 1;
			} else if (updateCacheMeta){
				OutputStreamWriter out = null;
				try {
					// write cache's metadata
					out = new OutputStreamWriter(new FileOutputStream(tileMetaFile));
					out.write("Last-Modified:" + lastmodify + "\n");
					out.write("Expires:" + expires + "\n");
					// Age -1 means getTileAt will revalidate this entry with If-Modified-Since
					// once it expires, instead of skipping it.
					out.write("Age:-1" + "\n");
					out.write("Lasttry:" + System.currentTimeMillis() + "\n"); 
				} finally {
					if(out != null) out.close();
				}
			}
		}
		catch (Exception e) {
			LDLog.e("Unexpected error reading cache (" + tileFile.getAbsolutePath() + "): " + e.getMessage());
			theError = 1;
		}
		if (theError != 0) {
			if (tileMetaFile.exists()) {
				boolean mDeleted = tileMetaFile.delete();
				if (!mDeleted) {
					LDLog.w("Failed to delete metadata file: " + tileMetaFile.getAbsolutePath());
				}
			}
			if (tileFile.exists()) {
				boolean fDeleted = tileFile.delete();
				if (!fDeleted) {
					LDLog.w("Failed to delete corrupted image file: " + tileFile.getAbsolutePath());
				}
			}
			return null;
		}
		return bmp;
	}
	
	// parses an HTTP date, falls back to 15 minutes from now
	public static long parseHttpDate(String date) {
		long now;
		// A null date would throw here. Every caller passes only a header value already checked
		// for null.
		if (!date.equals("")) {
			DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
			try {
				return format.parse(date).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
				now = System.currentTimeMillis();
			}
		} else {
			LDLog.w("get empty time string");
			now = System.currentTimeMillis();
		}
		return now + FIFTEEN_MINUTE;
	}
	
	/**
	 * Returns null when the same URL was requested less than ten seconds ago, when the key check
	 * fails, when the URL is null, on a non-success reply, on undecodable data and on any
	 * exception. Otherwise it returns the decoded bitmap, cached or not.
	 */
	public final Bitmap downloadTile(
		String strUrl, File layerDir, int zoom, long id,
		long lastModify, File tileFile, String theRef,
		boolean forCache) {
		
		long t = System.currentTimeMillis();
		Long lastRequest = (Long) lastRequestTimes.get(strUrl);
		// the same url is requested at most once every 10 seconds
		if (lastRequest != null && lastRequest + 10000 > t) {
			return null;
		}
		
		if (Checker.doCheckApiKey && !Checker.apiKeyIsValid)
			return null;
		
		if (strUrl==null) {
			return null;
		}
		
		// The time is recorded before the request, so failed attempts are throttled too.
		lastRequestTimes.put(strUrl, t);
		Response response = null;
		try {
			final String ifModifiedSince;
			// Locks because the calendar and the format are shared fields that are not safe for
			// concurrent use.
			synchronized (httpDateFormat) {
				// A lastModify of 0 sends the epoch date, so almost any server copy counts as
				// modified.
				calendar.setTimeInMillis(lastModify);
				ifModifiedSince = httpDateFormat.format(calendar.getTime())
						+ " GMT";
			}
			Request.Builder theRequest = new Request.Builder();
			theRequest.url(strUrl );
			theRequest.header("If-Modified-Since", ifModifiedSince);
			if(theRef != null) {
				theRequest.header("Referer", theRef);
			}

			response = httpClient.newCall(theRequest.build()).execute();
			ResponseBody body = response.body();
			int responseCode = response.code();

			// A 304 counts only for cache refreshes. The new expiry is now plus
			// defaultExpiryMillis, which is 0 after a must-revalidate reply.
			if (forCache && responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
				// tile not modified: keep the cached image and refresh its metadata
				LDLog.v("[304] No new image: " + layerName);				
				return readCachedImage(tileFile, true, System.currentTimeMillis() + defaultExpiryMillis, lastModify);
			} else if ( response.isSuccessful() && body != null) { // image from response network
				t = System.currentTimeMillis();
				byte[] imageb = body.bytes();
				LDLog.v("Download time: "+(System.currentTimeMillis()-t)+" msec");
				long lastModCache;
				long age = -1;
				boolean storeCache = false;
				boolean mustRevalidate = false;
				final Bitmap bmp;
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inScaled = false;
				bmp = BitmapFactory.decodeByteArray(imageb, 0, imageb.length, option);
				if ( !option.mCancel && option.outMimeType != null && bmp != null) { // image is decode-able 
					long t2 = System.currentTimeMillis();
					// Starting at now means a response without cache headers expires at once and
					// is not stored.
					long expires = t2; // expire time in ms
					// Handle cache input
					// 1) fetch ageConstraint
					String cacheAgeConstraits = response.header("Cache-Control");
					String cacheExpires = response.header("Expires");
					String cacheLastModified = response.header("Last-Modified");
					
					// Without forceMaxAge, Cache-Control decides: no-cache stores nothing;
					// must-revalidate stores with age 0; max-age stores with that age; anything
					// else falls back to Expires. Example: "max-age=600" gives age 600, expires
					// now+600000 and defaultExpiryMillis 600000.
					if (forceMaxAge == -1) {
						if (cacheAgeConstraits != null || cacheExpires != null) {
							// 2) check cache-control
							if (cacheAgeConstraits == null) { // use Expire data
								expires = parseHttpDate(cacheExpires);
								storeCache = true;
							} else if (cacheAgeConstraits.contains("no-cache")) {
								LDLog.v("has no-cache, do not cache");
								// no-cache: don't cache 
							} else if (cacheAgeConstraits.contains("must-revalidate")) {
								mustRevalidate = true;
								storeCache = true;
								// Age 0 makes getTileAt skip this entry once it expires instead of
								// revalidating it.
								age = 0;
								defaultExpiryMillis = age;
								if (cacheAgeConstraits.contains("max-age=")) {
									// For "public, max-age=600, x", the first step keeps
									// "max-age=600, x", the second drops ", x", and the last
									// leaves "600". A value that is not an integer leaves expires
									// at now.
									String tmp = cacheAgeConstraits.replaceFirst(".*max-age", "max-age")
										.replaceFirst(",.*", "").replaceAll("max-age=", "");
									
									boolean isInt = true;
									try{
										Integer.parseInt(tmp);
									}
									catch (Exception e) { 
										isInt = false;
									}
									if (isInt) {
										expires = t2 + Integer.parseInt(tmp) * 1000L;
									}
								}
							} else if (cacheAgeConstraits.contains("max-age=")) {
								String tmp = cacheAgeConstraits.replaceFirst(".*max-age", "max-age")
										.replaceFirst(",.*", "").replaceAll("max-age=", "");								
								boolean isInt = true;
								try{
									Integer.parseInt(tmp);
								}
								catch (Exception e) { 
									isInt = false;
								}
								if (isInt) {
									age = Long.parseLong(tmp);
									expires = t2 + age * 1000;
									defaultExpiryMillis = age * 1000;
								}
								storeCache = true;
							} else { // use Expire data
								if (cacheExpires != null) {
									// Without an Expires header the entry is still stored, with
									// expires equal to now.
									age = -1;
									expires = parseHttpDate(cacheExpires);
								}
								storeCache = true;
							}
						}
					} else {
						storeCache = true;
						// forceMaxAge is in seconds and ignores all headers, for example 60 gives
						// expires now+60000.
						age = forceMaxAge;
						expires = t2 + age * 1000;
						defaultExpiryMillis = age * 1000;
					}
					// if limitExpiredTime is specified and no forceMaxAge options, then specific next expire time
					if (forceMaxAge == -1 && limitExpiredTime != -1) {
						long now = System.currentTimeMillis();
						long expectedExpireTime = now + (limitExpiredTime * 1000L);
						if (expires - now > limitExpiredTime * 1000L) {
							expires = expectedExpireTime;
						}
					}
					
					// export for caching!
					if (storeCache && layerDir != null && layerDir.canWrite()) {
						FileOutputStream output = null;
						OutputStreamWriter outputMeta = null;
						String suffix;
						// The suffix follows the decoded MIME type, not the URL; the result is one
						// of the two suffixes getTileAt probes.
						if (option.outMimeType.contains("jpeg")) {
							suffix = ".jpg";
						} else {
							suffix = ".png";
						}
						
						String clientId = "" + id;
						String fileId = "000000000000000" + id; // for tile local path
						// Same 15-digit padding as in getTileAt, so the file lands where the cache
						// lookup searches.
						fileId = fileId.substring(clientId.length());
						String filePath = tilePath(zoom, suffix, fileId);
						File file = new File(layerDir, filePath);
						File tmpFile = new File(layerDir, filePath + ".tmp");
						File metaFile = new File(layerDir, filePath + ".txt");
						File metaTmpFile = new File(layerDir, filePath + ".txt.tmp");
						try {
							if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
							// write to temporary files first, then rename
							output = new FileOutputStream(tmpFile);
							
							output.write(imageb);
							output.flush();
							
							// write metadata
							outputMeta = new OutputStreamWriter(new FileOutputStream(metaTmpFile));
							
							// Without a Last-Modified header, the current time becomes the next
							// If-Modified-Since value.
							if (cacheLastModified != null) {
								lastModCache = parseHttpDate(cacheLastModified);
							} else {
								lastModCache = System.currentTimeMillis();
							}
							outputMeta.write("Last-Modified:" + lastModCache + "\n");
							outputMeta.write("Expires:" + expires + "\n");
							outputMeta.write("Age:" + age + "\n");
							outputMeta.write("Lasttry:" + System.currentTimeMillis() + "\n");
							// This fifth line is extra; getTileAt reads only the first four.
							if(mustRevalidate) outputMeta.write("Must-Revalidate:" + "true" + "\n");
						} finally {
							if (output != null) { output.close(); }
							if (outputMeta != null) { outputMeta.close(); }
						}
						// rename
						if (tmpFile.renameTo(file)) {
							metaTmpFile.renameTo(metaFile);
						} else {
							// couldn't rename, remove the temporary files
							tmpFile.delete();
							metaTmpFile.delete();
						}
					}
					// The bitmap is returned whether or not it was written to the cache.
					return bmp;
				} else { // bmp still null
					LDLog.e("Invalid image data: " + strUrl);
				}
			} else {
				LDLog.e("Download failed: HTTP " + responseCode + " - " + strUrl);
			}
		} catch (Exception error) {
			LDLog.e("Error fetching URL: "+strUrl+" -> "+error.getMessage());
		} finally {
			if (response != null) {
				// Closing the response in every path gives its connection back to the client.
				response.close();
			}
		}

		return null;
	}
	
	@Override
	public String toString() {
		// Serializes name, type, weight, URL and zoom range. The "params" object is included only
		// when getExtraParams is not null.
		JSONObject json = new JSONObject();
		try {
			json.put("layerid", this.layerName);
			json.put("layertype", this.layerType);
			json.put("weight", this.weight);
			json.put("layerurl", this.layerURL);
			json.put("minlevel", this.minLevel);
			json.put("maxlevel", this.maxLevel);
			if (getExtraParams != null) {
				JSONObject params = new JSONObject();
				for (Object key: getExtraParams.keySet()) {
					params.put((String)key, getExtraParams.get(key));
				}
				json.put("params", params);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
