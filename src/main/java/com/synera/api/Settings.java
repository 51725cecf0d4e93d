package com.synera.api;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Defaults of the map SDK. An app may change them before its map view is created
 * (MainApplication turns DEFAULT_BASE_INIT off and sets its own base layer).
 */
public class Settings {
    /** Whether a new Map starts with the default base layer below. */
    public static boolean DEFAULT_BASE_INIT = true;
    public static String DEFAULT_BASE_LAYER_NAME = "normal";
    public static String DEFAULT_BASE_LAYER_URL = "https://ms.synera.com/mmmap/img.php";

    /** Where a new map starts: zoom level and centre (Bangkok). */
    public static int DEFAULT_ZOOM_LEVEL = 10;
    public static double DEFAULT_COORDINATE_LONGITUDE = 100.5383;
    public static double DEFAULT_COORDINATE_LATITUDE = 13.7649;

    /**
     * Asked with the API key and referer; answers "true" for a valid key. The setting
     * namtang.backend (a URL) points it at a stand-in server for runs and tests on this machine.
     */
    public static String DEFAULT_API_KEY_CHECKER_URL = System.getProperty("namtang.backend", "https://api.synera.com/") + "map/apikeychecker";
    public static String DEFAULT_ADDRESS_URL = "https://api.synera.com/map/services/address";
    /** Base of the tag and camera/event icons, followed by "icons_<density>x/<name>". */
    public static String DEFAULT_TAG_ICON_URL = "https://mmmap15.synera.com/mmmap/images/";
    public static String DEFAULT_CAMERA_EVENT_ICON = "https://mmmap15.synera.com/mmmap/images/";
    public static String DEFAULT_CAMERA_URL = "https://api.synera.com/map/services/camera";
    public static String DEFAULT_EVENT_URL = "https://api.synera.com/map/services/event";

    /**
     * The URL to download address from: with the namtang.backend setting, its path and query on that
     * server instead.
     */
    public static URL url(String address) throws MalformedURLException {
        String backend = System.getProperty("namtang.backend");
        if (backend == null) return new URL(address);
        URL server = new URL(backend);
        return new URL(server.getProtocol(), server.getHost(), server.getPort(), new URL(address).getFile());
    }
}
