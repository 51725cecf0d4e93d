/*
 * Code of ActionDispatcher that uses library internals which the real, served libraries do not
 * offer (R8 merged these library roles into the app class). It stays here, outside the build;
 * ActionDispatcher keeps the app's roles. See README.
 */
package app.place;

import app.bridges.SuccessConsumer;
import app.callbacks.ErrorCallback;
import app.callbacks.TaskCallback;
import app.errors.ErrorConsumer;
import app.functions.ResultFunction;
import app.locale.LocaleSettings;
import app.callbacks.DialogClickListener;
import app.map.MapPreviewFragment;
import app.mappreview.AddressHandler;
import app.mappreview.MapPreviewViewModel;
import settings.DialogShowListener;
import app.settings.SettingsFragment;
import app.state.AppHolder;
import app.sync.SyncCallback;
import app.tracking.TrackingCallback;
import app.trip.TripCallback;
import app.trip.TripResultCallback;
import app.trip.TripViewModel;
import contentinfo.BuilderCompat31Impl;
import disposable.CompositeDisposable;
import disposable.Disposable;
import health.MetricsCursorReader;
import inputcontent.InputContentInfoCompatImpl;
import inputmethod.InputContentInfoCompat;
import metrics.ClientMetrics;
import metrics.Reason;
import persistence.ActiveContextsQuery;
import persistence.ClientHealthMetricsStore;
import persistence.EventStore;
import persistence.SQLiteEventStore;
import reactive.SingleSource;
import schedulers.Schedulers;
import scheduling.WorkScheduler;
import shared.SharedRecord;
import synchronization.CriticalSection;
import transport.TransportContext;
import uploader.Uploader;
import viewcompat.BuilderCompat;
import viewcompat.BuilderCompatImpl;
import viewcompat.ViewCompat;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.h_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.m_2;
import androidx.preference.n_2;
import com.synera.api.Map;
import com.synera.api.type.MapLocation;
import java.util.ArrayList;
import java.util.HashMap;
import internal.Intrinsics;
import reflect.KProperty;
import th.go.pridarix.namtang.MainApplication;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.report.ReportActivity;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.service.RouteService;
import th.go.pridarix.namtang.splash.SplashActivity;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

/**
 * Runs one of several event-store tasks chosen by kind; each case casts target to the type that
 * the task needs.
 */
final class ActionDispatcherLibraryRoles {

    /**
     * Returns the metrics for kind 6, the number of deleted rows for kind 7, and null for kind 8
     * and the default case.
     */
    public Object execute() {
        switch (this.kind) {
            case 6:
                // Kind 6 reads every row of log_event_dropped inside one transaction and hands the
                // cursor, a fresh map and the record seeded below to the cursor reader, which
                // builds the metrics that are returned.
                SQLiteEventStore eventStore = (SQLiteEventStore) (ClientHealthMetricsStore) this.target;
                eventStore.getClass();
                int i = ClientMetrics.e;
                SharedRecord record = new SharedRecord(7, false);
                record.first = null;
                record.second = new ArrayList();
                record.third = null;
                record.label = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = eventStore.getDb();
                db.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MetricsCursorReader(eventStore, hashMap, record, 3));
                    // Marked successful only after the query returns; if it throws, endTransaction
                    // in finally rolls the transaction back.
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            case 7:
                SQLiteEventStore eventStore2 = (SQLiteEventStore) (EventStore) this.target;
                // The cutoff is the first value minus the second; for example 1,000,000 minus
                // 600,000 gives 400,000, so only rows with timestamp_ms below 400,000 are counted
                // and deleted.
                long threshold = eventStore2.b.e() - eventStore2.d.d;
                SQLiteDatabase db2 = eventStore2.getDb();
                db2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(threshold)};
                    // Counting per transport_name before the delete lets each group's loss be
                    // recorded with reason MESSAGE_TOO_OLD; the same argument array is used for
                    // the delete, so both steps share one cutoff.
                    Cursor rawQuery = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int i2 = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            eventStore2.recordLogEventDropped(i2, Reason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed even when recording a drop throws.
                        rawQuery.close();
                    }
                    // The delete runs in the same transaction as the recording, so a failure in
                    // either step undoes both.
                    int delete = db2.delete("events", "timestamp_ms < ?", strArr);
                    db2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    db2.endTransaction();
                }
            case 8:
                // Kind 8 empties log_event_dropped and sets last_metrics_upload_ms in one
                // transaction, so neither change is kept without the other.
                SQLiteEventStore eventStore3 = (SQLiteEventStore) ((Uploader) this.target).j;
                SQLiteDatabase db3 = eventStore3.getDb();
                db3.beginTransaction();
                try {
                    db3.compileStatement("DELETE FROM log_event_dropped").execute();
                    db3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.b.e()).execute();
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }
            default:
                // Default: each transport context that the store returns for the query is handed
                // to the work scheduler held in the record, with the arguments 1 and false.
                SharedRecord record2 = (SharedRecord) this.target;
                for (TransportContext context : (Iterable<TransportContext>) ((SQLiteEventStore) (EventStore) record2.first).m(new ActiveContextsQuery(0))) {
                    ((WorkScheduler) record2.second).schedule(context, 1, false);
                }
                return null;
        }
    }


}
