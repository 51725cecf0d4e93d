package app.place;

import app.actions.ConfirmClickListener;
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
 * One object implementing several callback interfaces. The kind picks the behaviour and target
 * holds the object it acts on, cast per kind. A kind must match both the method it arrives through
 * and the target type that method casts to, or a ClassCastException follows.
 */
public final class ActionDispatcher implements I4.b_2, I4.a_2, CriticalSection, y2.e, I4.c, n_2, m_2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Routes an IME content commit into ViewCompat.performReceiveContent on the edit text held in
     * target. It returns true only when nothing is handed back as unconsumed.
     */
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int i, Bundle bundle) {
        BuilderCompat builder;
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        Bundle bundle2 = bundle;
        // When bit 1 of the flags is set on API 25+, permission is requested first. If that
        // request fails, the content is refused rather than inserted.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoCompatImpl) contentInfo.b).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompatImpl) contentInfo.b).getInputContentInfo();
            // The caller's extras are copied instead of modified, and a null bundle gets a fresh
            // one before the content info is added.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompatImpl impl = (InputContentInfoCompatImpl) contentInfo.b;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // The builder class depends on API 31, but both get the same clip and the same source
        // value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new BuilderCompat31Impl(clipData, 2);
        } else {
            BuilderCompatImpl builderImpl = new BuilderCompatImpl();
            builderImpl.b = clipData;
            builderImpl.c = 2;
            builder = builderImpl;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle2);
        return ViewCompat.performReceiveContent(appCompatEditText, builder.build()) == null;
    }

    @Override
    public void accept(Object obj) {
        // Every case, including any unlisted kind, only forwards obj to target's invoke; the case
        // decides just the cast. Unlisted kinds treat target as SyncCallback.
        switch (this.kind) {
            case 0:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 1:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 2:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 3:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 5:
                int i = ReportActivity.initMarker;
                ((ResultFunction) this.target).invoke(obj);
                return;
            case 11:
                ((TripCallback) this.target).invoke(obj);
                return;
            case 13:
                ((TripCallback) this.target).invoke(obj);
                return;
            case 16:
                ((TripCallback) this.target).invoke(obj);
                return;
            case 17:
                ((TripResultCallback) this.target).invoke(obj);
                return;
            case 18:
                ((TripResultCallback) this.target).invoke(obj);
                return;
            case 20:
                int i2 = RouteService.initMarker;
                ((TrackingCallback) this.target).invoke(obj);
                return;
            case 21:
                int i3 = RouteService.initMarker;
                ((ResultFunction) this.target).invoke(obj);
                return;
            case 27:
                ((SyncCallback) this.target).invoke(obj);
                return;
            default:
                ((SyncCallback) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Rejects a null argument, then forwards it to the ResultFunction in target. Kind 15 casts
        // the result to GuideItemViewModel and every other kind to SingleSource.
        ResultFunction function = (ResultFunction) this.target;
        switch (this.kind) {
            case 12:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (GuideItemViewModel) function.invoke(obj);
            case 22:
                int i = RouteService.initMarker;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
        }
    }

    @Override
    public void c(Preference preference, Object obj) {
        ListPreference listPreference = (ListPreference) this.target;
        // obj must be non-null, since toString is called on it.
        listPreference.A(obj.toString());
        preference.w(listPreference.z());
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // The dropped-event counts are read inside one transaction. It is marked successful
            // only after the cursor has been read, and it is ended in finally either way.
            case 6:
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
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            case 7:
                SQLiteEventStore eventStore2 = (SQLiteEventStore) (EventStore) this.target;
                long threshold = eventStore2.b.e() - eventStore2.d.d;
                SQLiteDatabase db2 = eventStore2.getDb();
                db2.beginTransaction();
                try {
                    // The count query and the delete share strArr inside one transaction, so the
                    // rows recorded as dropped are exactly the rows deleted.
                    String[] strArr = {String.valueOf(threshold)};
                    Cursor rawQuery = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int i2 = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            // Each transport's count of old events is recorded as MESSAGE_TOO_OLD
                            // before those rows are removed.
                            eventStore2.recordLogEventDropped(i2, Reason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even when reading throws.
                        rawQuery.close();
                    }
                    int delete = db2.delete("events", "timestamp_ms < ?", strArr);
                    db2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    db2.endTransaction();
                }
            case 8:
                SQLiteEventStore eventStore3 = (SQLiteEventStore) ((Uploader) this.target).j;
                SQLiteDatabase db3 = eventStore3.getDb();
                db3.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping last_metrics_upload_ms share one
                    // transaction, so neither persists without the other.
                    db3.compileStatement("DELETE FROM log_event_dropped").execute();
                    db3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.b.e()).execute();
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }
            default:
                // Schedules work for every context the ActiveContextsQuery returns, with no
                // transaction around the loop.
                SharedRecord record2 = (SharedRecord) this.target;
                for (TransportContext context : (Iterable<TransportContext>) ((SQLiteEventStore) (EventStore) record2.first).m(new ActiveContextsQuery(0))) {
                    ((WorkScheduler) record2.second).schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 10:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Location location = (Location) obj;
                KProperty[] properties = SearchActivity.delegatedProperties;
                // A null location leaves everything unchanged.
                if (location != null) {
                    searchActivity.currentLocation = new MapLocation(location.getLongitude(), location.getLatitude());
                    // Origin and destination follow the new location only while their name is
                    // still the current-location label and they are not locked.
                    if (Intrinsics.areEqual(searchActivity.getViewModel().originName.d(), searchActivity.getString(R.string.items_current_location)) && Intrinsics.areEqual(searchActivity.getViewModel().originLocked.d(), Boolean.FALSE)) {
                        searchActivity.getViewModel().originLocation.l(searchActivity.currentLocation);
                    }
                    if (Intrinsics.areEqual(searchActivity.getViewModel().destinationName.d(), searchActivity.getString(R.string.items_current_location)) && Intrinsics.areEqual(searchActivity.getViewModel().destinationLocked.d(), Boolean.FALSE)) {
                        searchActivity.getViewModel().destinationLocation.l(searchActivity.currentLocation);
                        return;
                    }
                    return;
                }
                return;
            default:
                TaskCallback callback = (TaskCallback) this.target;
                KProperty[] properties2 = SplashActivity.delegatedProperties;
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public void Q(Preference preference) {
        // The confirm action goes to ConfirmClickListener with this fragment, and cancel gets a
        // DialogClickListener that does not hold the fragment.
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext());
        h_2 params = builder.a;
        params.e = params.a.getText(R.string.btn_confirm_delete_app_setup_data_from_device);
        builder.setMessage(R.string.btn_confirm_delete_app_setup_data_from_device_description);
        builder.setPositiveButton(R.string.label_confirm, new ConfirmClickListener(2, settingsFragment));
        builder.setNegativeButton(R.string.cancel, new DialogClickListener(3));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(dialog, 0));
        dialog.show();
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                ReportActivity reportActivity = (ReportActivity) this.target;
                int i = ReportActivity.initMarker;
                Fragment fragment = reportActivity.getSupportFragmentManager().findFragmentById(R.id.fr_map_preview);
                // An address is requested only when the map preview fragment is present, is not
                // skipping updates, and the map exists. Any failed check returns silently.
                if (fragment != null && (fragment instanceof MapPreviewFragment)) {
                    MapPreviewFragment mapFragment = (MapPreviewFragment) fragment;
                    if (!mapFragment.skipUpdate) {
                        Map map = reportActivity.map;
                        if (map != null) {
                            MapPreviewViewModel viewModel = mapFragment.getViewModel();
                            double lat = map.getLocation().lat;
                            double lon = map.getLocation().lon;
                            AppHolder holder = MainApplication.holder;
                            String language = LocaleSettings.getInstance().getLanguage();
                            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                            String string = reportActivity.getString(R.string.th);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            viewModel.getClass();
                            CompositeDisposable disposables = viewModel.disposables;
                            // Asks the API for the address at the map's location in the current
                            // app language. The result goes to AddressHandler kind 2, and the
                            // subscription is kept in the view model's disposables.
                            Disposable disposable = viewModel.api.address(lat, lon, 1, 1, 1, 1, language, string).o(Schedulers.c).subscribe(new SuccessConsumer(4, new AddressHandler(viewModel, 2)), new ErrorConsumer(9, new ErrorCallback(3)));
                            disposables.a(disposable);
                        }
                    }
                }
                return;
            default:
                ((TripViewModel) this.target).loading.i(Boolean.FALSE);
                return;
        }
    }
}
