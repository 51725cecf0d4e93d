/*
 * Reads map settings from the app's manifest meta-data and starts the API key check. checkApiKey
 * hands an OverlayRenderer, built with this checker and the callback, to the supplied executor, so
 * the check runs wherever that executor runs its tasks. Each static getter fetches the package's
 * meta-data again on every call.
 */
package com.synera.api.key;

import callbacks.OverlayRenderer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.synera.api.Settings;

import java.util.concurrent.Executor;

public class Checker {
    /**
     * Process-wide flags shared by every Checker; all of them start true.
     */
    public static boolean didCheckApiKey = true;
    public static boolean apiKeyIsValid = true;
    public static boolean doCheckApiKey = true;
    public Checker(Executor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
    public final Executor executor;
    public final Context context;
    public void checkApiKey(final Runnable callback) {
        final Checker self = this;
        // The callback is not run here; it is handed to the renderer together with this checker.
        final OverlayRenderer checker = new OverlayRenderer(27, self, callback);
        executor.execute(checker);
    }

    /**
     * Returns the "synera.map.key" meta-data value. It gives "" on any exception, including a
     * missing meta-data bundle, and null if the bundle has no such key.
     */
    public static String getApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = info.metaData;
            return aBundle.getString("synera.map.key");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Falls back to the package name when the meta-data or the "synera.map.referer" entry is
     * missing.
     */
    public static String getReferer(Context context) {
        String referer = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = info.metaData;
            referer = aBundle.getString("synera.map.referer");
        } catch (Exception e) {
            //nothing
        }
        // Any exception, not only missing meta-data, leaves referer null and so yields the package
        // name.
        if (referer == null) {
            return context.getPackageName();
        } else {
            return referer;
        }
    }

    /**
     * Falls back to Settings.DEFAULT_API_KEY_CHECKER_URL when "synera.map.apikeychecker" is not
     * set.
     */
    public static String getApiKeyCheckerUrl(Context context) {
        String apiKeyChecker = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = info.metaData;
            apiKeyChecker = aBundle.getString("synera.map.apikeychecker");
        } catch (Exception e) {
            //nothing
        }
        // As in getReferer, any lookup exception also leads to the default URL; an empty string
        // set in meta-data is returned as it is.
        if (apiKeyChecker == null) {
            return Settings.DEFAULT_API_KEY_CHECKER_URL;
        } else {
            return apiKeyChecker;
        }
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String getKeyLayerServer(String keyLayerServer) {
        return keyLayerServer;
    }
}
