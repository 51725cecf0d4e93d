/*
 * Runs an offline map download as a started Android service with a progress notification.
 * onStartCommand copies titles, icon, bounding box, zoom range and API key details from intent
 * extras into fields. It posts a preparing notification, checks the box, then starts an
 * OfflineTileCacheThread given the service and the notification id. The notification's STOP action
 * sends an intent back to this service that clears the volatile running flag and stops it.
 * showProgressNotification builds every notification state, from preparing and progress to done
 * and error.
 */
package com.synera.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.synera.api.logging.LDLog;

public class OfflineMapDownloader extends Service {
    /**
     * Extra keys read by onStartCommand; callers put values under these names.
     */
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String TITLE = "title-notification";
    public static final String TITLE_PREPARE = "title-prepare";
    public static final String TITLE_PROGRESS = "title-progress";
    public static final String TITLE_DONE = "title-done";
    public static final String ICON_ID = "icon-notification";
    public static final String TOP_LEFT_LAT = "top-left-lat";
    public static final String TOP_LEFT_LON = "top-left-lon";
    public static final String BOTTOM_RIGHT_LAT = "bottom-right-lat";
    public static final String BOTTOM_RIGHT_LON = "bottom-right-lon";
    public static final String MIN_ZOOM = "min-zoom";
    public static final String MAX_ZOOM = "max-zoom";
    public static final String API_KEY = "api-key";
    public static final String API_KEY_CHECK_URL = "api-key-check-url";
    public static final String API_KEY_REFERER = "api-key-referer";

    public double topLeftLat;
    public double topLeftLon;
    public double bottomRightLat;
    public double bottomRightLon;
    public int minZoom;
    public int maxZoom;
    public String apiKeyCheckUrl;
    public String apiKeyReferer;
    public String apiKey;

    /**
     * Volatile so a write from onStartCommand, which runs on the main thread, is seen by any other
     * thread reading it.
     */
    public volatile boolean running = true;
    public String title = "Offline map";
    public String titlePrepare = "prepare downloading...";
    public String titleProgress = "downloading...";
    public String titleDone = "downloaded";
    public int iconId = android.R.drawable.ic_dialog_info;

    public NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY service recreated after being killed may get a null intent; here it
        // simply stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();

        // Sent by the notification's STOP action. It clears running and stops the service
        // without running the rest of this method.
        if ("stop-this-service".equals(action)) {
            running = false;
            stopSelf();
            return START_NOT_STICKY;
        }

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating one again with the same id does not reset the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("synera-map-sdk-offline", "Offline map", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("Offline map download");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);

            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        // Each text extra replaces its default only when present, and the fields keep their values
        // across later starts of the same instance.
        if (intent.getStringExtra(TITLE) != null) {
            title = intent.getStringExtra(TITLE);
        }
        if (intent.getStringExtra(TITLE_PREPARE) != null) {
            titlePrepare = intent.getStringExtra(TITLE_PREPARE);
        }
        if (intent.getStringExtra(TITLE_PROGRESS) != null) {
            titleProgress = intent.getStringExtra(TITLE_PROGRESS);
        }
        if (intent.getStringExtra(TITLE_DONE) != null) {
            titleDone = intent.getStringExtra(TITLE_DONE);
        }
        // A missing extra gives -1, and any value of 0 or below keeps the current icon.
        int iconId = intent.getIntExtra(ICON_ID, -1);
        if (iconId > 0) {
            this.iconId = iconId;
        }
        // With total 0 this shows titlePrepare; current equals total, so it is neither ongoing nor
        // given a STOP action.
        showProgressNotification(0, 0, intent.getIntExtra(NOTIFICATION_ID, 0));

        // Missing bounds read as -1, and the check below rejects any negative coordinate.
        topLeftLat = intent.getDoubleExtra(TOP_LEFT_LAT, -1);
        topLeftLon = intent.getDoubleExtra(TOP_LEFT_LON, -1);
        bottomRightLat = intent.getDoubleExtra(BOTTOM_RIGHT_LAT, -1);
        bottomRightLon = intent.getDoubleExtra(BOTTOM_RIGHT_LON, -1);

        apiKeyCheckUrl = intent.getStringExtra(API_KEY_CHECK_URL);
        apiKeyReferer = intent.getStringExtra(API_KEY_REFERER);
        apiKey = intent.getStringExtra(API_KEY);

        // minZoom is one less than requested but at least 1: 5 gives 4, while 1 or a missing extra
        // gives 1.
        minZoom = Math.max(intent.getIntExtra(MIN_ZOOM, 1) - 1, 1);
        maxZoom = intent.getIntExtra(MAX_ZOOM, 20);
        if (topLeftLat < 0 || topLeftLon < 0 || bottomRightLat < 0 || bottomRightLon < 0) {
            LDLog.e("Invalid boundary");
            // Passing -1 of 1 selects the error text; the notification is not ongoing but still
            // gets a STOP action, since current differs from total.
            showProgressNotification(-1, 1, intent.getIntExtra(NOTIFICATION_ID, 0));

            stopSelf();
            return START_NOT_STICKY;
        }

        OfflineTileCacheThread offlineTileCacheThread = new OfflineTileCacheThread(this, intent.getIntExtra(NOTIFICATION_ID, 0));

        offlineTileCacheThread.start();
        // Only a started download returns START_STICKY; the early exits return START_NOT_STICKY so
        // the system does not recreate them.
        return START_STICKY;
    }

    /**
     * Percent is current × 100 / total truncated to int: 37 of 120 gives 30%. The branches are
     * tested in order, so total 0 always shows titlePrepare, and a negative current shows "error".
     */
    public final void showProgressNotification(int current, int total, int notificationId) {
        NotificationCompat.Builder n = new NotificationCompat.Builder(this, "synera-map-sdk-offline");
        n.setSmallIcon(iconId);
        n.setPriority(1);
        n.setContentTitle(title);

        // ongoing until done, alerting only once
        n.setOngoing(current != total && current >= 0);
        n.setOnlyAlertOnce(true);
        if (total == 0) {
            n.setContentText(titlePrepare);
        } else if (current < 0) {
            n.setContentText("error");
            n.setProgress(100, (int) (current * 100f / total), false);
        } else if (current != total) {
            n.setContentText(titleProgress + " " + (int) (current * 100f / total) + "%");
            n.setProgress(100, (int) (current * 100f / total), false);
        } else {
            n.setContentText(titleDone + " " + (int) (current * 100f / total) + "%");
            n.setProgress(100, (int) (current * 100f / total), false);
        }

        Intent stopIntent = new Intent(this, OfflineMapDownloader.class);
        stopIntent.setAction("stop-this-service");
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; with request code
        // 0 and the same intent, every notification reuses one PendingIntent.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        if (current != total) {
            NotificationCompat.Action cacheNotification = new NotificationCompat.Action(android.R.drawable.ic_dialog_alert, "STOP", stopPendingIntent);
            n.addAction(cacheNotification);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = n.build();
        // Posting with the same id replaces the earlier notification, so each call updates a
        // single entry.
        manager.notify(notificationId, notification);
    }

}
