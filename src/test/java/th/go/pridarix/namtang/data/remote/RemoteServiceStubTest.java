/*
 * Builds RemoteService by chaining the RemoteModule factory classes by hand, each wrapped in
 * CachedProvider, and calls it synchronously against the backend stub. The tests cover place
 * search, route guide planning, and per-user favourites that depend on bearer tokens from social
 * login. Each test builds its own service, but all of them share one stub for the class.
 */
package th.go.pridarix.namtang.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import javax.inject.Provider;

import app.providers.CachedProvider;
import app.providers.InstanceProvider;
import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.data.remote.di.RemoteModule;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideRemoteService$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.di.RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory;
import th.go.pridarix.namtang.data.remote.model.AuthenResponse;
import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.CarData;
import th.go.pridarix.namtang.data.remote.model.ExtendedResponse;
import th.go.pridarix.namtang.data.remote.model.FavoritePlace;
import th.go.pridarix.namtang.data.remote.model.GuideData;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData;

/** The REST service as MainApplication builds it, pointed at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteServiceStubTest {
    /**
     * The stub, and anything stored in it such as saved favourites, lives for the whole class and
     * not for a single test.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The chain is built from the inside out: the logging interceptor feeds the OkHttp client, the
     * client feeds the Retrofit builder, and the builder plus the base URL give the service. A new
     * chain is built on every call.
     */
    private static RemoteService remoteService() {
        RemoteModule module = new RemoteModule();
        Provider builder = CachedProvider.of(RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory.create(module,
                CachedProvider.of(RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory.create(module,
                        CachedProvider.of(RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory.create(module))))));
        return CachedProvider.of(RemoteModule_ProvideRemoteService$app_prodReleaseFactory.create(module,
                new InstanceProvider(0, "https://api.transit.example/"), builder)).get();
    }

    @Test
    public void searchFindsAStopByPartOfItsThaiName() {
        BaseResponse<List<SearchPlaceData>> response =
                remoteService().searchPlace("พญา", null, null, 0, 20, "th", 1).blockingGet();
        // The response code is a string, so it is compared with "200" and not with an int.
        assertEquals("200", response.getCode());
        assertEquals(1, response.getData().size());
        assertEquals("สถานีพญาไท", response.getData().get(0).getNameString());
    }

    @Test
    public void guideBetweenTwoStopsOfOneLineRidesThatLine() {
        // Phaya Thai to Asok, both on the Sukhumvit line (trip 201), leaving at 09:00 Bangkok time.
        ExtendedResponse<List<GuideData>, CarData> response = remoteService().getGuide(13.7568, 100.5338, 13.737, 100.5603,
                "1781488800", "best", 1, 1, 1, 1, 1, 0, null, "en", 0).blockingGet();
        assertEquals("200", response.getCode());
        boolean ridesLine = false;
        // Any step of the first guide that rides trip 201 makes the test pass. getTripId can be
        // null, so it is checked before the == comparison unboxes it.
        for (GuideInstruction step : response.getData().get(0).getGuide()) {
            ridesLine |= step.getTripId() != null && step.getTripId() == 201;
        }
        assertTrue(ridesLine);
    }

    @Test
    public void favouriteComesBackOnlyForItsOwnToken() {
        RemoteService service = remoteService();
        // Two users sign in through different providers, and only alice saves a favourite.
        AuthenResponse alice = service.socialLogin("facebook", "alice", "fb-token-a", null).blockingGet();
        AuthenResponse bob = service.socialLogin("line", "bob", "line-token-b", null).blockingGet();
        service.saveFavorite("Bearer " + alice.getAccessToken(), 0, "P1", "Siam Paragon", "Rama I Rd", 13.7466, 100.5356).blockingGet();

        List<FavoritePlace> aliceList = service.getFavorites("Bearer " + alice.getAccessToken(), null, null).blockingGet().getData();
        List<FavoritePlace> bobList = service.getFavorites("Bearer " + bob.getAccessToken(), null, null).blockingGet().getData();
        assertEquals(1, aliceList.size());
        assertEquals("P1", aliceList.get(0).getPoiId());
        // bob's data may come back null or empty, and either one counts as having no favourites.
        assertTrue(bobList == null || bobList.isEmpty());
    }
}
