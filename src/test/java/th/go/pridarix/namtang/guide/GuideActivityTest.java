package th.go.pridarix.namtang.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.rowText;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.guide.callbacks.GuideFragment;
import app.mapper.Mapper;
import app.providers.CachedProvider;
import app.providers.InstanceProvider;
import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.remote.RemoteService;
import th.go.pridarix.namtang.data.remote.di.RemoteModule;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideRemoteService$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.service.RouteService;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

/**
 * Following a route guide and its notification in the background, on a guide that the
 * backend stand-in plans: from beside Victory Monument Station by BTS (trip 201: stops 2, 3 Phaya
 * Thai, 4 Siam, 7 Asok) to beside Asok Station.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    private static final Location FROM = new Location(13.7630, 100.5375);
    private static final Location TO = new Location(13.7365, 100.5600);
    private static final double[] SIAM = {13.7456, 100.5341};

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<GuideActivity> controller;
    private GuideActivity guide;

    /** The first guide of front/guide, as the search screen maps it (Mapper 3) and hands it on. */
    private static GuideItemViewModel plannedGuide() {
        RemoteModule module = new RemoteModule();
        RemoteService service = CachedProvider.<RemoteService>of(RemoteModule_ProvideRemoteService$app_prodReleaseFactory.create(module,
                new InstanceProvider(0, "https://api.transit.example/"),
                CachedProvider.of(RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory.create(module,
                        CachedProvider.of(RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory.create(module,
                                CachedProvider.of(RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory.create(module)))))))).get();
        return (GuideItemViewModel) new Mapper(3).invoke(service.getGuide(FROM.getLat(), FROM.getLon(), TO.getLat(), TO.getLon(),
                String.valueOf(System.currentTimeMillis() / 1000), "best", 0, 0, 1, 0, 0, 0, 300, "th", 0).blockingGet().getData().get(0));
    }

    @Before
    public void openThePlannedGuide() throws Exception {
        // The user allowed location (also in the background) and notifications.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        AppHost.installProviders();
        Intent intent = new Intent(app, GuideActivity.class).putExtra("guideItem", plannedGuide())
                .putExtra("startLocation", FROM).putExtra("endLocation", TO)
                .putExtra("placeStartName", "อนุสาวรีย์ชัยสมรภูมิ").putExtra("placeName", "สถานีอโศก");
        controller = Robolectric.buildActivity(GuideActivity.class, intent).setup();
        guide = controller.get();
        AppHost.createGlSurfaces(guide.getWindow().getDecorView());
        idle();
    }

    private RecyclerView steps() {
        return guide.findViewById(R.id.fragmentContainerView).findViewById(R.id.list);
    }

    /** The list is short on this screen; a user scrolls to the row. */
    private RecyclerView.ViewHolder step(int row) throws InterruptedException {
        steps().scrollToPosition(row);
        idle();
        return steps().findViewHolderForAdapterPosition(row);
    }

    private void follow() throws InterruptedException {
        guide.findViewById(R.id.btnCurrentStop).performClick();
        idle();
    }

    /** The device reports a position to the screen's LocationManager, which the map SDK listens to. */
    private static android.location.Location fix(double[] at) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(at[0]);
        fix.setLongitude(at[1]);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private static int stubWait(int stopId, int tripId) throws Exception {
        return backend.call("front/waittime?stopId=" + stopId + "&tripId=" + tripId, null).get("data").getAsInt();
    }

    @Test
    public void theGuideListsItsStepsAndFollowingAsksTheWaitAtTheBoardingStop() throws Exception {
        // Header (time, fare), start, the boarding stop with its line, the alighting stop, the destination.
        assertEquals(5, steps().getAdapter().getItemCount());
        assertEquals("25 บาท", rowText(steps(), 0, R.id.priceText));
        // The map's parking layer: the stand-in's car parks from the vendor's cluster service.
        assertTrue(guide.map.getPinByTag("custom").length > 0);
        RecyclerView.ViewHolder boarding = step(2);
        assertEquals("สถานีอนุสาวรีย์ชัยสมรภูมิ", ((TextView) boarding.itemView.findViewById(R.id.stopName)).getText().toString());
        assertEquals("บีทีเอส", ((TextView) boarding.itemView.findViewById(R.id.tagText)).getText().toString());
        assertTrue(((TextView) boarding.itemView.findViewById(R.id.stopTitleText)).getText().toString().matches("รอรถ \\d+ นาที"));

        // The header's share icon sends the guide's link; its leg opens the line's stops.
        step(0).itemView.findViewById(R.id.detailIcon).performClick();
        Intent share = shadowOf(guide).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("201@13.763,100.5375@13.7365,100.56#"));
        ((ViewGroup) step(2).itemView.findViewById(R.id.left_btn)).getChildAt(0).performClick();
        idle();
        View trip = guide.getSupportFragmentManager().findFragmentById(R.id.guideMapTripLayout).getView();
        assertEquals("สถานีสยาม", rowText(trip.findViewById(R.id.list), 2, R.id.stopName));
        guide.onBackPressed();

        int before = stubWait(2, 201);
        follow();
        int after = stubWait(2, 201);

        // The wait for trip 201 at the boarding stop, from front/waittime.
        StopWaitingTime asked = guide.waitingTimes.get(0);
        assertEquals(2, asked.minWaitingTime);
        assertTrue(Math.abs(asked.currentWaitingTime - before) <= 5 || Math.abs(asked.currentWaitingTime - after) <= 5);
        // Walk to the boarding stop first.
        assertEquals("เดินต่อไปยัง สถานีอนุสาวรีย์ชัยสมรภูมิ", ((TextView) guide.findViewById(R.id.headerNameText)).getText().toString());
    }

    @Test
    public void reachingTheStopBeforeTheLastAlertsToGetOff() throws Exception {
        follow();
        shadowOf(guide.getSystemService(LocationManager.class)).simulateLocation(fix(SIAM));
        idle();

        GuideFragment alert = (GuideFragment) guide.getSupportFragmentManager().findFragmentByTag("alert");
        assertTrue(alert.getDialog().isShowing());
        assertTrue(alert.binding.title.isShown());
        assertEquals("สถานีอโศก", alert.binding.title.getText().toString());
        assertTrue(shadowOf(guide.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void inTheBackgroundTheServiceNotifiesTheNextStopAndStopsOnReturn() throws Exception {
        follow();
        controller.pause();
        // The guide is saved with its time, for the start to resume it, and goes on in the service.
        assertTrue(app.getSharedPreferences("guide", 0).getLong("saveTime", 0) > System.currentTimeMillis() - 60000);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RouteService.class.getName(), started.getComponent().getClassName());

        RouteService service = Robolectric.buildService(RouteService.class, started).create().startCommand(0, 1).get();
        service.onSuccess(fix(SIAM)); // the fused location client's answer to LocationLifecycle
        idle();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(guide.getString(R.string.navigation_next_station) + " สถานีอโศก",
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        controller.resume();
        assertEquals(RouteService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aStickyRestartWithNothingSavedEndsTheService() {
        // The system recreates the sticky service with no intent before any guide was saved.
        RouteService service = Robolectric.buildService(RouteService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
