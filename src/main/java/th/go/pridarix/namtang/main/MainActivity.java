package th.go.pridarix.namtang.main;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.synera.api.IFeatureClickListener;
import com.synera.api.IPinListener;
import com.synera.api.IStatusListener;
import com.synera.api.IZoomListener;
import com.synera.api.Line;
import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.event.CategoryListFragment;
import app.event.CategoryListener;
import app.event.DetailListener;
import app.event.GestureTouchListener;
import app.event.ListListener;
import app.event.MainActionHandler;
import app.event.MainActivityHandler;
import app.event.MainClickListener;
import app.event.MapHost;
import app.event.MapZoomTouchListener;
import app.event.MarkerPinFactory;
import app.event.MultiRoleHelper;
import app.event.NavigationListener;
import app.event.NearbyDetailFragment;
import app.event.Permissions;
import app.event.PinConfigurer;
import app.event.PinEventListener;
import app.event.PlaceSelectionListener;
import app.event.TagToggleClickListener;
import app.functional.ResponseMapper;
import app.functional.ViewModelSupplier;
import app.guide.callbacks.ListenerCallbacks;
import app.guide.callbacks.TripMapFragment2;
import app.home.FavoritesViewModel;
import app.listeners.ViewModelHost;
import app.menu.MenuAction;
import app.nearby.CallbackAdapter;
import app.nearby.ResultCallback;
import app.nearby.UiCallback;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.MainMenuListener;
import app.view.BaseActivity;
import app.widget.TagToggleView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import mapoverlay.BasePin;
import mapoverlay.EventPin;
import mapoverlay.FavoritePin;
import mapoverlay.NearbyPin;
import mapoverlay.StopPin;
import mapoverlay.TripPin;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.category.CategoryActivity;
import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.data.remote.model.TagButtons;
import th.go.pridarix.namtang.data.repository.SyneraRepository;
import th.go.pridarix.namtang.place.PlaceActivity;
import th.go.pridarix.namtang.report.ReportActivity;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.tripinfo.TripInfoActivity;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

/**
 * The main screen: the map, the drawer, the tag bar, the news banner and the bottom sheet whose
 * fragment lists nearby places, a category, a stop's trips or a trip. The button, observer and
 * map callbacks live in app.event (MainClickListener, MainActionHandler, MainActivityHandler and
 * their neighbours); this class holds the state they share. CategoryActivity, ReportActivity,
 * TripInfoActivity and PlaceActivity reuse it with another sheet fragment.
 */
public class MainActivity extends BaseActivity implements IStatusListener, IZoomListener, ListListener, ViewModelHost,
        NavigationListener, DetailListener, CategoryListener, PlaceSelectionListener, MapHost, ListenerCallbacks,
        app.guide.callbacks.LocationCallback, IFeatureClickListener {

    /** Where the map opens when no position was saved: central Bangkok. */
    public static final MapLocation DEFAULT_LOCATION = new MapLocation(100.5018, 13.7563);

    /** Set by the injector; the view model is created from it on first use. */
    public ViewModelProvider.Factory viewModelFactory;

    /** Set by the injector; finds the stop of a base-map tap. */
    public SyneraRepository syneraRepository;

    private final Lazy viewModel = LazyKt.lazy(new ViewModelSupplier(3, this));

    private MainDrawerBinding binding;

    public Map map;

    /** Timers that outlive a pause; disposed with the activity. */
    public final CompositeDisposable disposables2 = new CompositeDisposable();

    public String mapType;
    public String mapLanguage;

    /** The sheet's content: -1 for the nearby list, otherwise a MenuAction value. */
    public int category = -1;

    public boolean mapMoved;
    public boolean rotateEnabled;
    public boolean autoLocate = true;
    public boolean isRootActivity;
    public boolean zoomingIn;
    public boolean zoomingOut;
    public boolean pendingStart;

    public MapLocation startLocation;
    public MapLocation pendingLocation;

    /** Map position and zoom before each opened sheet fragment, restored on back. */
    public final Stack<MapLocation> previousLocations = new Stack<>();
    public final Stack<Integer> previousZooms = new Stack<>();

    public Pin currentDirectionPin;
    public Pin directionPin;

    /** Ids of the custom-tag places already pinned. */
    public final ArrayList<String> ids = new ArrayList<>();

    /** The pins that the sheet's list asks for; shown by MainActionHandler 6. */
    public final MutableLiveData<List> pinData = new MutableLiveData<>();
    /** The sheet's latest list (onListChanged); pins of a list that it replaced are not shown. */
    private List sheetList;

    /** The map position that a report is made for. */
    public final MutableLiveData<MapLocation> placeLocation = new MutableLiveData<>();

    /** Opens stop search; its result moves the map or opens a trip (MainActivityHandler). */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityHandler(this));

    @Override
    public MainDrawerBinding getBinding2() {
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        }
        return binding;
    }

    public FavoritesViewModel getViewModel() {
        return (FavoritesViewModel) viewModel.getValue();
    }

    /** Pin weight of the current-position pins. */
    public int getStartMode() {
        return 1;
    }

    /** The map centre, or null before the map exists. */
    public MapLocation getLocation() {
        Map map = this.map;
        return map != null ? map.getLocation() : null;
    }

    @Override
    public void initPreferences() {
        super.initPreferences();
        SharedPreferences preferences = getDefaultSharedPref();
        mapType = preferences.getString("map_type", "normal");
        mapLanguage = preferences.getString("map_language", null);
        if (mapLanguage == null || mapLanguage.length() == 0) {
            mapLanguage = preferences.getString("ui_language", "th");
        }
        isRootActivity = isTaskRoot();
        // SplashActivity passes the last known position.
        Intent intent = getIntent();
        if (intent.hasExtra("latitude") && intent.hasExtra("longitude")) {
            startLocation = new MapLocation(intent.getDoubleExtra("longitude", 0.0), intent.getDoubleExtra("latitude", 0.0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A new screen opens the map at the splash's position (MainActivityHandler reads the saved spot).
            if (startLocation != null) {
                getDefaultSharedPref().edit().putString("initMapLat", String.valueOf(startLocation.lat))
                        .putString("initMapLon", String.valueOf(startLocation.lon)).apply();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment2, createCategoryFragment())
                    .commit();
        }
    }

    @Override
    public void initViews() {
        MainDrawerBinding binding = getBinding2();
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.mapView.setListener(new MainActivityHandler(this));
        MainMenuListener menuListener = new MainMenuListener();
        menuListener.viewModel = getViewModel();
        binding.navigationView.setNavigationItemSelectedListener(menuListener);
        bindMenuButton();
        initViewListeners();
        updateNavHeader();
    }

    public void bindMenuButton() {
        getBinding2().menuButton.setOnClickListener(new MainClickListener(this, 4));
    }

    public void initViewListeners() {
        MainDrawerBinding binding = getBinding2();
        // Reloads the sheet's list around the map centre; LocationCallback clicks it after a fix.
        binding.currentLocationButton.setOnClickListener(new MainClickListener(this, 0));
        binding.card.setOnClickListener(new MainClickListener(this, 1));
        binding.newsCloseButton.setOnClickListener(new MainClickListener(this, 2));
        binding.backButton.setOnClickListener(new MainClickListener(this, 3));
        binding.searchStopButton.setOnClickListener(new MainClickListener(this, 5));
        binding.searchButton.setOnClickListener(createClickListener2());
        binding.toggleButton.setOnClickListener(new MainClickListener(this, 8));
        binding.compassButton.setOnClickListener(new MainClickListener(this, 9));
        binding.locateButton.setOnClickListener(new MainClickListener(this, 10));
        binding.mapView.setOnTouchListener(new MapZoomTouchListener(this, 0));
        binding.zoomInButton.setOnTouchListener(new MapZoomTouchListener(this, 1));
        binding.zoomOutButton.setOnTouchListener(new MapZoomTouchListener(this, 2));
        binding.sheetHandle.setOnTouchListener(new GestureTouchListener(this));
    }

    /** The search bar's listener; opens the route search. */
    public View.OnClickListener createClickListener2() {
        return new MainClickListener(this, 7);
    }

    @Override
    public void initData() {
        FavoritesViewModel viewModel = getViewModel();
        viewModel.selectedPlace.setValue("traffic".equals(mapType));
        viewModel.selectedPlace.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 0), 0));
        viewModel.tagItems.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 1), 0));
        viewModel.expanded.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 2), 0));
        viewModel.searchResults.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 3), 0));
        viewModel.selectedTag.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 4), 0));
        pinData.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 6), 0));
        viewModel.favoriteViewModels.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 8), 0));
        viewModel.toggleState.observe(this, new app.event.ObserverWrapper(new MainActionHandler(this, 9), 0));
        viewModel.eventItems.observe(this, news -> {
            // The banner shows the newest unread news until it is opened or dismissed.
            getBinding2().card.setVisibility(news != null ? View.VISIBLE : View.GONE);
            getBinding2().newsTitleText.setText(news != null ? ((News) news).getTitle() : null);
        });
        viewModel.loadTagButtons();
        viewModel.loadLatestNews(getDefaultSharedPref().getString("latest_news_id", null));
    }

    /** The sheet fragment for this screen's category. */
    public Fragment createCategoryFragment() {
        CategoryListFragment fragment = new CategoryListFragment();
        if (category != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("category", category);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /** Listener for the pins of a custom tag. */
    public IPinListener createPinListener(String tag) {
        return new PinEventListener(this, tag, 0);
    }

    /** Runs once the map is set up: asks for the location permission, or locates at once. */
    public void requestPermissions() {
        if (hasLocationPermission()) {
            updateLocation(false);
        } else {
            ActivityCompat.requestPermissions(this, Permissions.LOCATION_PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && hasLocationPermission()) {
            updateLocation(false);
        } else if (requestCode == 1) {
            // Without the position the list shows what is around the map's centre.
            updateFragmentLocation();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the map for the current position; LocationCallback places the pins. Without the
     * permission it is asked for when ask is true.
     */
    public void updateLocation(boolean ask) {
        if (hasLocationPermission()) {
            Map map = this.map;
            if (map != null) {
                map.getCurrentLocation();
            }
        } else if (ask) {
            ActivityCompat.requestPermissions(this, Permissions.LOCATION_PERMISSIONS, 1);
        }
    }

    /** Back from Settings: the map type chosen there. */
    @Override
    public void onRestart() {
        super.onRestart();
        getViewModel().selectedPlace.setValue("traffic".equals(getDefaultSharedPref().getString("map_type", "normal")));
    }

    @Override
    public void onPause() {
        Map map = this.map;
        // The map reopens where it was left.
        if (map != null && map.getLocation() != null) {
            getDefaultSharedPref().edit()
                    .putString("initMapLat", String.valueOf(map.getLocation().lat))
                    .putString("initMapLon", String.valueOf(map.getLocation().lon))
                    .apply();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        disposables2.dispose();
        super.onDestroy();
    }

    @Override
    public void handleBackPress() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            removePinsByTag("highlight");
            removePinsByTag("gps");
            removePinsByTag("stop");
            findViewById(R.id.eventRow).setVisibility(View.GONE);
            onCountChanged(null);
            getBinding2().titleText.setText("");
            Map map = this.map;
            if (map != null) {
                map.clearLine();
            }
            if (!previousLocations.isEmpty()) {
                MapLocation location = previousLocations.pop();
                Integer zoom = previousZooms.isEmpty() ? null : previousZooms.pop();
                if (map != null) {
                    map.setLocation(location, true);
                    if (zoom != null) {
                        map.setZoom(zoom, true);
                    }
                }
            }
            return;
        }
        super.handleBackPress();
    }

    /** Shows a fragment in the sheet, above the current one. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment2, fragment)
                .addToBackStack(fragment.toString())
                .commit();
    }

    /** Remembers the map position so that back returns to it. */
    public void prepareFragment() {
        Map map = this.map;
        if (map != null) {
            previousLocations.push(map.getLocation());
            previousZooms.push(map.getZoom());
        }
    }

    public void openFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    /** Reloads the sheet's list around the map centre; a category screen keeps its own list. */
    public void updateFragmentLocation() {
        Map map = this.map;
        if (map == null) {
            return;
        }
        MapLocation location = map.getLocation();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment2);
        if (fragment instanceof CategoryListFragment && category == -1) {
            ((CategoryListFragment) fragment).getViewModel().loadNearby(location.lat, location.lon, mapLanguage);
        } else if (fragment instanceof NearbyDetailFragment) {
            ((NearbyDetailFragment) fragment).loadNearby(location.lat, location.lon);
        }
    }

    /** Stores the banner's news as read and hides the banner. */
    public void markNewsRead() {
        News news = (News) getViewModel().eventItems.getValue();
        if (news != null) {
            getDefaultSharedPref().edit().putString("latest_news_id", String.valueOf(news.getId())).apply();
        }
        getBinding2().card.setVisibility(View.GONE);
    }

    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        if (startLocation != null) {
            intent.putExtra("startLat", startLocation.lat);
            intent.putExtra("startLon", startLocation.lon);
        }
        startActivity(intent);
    }

    /** Opens the screen of a drawer entry (a MenuAction value). */
    public void startCategoryActivity(int value) {
        Class<?> screen;
        if (value == MenuAction.REPORT.value) {
            screen = ReportActivity.class;
        } else if (value == MenuAction.TRIP_INFO.value) {
            screen = TripInfoActivity.class;
        } else {
            screen = CategoryActivity.class;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("KEY", value);
        startActivity(intent);
    }

    /** Opens a place's detail screen. */
    public void openPlace(String poiId, String tag, String iconPinUrl) {
        Intent intent = new Intent(this, PlaceActivity.class);
        intent.putExtra("poiId", poiId);
        intent.putExtra("tag", tag);
        intent.putExtra("iconPinUrl", iconPinUrl);
        startActivity(intent);
    }

    /** Shows the signed-in user's name in the drawer header, and the login entry only while nobody is signed in. */
    public void updateNavHeader() {
        View header = getBinding2().navigationView.getHeaderView(0);
        if (header == null) {
            return;
        }
        String profileName = getUserSharedPref().getString("profileName", null);
        ((TextView) header.findViewById(R.id.navHeaderName)).setText(profileName != null ? profileName : getString(R.string.app_name));
        View loginButton = header.findViewById(R.id.loginButton);
        if (loginButton != null) {
            boolean signedIn = getUserSharedPref().getString("accessToken", null) != null;
            loginButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            loginButton.setOnClickListener(new MainClickListener(this, 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the login.
        if (requestCode == 1) {
            updateNavHeader();
        }
    }

    // ---- pins ----

    public void removePinsByTag(String tag) {
        Map map = this.map;
        if (map == null) {
            return;
        }
        for (Pin pin : map.getPinByTag(tag)) {
            map.removePin(pin);
        }
    }

    public void hideNearbyPins() {
        removePinsByTag("nearby");
    }

    /**
     * Shows list pins (NearbyPin, FavoritePin, EventPin …). Their images load in the background;
     * PinConfigurer pushes each pin with its item as data.
     */
    public void showPins(List list) {
        if (map == null) {
            return; // the map shows pinData once it exists (MainActivityHandler.onMapCreated)
        }
        boolean fromSheet = list == sheetList;
        for (Object item : list) {
            BasePin basePin = (BasePin) item;
            Object data = null;
            if (basePin instanceof NearbyPin) {
                data = ((NearbyPin) basePin).nearViewModel;
            } else if (basePin instanceof FavoritePin) {
                data = ((FavoritePin) basePin).favoriteViewModel;
            } else if (basePin instanceof EventPin) {
                data = ((EventPin) basePin).eventViewModel;
            }
            PointF offset = basePin instanceof StopPin ? ((StopPin) basePin).getAnchor() : new PointF(0.0f, -0.5f);
            PinConfigurer configurer = new PinConfigurer(offset, basePin.name, (th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel) data, this);
            disposables2.add(Maybe.fromCallable(() -> basePin instanceof StopPin
                            ? (Pin) new UiCallback(2, basePin, this).invoke(this)
                            : basePin.createPin(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(pin -> !fromSheet || list == sheetList)
                    .subscribe(new CallbackAdapter(23, configurer), new CallbackAdapter(22, new ResponseMapper(27))));
        }
    }

    /** Adds the pins of a custom tag (important places, a place's tag) to the map. */
    public void addCustomTag(String tag, String url, android.content.Context context) {
        Map map = this.map;
        if (map != null) {
            map.addCustomTag(tag, new MultiRoleHelper(tag, this, url, context, map, 1), 0, 20);
            map.zoomIn(false);
            map.zoomOut(false);
        }
    }

    // ---- tag bar ----

    public void showTagButtons(List list) {
        LinearLayoutCompat container = getBinding2().tagBar;
        container.removeAllViews();
        if (list == null) {
            return;
        }
        for (Object item : list) {
            TagButtons tag = (TagButtons) item;
            TagToggleView view = new TagToggleView(this, tag);
            view.setOnClickListener(new TagToggleClickListener(view, this, tag, container));
            container.addView(view);
        }
    }

    /** Turns every active tag button off, which removes its pins. */
    public void resetTagButtons() {
        LinearLayoutCompat container = getBinding2().tagBar;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TagToggleView && ((TagToggleView) child).active) {
                child.performClick();
            }
        }
    }

    // ---- sheet ----

    /** Moves the sheet's top edge, animated. */
    public void adjustGuideline(boolean expanded) {
        TransitionManager.beginDelayedTransition(getBinding2().contentLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getBinding2().contentLayout);
        constraintSet.setGuidelinePercent(R.id.sheetGuideline, expanded ? 0.3f : 0.6f);
        constraintSet.applyTo(getBinding2().contentLayout);
    }

    /** Moves the map's bottom edge to the sheet. */
    public void setSheetGuideline(boolean expanded) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getBinding2().contentLayout);
        constraintSet.setGuidelinePercent(R.id.mapGuideline, expanded ? 0.3f : 0.6f);
        constraintSet.applyTo(getBinding2().contentLayout);
    }

    // ---- the sheet fragments' host interfaces ----

    /** The sheet list's pins replace those of the list before; a trip's vehicles (none without GPS) replace its vehicles. */
    @Override
    public void onListChanged(List list) {
        hideNearbyPins();
        removePinsByTag("event");
        if (list.isEmpty() || list.get(0) instanceof TripPin) {
            removePinsByTag("gps");
        }
        sheetList = list;
        pinData.setValue(list);
    }

    // ---- the trip sheet (TripMapFragment2) ----

    /** The trip's title. */
    @Override
    public void onMessage(String title) {
        getBinding2().titleText.setText(title);
    }

    /** The trip's stop pins. */
    @Override
    public void onItemsUpdated(List pins) {
        removePinsByTag("stop");
        pinData.setValue(pins);
    }

    @Override
    public void onRouteDrawn(Line line) {
        Map map = this.map;
        if (map != null) {
            map.clearLine();
            if (line != null) {
                map.addLine(line);
            }
        }
    }

    /** The wait in seconds for the trip at the picked stop, shown above the sheet; null hides it. */
    @Override
    public void onCountChanged(Integer count) {
        findViewById(R.id.addressBox).setVisibility(count == null ? View.GONE : View.VISIBLE);
        if (count != null) {
            int minutes = (int) Math.ceil(count / 60.0);
            getBinding2().boxAddressText.setText(minutes >= 60 ? getString(R.string.route_time_hours)
                    : minutes <= 1 ? getString(R.string.route_time_one) : getString(R.string.route_time_multiple, minutes));
        }
    }

    /** A stop of the trip was picked in its list. */
    @Override
    public void onLocation(MapLocation location) {
        Map map = this.map;
        if (map != null) {
            map.setLocation(location, true);
        }
    }

    /** A stop that the base map draws was tapped: the map search gives its id, then its trips open (UiCallback 1). */
    @Override
    public void onFeatureClick(java.util.Map<String, Object> properties) {
        Object name = properties.get("name");
        if (pendingStart || name == null) {
            return;
        }
        pendingStart = true;
        disposables2.add(syneraRepository.mapSearch(name.toString())
                .subscribe(new CallbackAdapter(24, new UiCallback(1, properties, this)), new CallbackAdapter(25, new MainActionHandler(this, 10))));
    }

    /** A trip passing a stop was picked: shows the trip. */
    @Override
    public void showNearbyItem(NearViewModel nearbyVM, int tag, String title, Drawable iconDrawable) {
        resetTagButtons();
        hideNearbyPins();
        removePinsByTag("gps");
        getBinding2().titleText.setText(title);
        getBinding2().iconImage.setImageDrawable(iconDrawable);
        prepareFragment();
        TripMapFragment2 fragment = new TripMapFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("tripId", tag);
        // The stop it was picked at: its wait for the trip, and its pin marked.
        bundle.putInt("selectedStop", nearbyVM.getId());
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /** A stop was picked: shows the trips passing it. */
    @Override
    public void showNearbyDetail(NearViewModel nearbyVM) {
        NearbyDetailFragment fragment = new NearbyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", nearbyVM.getName());
        bundle.putString("iconUrl", nearbyVM.getFullUrl());
        if (nearbyVM.getLocation() != null) {
            bundle.putDouble("lat", nearbyVM.getLocation().getLat());
            bundle.putDouble("lon", nearbyVM.getLocation().getLon());
        }
        bundle.putParcelable("nearViewModel", nearbyVM);
        fragment.setArguments(bundle);
        prepareFragment();
        openFragment(fragment);
    }

    /** Titles the sheet and marks the shown spot with its selected-pin image. */
    @Override
    public void setMapTitle(String title, String iconUrl, String mapUrl, Double lat, Double lon) {
        getBinding2().titleText.setText(title);
        removePinsByTag("highlight");
        if (mapUrl != null && lat != null && lon != null) {
            disposables2.add(Single.just(this)
                    .map(new CallbackAdapter(15, new MarkerPinFactory(lon, lat, mapUrl, false)))
                    .subscribeOn(Schedulers.io())
                    .subscribe(pin -> getViewModel().selectedTag.postValue(pin), new ResultCallback(0, new ResponseMapper(27))));
        }
    }

    /** Shows the live vehicles of the trips passing a stop. */
    @Override
    public void showPassingTrips(List list) {
        removePinsByTag("gps");
        Map map = this.map;
        if (map == null) {
            return;
        }
        for (Object item : list) {
            Pin pin = ((TripPin) item).createPin(this);
            pin.setTag("gps");
            map.pushPin(pin);
        }
    }

    // ---- map listeners ----

    @Override
    public void onMapStatusUpdated(MapLocation location, int zoom, float rotate, String source, boolean userAction) {
        // A user move stops the screen from following the position.
        if (userAction && "move location".equals(source)) {
            mapMoved = true;
        }
    }

    @Override
    public void preZoom(int zoom) {
    }

    @Override
    public void postZoom(int zoom) {
        // The zoom buttons keep stepping while they are held.
        Map map = this.map;
        if (map == null) {
            return;
        }
        if (zoomingIn && map.canZoomIn()) {
            map.setZoom(map.getZoom() + 1, true);
        }
        if (zoomingOut && map.canZoomOut()) {
            map.setZoom(map.getZoom() - 1, true);
        }
    }

    @Override
    public void onScale(float scale) {
    }

    @Override
    public void finishZoomAnimation(int zoom) {
    }
}
