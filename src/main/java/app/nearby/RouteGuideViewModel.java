/*
 * Holds the LiveData state for a route guide screen and turns the selected route into display
 * rows. buildGuideList reads selectedRoute, startLocation and destination and walks the route's
 * guide instructions once. It publishes rows to guideItems and stop markers to mapPins, and
 * refills taxiIndices along the way. loadTripDetail requests one trip's stops through the
 * repository on the io scheduler, while hasDetailAfter searches currentItems. The constructor
 * seeds the flags and links source into combined. Methods that call setValue must run on the main
 * thread, as LiveData requires.
 */
package app.nearby;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.adapters.FunctionAdapter;
import app.base.BaseViewModel;
import app.functional.ResponseMapper;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.binding.LocaleChecker;
import com.synera.api.Line;
import com.synera.api.type.MapLocation;
import locale.LanguageManager;
import mapoverlay.StopPin;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class RouteGuideViewModel extends BaseViewModel {
    /**
     * Positions in the route's guide list of every entry with neither a trip id nor a stop id,
     * taxi and walking legs alike. Rebuilt from scratch by buildGuideList.
     */
    public final ArrayList<Integer> taxiIndices = new ArrayList<>();
    public final MainRepository repository;
    public final MutableLiveData<StopViewModel> waitingTimes = new MutableLiveData<>();
    /**
     * StopPin markers, one per stop entry of the selected route, in guide order. Set together with
     * guideItems.
     */
    public final MutableLiveData mapPins = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    /**
     * Output of buildGuideList: the full row list, which is empty when no route is selected.
     */
    public final MediatorLiveData guideItems = new MediatorLiveData();
    public final MutableLiveData expanded = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    /**
     * Locations placed on the opening and closing rows. They are read at build time, so they must
     * be set before buildGuideList runs.
     */
    public final MutableLiveData<Location> startLocation = new MutableLiveData<>();
    public final MutableLiveData<Location> destination = new MutableLiveData<>();
    public final MutableLiveData<MapLocation> routeStatus = new MutableLiveData<>();
    public final MediatorLiveData<List<Line>> combined = new MediatorLiveData<>();
    public final MutableLiveData<String> source = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mapVisible = new MutableLiveData<>();
    /**
     * The row list searched by hasDetailAfter. Nothing in this class assigns it.
     */
    public final MediatorLiveData<List<BaseListViewModel>> currentItems = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> showDetails = new MutableLiveData<>();
    public final MutableLiveData detailsPending = new MutableLiveData();
    public final MutableLiveData loadingRoute = new MutableLiveData();
    public final MutableLiveData active = new MutableLiveData();
    /**
     * Input to buildGuideList; a null value yields empty row and pin lists.
     */
    public final MutableLiveData<GuideItemViewModel> selectedRoute = new MutableLiveData<>();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData startText = new MutableLiveData();
    public final MutableLiveData endText = new MutableLiveData();
    public final MutableLiveData refreshing = new MutableLiveData();
    /**
     * Replaced by a fresh empty map on every buildGuideList call, which drops any trip stop lists
     * stored earlier.
     */
    public HashMap stopIndexMap = new HashMap();
    /** Cleared when the destination's stop-alert dialog goes away (GuideFragment). */
    public final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    public RouteGuideViewModel(MainRepository mainRepository) {
        // Fails fast on a null repository before any field uses it.
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
        // Starting state: not loading, expanded, active, map shown, details hidden, empty endpoint
        // texts, not refreshing.
        this.loading.setValue(false);
        this.expanded.setValue(true);
        this.active.setValue(true);
        // MediatorLiveData observes source only while combined itself has an active observer, so
        // changes of source reach the wrapped RoutePathLoader only then.
        this.combined.addSource(this.source, new ObserverWrapper(new RoutePathLoader(this, 0), 0));
        this.mapVisible.setValue(true);
        this.showDetails.setValue(false);
        this.startText.setValue("");
        this.endText.setValue("");
        this.refreshing.setValue(false);
        this.taxiIndices.clear();
    }

    /**
     * Emits rows in this order: the route header with its arrow turned off, a starting-location
     * row, an optional walk, rows for the guide instructions, an optional final walk and a
     * destination row. guideList must be non-null and non-empty, since first and last throw on an
     * empty list.
     */
    public final void buildGuideList() {
        this.stopIndexMap = new HashMap();
        this.taxiIndices.clear();
        ArrayList items = new ArrayList();
        ArrayList pins = new ArrayList();
        GuideItemViewModel route = (GuideItemViewModel) this.selectedRoute.getValue();
        if (route != null) {
            route.setArrow(false);
            items.add(route);
            // Walking distance to the first entry in whole metres, rounded up. For example, 12.3
            // becomes 13 and is shown as "Walk 13 meters"; exactly 1 gives the singular "meter".
            int startWalk = (int) Math.ceil(route.getFDistance());
            String title;
            if (LocaleChecker.isLanguage("th")) {
                title = "ตำแหน่งเริ่มต้น";
            } else {
                title = "Starting Location";
            }
            Location location = (Location) this.startLocation.getValue();
            items.add(new StopViewModel(null, 0, title, "2131231069", location, null, null, false, 0));
            List<GuideInstruction> guideList = route.getGuideList();
            Intrinsics.checkNotNull(guideList);
            // The opening walk row is left out when the first entry is a taxi leg. A null useTaxi
            // counts as not a taxi.
            if (!Intrinsics.areEqual(((GuideInstruction) CollectionsKt.first(guideList)).getUseTaxi(), Boolean.TRUE)) {
                String stringTh = "เดิน " + startWalk + " เมตร";
                String stringEn = "Walk " + startWalk + " meter" + (startWalk == 1 ? "" : "s");
                Intrinsics.checkNotNullParameter(stringTh, "stringTh");
                Intrinsics.checkNotNullParameter(stringEn, "stringEn");
                String walkText = !LocaleChecker.isLanguage("th") ? stringEn : stringTh;
                items.add(new StopDetailViewModel(1, walkText));
            }
            Iterable<GuideInstruction> guideList2 = route.getGuideList();
            Intrinsics.checkNotNull(guideList2);
            Iterator<GuideInstruction> iterator = guideList2.iterator();
            // index always equals the position of the current instruction, since every branch
            // advances it to nextIndex. The two counters carry a running taxi total across passes.
            int index = 0;
            int taxiSeconds = 0;
            int taxiMeters = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                GuideInstruction instruction = iterator.next();
                Number tripId = instruction.getTripId();
                // An entry with a trip id is a ride on a line and gets one type-0 row; the stop
                // and taxi/walk branches below are skipped for it.
                if (tripId != null) {
                    int intValue = tripId.intValue();
                    String lineText;
                    String stringEn;
                    if (instruction.getTripHeadsign() != null) {
                        lineText = "สาย " + instruction.getInstructionText() + " ไป " + instruction.getTripHeadsign();
                        stringEn = "Line " + instruction.getInstructionText() + " to " + instruction.getTripHeadsign();
                        Intrinsics.checkNotNullParameter(lineText, "stringTh");
                        Intrinsics.checkNotNullParameter(stringEn, "stringEn");
                        if (!LocaleChecker.isLanguage("th")) {
                            lineText = stringEn;
                        }
                    } else {
                        lineText = "สาย " + instruction.getInstructionText();
                        stringEn = "Line " + instruction.getInstructionText();
                        Intrinsics.checkNotNullParameter(lineText, "stringTh");
                        Intrinsics.checkNotNullParameter(stringEn, "stringEn");
                        if (!LocaleChecker.isLanguage("th")) {
                            lineText = stringEn;
                        }
                    }
                    Number interval = instruction.getInterval();
                    if (interval != null) {
                        // The interval is in seconds and is rounded up to minutes: 90 becomes 2
                        // and adds " 2 min.", while 0 gives 0 and adds no suffix.
                        int minutes = (int) Math.ceil(interval.intValue() / 60.0d);
                        if (minutes > 0) {
                            String minutesText = " " + minutes + " นาที";
                            String minutesEn = " " + minutes + " min.";
                            Intrinsics.checkNotNullParameter(minutesText, "stringTh");
                            Intrinsics.checkNotNullParameter(minutesEn, "stringEn");
                            if (!Intrinsics.areEqual(LanguageManager.getInstance().getLanguage(), "th")) {
                                minutesText = minutesEn;
                            }
                            lineText = lineText.concat(minutesText);
                        }
                    }
                    Integer tripIdValue = Integer.valueOf(intValue);
                    List<GuideInstruction> guideList3 = route.getGuideList();
                    Intrinsics.checkNotNull(guideList3);
                    // Reads the entries on both sides of the ride, so a trip entry needs one entry
                    // before it and one after it. At position 0 or at the end of the list, get
                    // throws IndexOutOfBoundsException.
                    Integer stopId = guideList3.get(index - 1).getStopId();
                    List<GuideInstruction> guideList4 = route.getGuideList();
                    Intrinsics.checkNotNull(guideList4);
                    Integer nextStopId = guideList4.get(nextIndex).getStopId();
                    Integer stopCount = instruction.getStopCount();
                    String instructionText = instruction.getInstructionText();
                    List<GuideInstruction> guideList5 = route.getGuideList();
                    Intrinsics.checkNotNull(guideList5);
                    String stopIconUrlExtra = guideList5.get(nextIndex).getStopIconUrlExtra();
                    String routeColor = instruction.getRouteColor();
                    String tripHeadsign = instruction.getTripHeadsign();
                    List<GuideInstruction> guideList6 = route.getGuideList();
                    Intrinsics.checkNotNull(guideList6);
                    String nextInstructionText = guideList6.get(nextIndex).getInstructionText();
                    Integer tripInterval = instruction.getInterval();
                    items.add(new StopDetailViewModel(0, lineText, tripIdValue, stopId, nextStopId, stopCount, instructionText, stopIconUrlExtra, routeColor, tripHeadsign, nextInstructionText, tripInterval, null));
                    index = nextIndex;
                    continue;
                }
                // A stop entry becomes a stop row plus a map pin. The pin uses the stop's own
                // coordinates and its HD pin image.
                Number stopId = instruction.getStopId();
                if (stopId != null) {
                    Integer stopIdValue = Integer.valueOf(stopId.intValue());
                    String instructionText = instruction.getInstructionText();
                    Intrinsics.checkNotNull(instructionText);
                    // The HD icon path is appended to a fixed base address.
                    String iconUrl = "https://transit-api.example/" + instruction.getStopIconUrlHD();
                    Location stopLocation = instruction.getStopLocation();
                    Intrinsics.checkNotNull(stopLocation);
                    Integer interval = instruction.getInterval();
                    // At index 0 the neighbour read below is entry 1, so a stop that comes first
                    // needs a second entry in the list.
                    List<GuideInstruction> guideList7 = route.getGuideList();
                    Intrinsics.checkNotNull(guideList7);
                    // colour of the neighbouring leg: the next one for the first entry, otherwise the previous one
                    String routeColor = guideList7.get(index + (index == 0 ? 1 : -1)).getRouteColor();
                    items.add(new StopViewModel(stopIdValue, instructionText, iconUrl, stopLocation, interval, routeColor));
                    pins.add(new StopPin(instruction.getStopLocation().getLat(), instruction.getStopLocation().getLon(), instruction.getStopPinImageUrlHD()));
                } else {
                    // Recorded before the taxi check, so walking entries are added to taxiIndices
                    // too.
                    this.taxiIndices.add(Integer.valueOf(index));
                    if (Intrinsics.areEqual(instruction.getUseTaxi(), Boolean.TRUE)) {
                        Integer interval = instruction.getInterval();
                        // A missing interval or distance adds 0 to the running totals.
                        taxiSeconds += interval != null ? interval.intValue() : 0;
                        Integer instructionDistance = instruction.getInstructionDistance();
                        taxiMeters += instructionDistance != null ? instructionDistance.intValue() : 0;
                        List<GuideInstruction> guideList8 = route.getGuideList();
                        Intrinsics.checkNotNull(guideList8);
                        // consecutive taxi legs are summed up and shown as a single entry
                        boolean nextIsTaxi = false;
                        // When the current entry is the last one, nextIsTaxi stays false, so the
                        // accumulated taxi row is emitted.
                        if (nextIndex <= CollectionsKt.getLastIndex(guideList8)) {
                            List<GuideInstruction> guideList9 = route.getGuideList();
                            Intrinsics.checkNotNull(guideList9);
                            nextIsTaxi = Intrinsics.areEqual(guideList9.get(nextIndex).getUseTaxi(), Boolean.TRUE);
                        }
                        if (!nextIsTaxi) {
                            // Example: legs of 300 s/1200 m and 420 s/2600 m in a row sum to 720 s
                            // and 3800 m. That gives 12 minutes and ceil(38.0)/10 = 3.8 km, shown
                            // as "12 min. (3.8 km.)". A total of 3850 m rounds up to 3.9.
                            int minutes = (int) Math.ceil(taxiSeconds / 60.0d);
                            String distance;
                            // one decimal below 100 km, whole kilometres above
                            if (taxiMeters < 100000) {
                                distance = String.valueOf(((int) Math.ceil(taxiMeters / 100.0d)) / 10.0d);
                            } else {
                                // For example, 150000 m gives "150", with no decimal part.
                                distance = String.valueOf((int) Math.ceil(taxiMeters / 1000.0d));
                            }
                            String taxiText = "ขึ้นแท็กซี่/อื่นๆ " + minutes + " นาที (" + distance + " กม.)";
                            String stringEn = "Take a taxi/Others " + minutes + " min. (" + distance + " km.)";
                            Intrinsics.checkNotNullParameter(taxiText, "stringTh");
                            Intrinsics.checkNotNullParameter(stringEn, "stringEn");
                            if (!LocaleChecker.isLanguage("th")) {
                                taxiText = stringEn;
                            }
                            items.add(new StopDetailViewModel(2, taxiText));
                            // The totals restart so that the next run of taxi legs is summed on
                            // its own.
                            taxiSeconds = 0;
                            taxiMeters = 0;
                        }
                    } else {
                        // Walking row text is the turn text followed by the instruction text, plus
                        // a rounded-up minutes suffix when the interval is positive.
                        String walkText = instruction.getTurnText() + " " + instruction.getInstructionText();
                        Number interval = instruction.getInterval();
                        if (interval != null) {
                            int minutes = (int) Math.ceil(interval.intValue() / 60.0d);
                            if (minutes > 0) {
                                String minutesText = " " + minutes + " นาที";
                                String minutesEn = " " + minutes + " min.";
                                Intrinsics.checkNotNullParameter(minutesText, "stringTh");
                                Intrinsics.checkNotNullParameter(minutesEn, "stringEn");
                                if (!LocaleChecker.isLanguage("th")) {
                                    minutesText = minutesEn;
                                }
                                walkText = walkText + minutesText;
                            }
                        }
                        items.add(new StopDetailViewModel(1, walkText));
                    }
                }
                index = nextIndex;
            }
            // Final walk in metres, rounded up like the first one, and left out when the last
            // entry is a taxi leg.
            int endWalk = (int) Math.ceil(route.getTDistance());
            List<GuideInstruction> guideList10 = route.getGuideList();
            Intrinsics.checkNotNull(guideList10);
            if (!Intrinsics.areEqual(((GuideInstruction) CollectionsKt.last(guideList10)).getUseTaxi(), Boolean.TRUE)) {
                String stringTh = "เดิน " + endWalk + " เมตร";
                String stringEn = "Walk " + endWalk + " meter" + (endWalk == 1 ? "" : "s");
                Intrinsics.checkNotNullParameter(stringTh, "stringTh");
                Intrinsics.checkNotNullParameter(stringEn, "stringEn");
                String walkText = !LocaleChecker.isLanguage("th") ? stringEn : stringTh;
                items.add(new StopDetailViewModel(1, walkText));
            }
            if (LocaleChecker.isLanguage("th")) {
                title = "ถึงจุดหมาย";
            } else {
                title = "Destination";
            }
            Location location2 = (Location) this.destination.getValue();
            items.add(new StopViewModel(null, 2, title, "2131230983", location2, null, null, false, 0));
        }
        // Both lists are published even when no route is selected, replacing earlier rows and pins
        // with empty lists.
        this.guideItems.setValue(items);
        this.mapPins.setValue(pins);
    }

    // true when the entry right after the matching stop is a detail row
    public final boolean hasDetailAfter(StopViewModel stopViewModel) {
        // A null list gives false. Stops are matched by id with null-safe equality, so two null
        // ids match, and the first match decides. nextIndex ends one past the match: for [header,
        // stop A, detail, stop B] and stop A it is 2, a detail row, so the result is true.
        List list = (List) this.currentItems.getValue();
        if (list != null) {
            Iterator iterator = list.iterator();
            int nextIndex = 0;
            BaseListViewModel item;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                nextIndex++;
                item = (BaseListViewModel) iterator.next();
            } while (!(item instanceof StopViewModel) || !Intrinsics.areEqual(((StopViewModel) item).getId(), stopViewModel.getId()));
            if (nextIndex < list.size() && list.get(nextIndex) instanceof StopDetailViewModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the stops of one trip of the route; UiCallback 0 marks its first and last stop, stores
     * the list in stopIndexMap under tripId and ends refreshing.
     */
    public final void loadTripDetail(String tripId, String language) {
        // Set through setValue before subscribing, so this method must be called on the main
        // thread.
        this.refreshing.setValue(true);
        // The response is expanded into a stream, flattened, mapped item by item and gathered back
        // into one list. subscribeOn moves the request onto the io scheduler. The Disposable is
        // kept in the inherited disposables, and errors go to the ResponseMapper(3) handler.
        this.disposables.add(this.repository.getTripDetail(tripId, language)
                .flatMapObservable(new FunctionAdapter(1, new ResponseMapper(6)))
                .flatMap(new FunctionAdapter(1, new ResponseMapper(7)))
                .map(new FunctionAdapter(1, new ResponseMapper(8)))
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(new FunctionAdapter(3, new UiCallback(0, this, tripId)), new FunctionAdapter(3, new ResponseMapper(3))));
    }

    public final void toggleDetails() {
        MutableLiveData mutableLiveData = this.showDetails;
        Boolean bool = (Boolean) mutableLiveData.getValue();
        // A null value counts as false, so the first toggle shows the details.
        mutableLiveData.setValue(Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
    }
}
