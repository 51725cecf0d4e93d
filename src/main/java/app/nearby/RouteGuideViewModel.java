package app.nearby;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import base.BaseViewModel;
import app.ui.binding.LocaleChecker;
import locale.LanguageManager;
import mapoverlay.StopPin;
import th.go.pridarix.namtang.MainApplication;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

/**
 * Holds the state of the route guide screen. buildGuideList turns selectedRoute into list rows and
 * map pins.
 */
public final class RouteGuideViewModel extends BaseViewModel {
    public final ArrayList taxiIndices = new ArrayList();
    public final MainRepository repository;
    public final MutableLiveData waitingTimes = new MutableLiveData();
    public final MutableLiveData mapPins = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    public final MediatorLiveData guideItems = new MediatorLiveData();
    public final MutableLiveData expanded = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData startLocation = new MutableLiveData();
    public final MutableLiveData destination = new MutableLiveData();
    public final MutableLiveData routeStatus = new MutableLiveData();
    public final MediatorLiveData combined = new MediatorLiveData();
    public final MutableLiveData source = new MutableLiveData();
    public final MutableLiveData mapVisible = new MutableLiveData();
    public final MediatorLiveData currentItems = new MediatorLiveData();
    public final MutableLiveData showDetails = new MutableLiveData();
    public final MutableLiveData detailsPending = new MutableLiveData();
    public final MutableLiveData loadingRoute = new MutableLiveData();
    public final MutableLiveData active = new MutableLiveData();
    public final MutableLiveData selectedRoute = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData startText = new MutableLiveData();
    public final MutableLiveData endText = new MutableLiveData();
    public final MutableLiveData refreshing = new MutableLiveData();
    public HashMap stopIndexMap = new HashMap();

    /**
     * Gives every flag a starting value, so observers see a defined state before any route is
     * selected.
     */
    public RouteGuideViewModel(MainRepository mainRepository) {
        m5.j_2.g(mainRepository, "mainRepository");
        this.repository = mainRepository;
        this.loading.l(false);
        this.expanded.l(true);
        this.active.l(true);
        this.combined.addSource(this.source, new ObserverWrapper(new RoutePathLoader(this, 0), 0));
        this.mapVisible.l(true);
        this.showDetails.l(false);
        this.startText.l("");
        this.endText.l("");
        this.refreshing.l(false);
        this.taxiIndices.clear();
    }

    /**
     * Rebuilds the rows and pins from selectedRoute and publishes both. The rows run in this
     * order: route header, start, an optional opening walk, one row per guide entry with
     * consecutive taxi legs merged, an optional closing walk, then destination. With no selected
     * route, both published lists are empty.
     */
    public final void buildGuideList() {
        this.stopIndexMap = new HashMap();
        ArrayList items = new ArrayList();
        ArrayList pins = new ArrayList();
        GuideItemViewModel route = (GuideItemViewModel) this.selectedRoute.getValue();
        if (route != null) {
            route.setArrow(false);
            items.add(route);
            // The distance is rounded up to whole meters, so 12.2 becomes 13. Only exactly 1 uses
            // the singular "meter".
            int startWalk = (int) Math.ceil(route.getFDistance());
            MainApplication.INSTANCE.getClass();
            String title;
            if (LocaleChecker.isCurrentLanguage("th")) {
                title = "ตำแหน่งเริ่มต้น";
            } else {
                title = "Starting Location";
            }
            Location location = (Location) this.startLocation.getValue();
            items.add(new StopViewModel(null, 0, title, "2131231069", location, null, null, false, 0));
            List<GuideInstruction> guideList = route.getGuideList();
            m5.j_2.d(guideList);
            // No opening walk row is added when this guide entry is a taxi leg.
            if (!m5.j_2.b(((GuideInstruction) a5.k_2.Q0(guideList)).getUseTaxi(), Boolean.TRUE)) {
                String stringTh = "เดิน " + startWalk + " เมตร";
                String stringEn = "Walk " + startWalk + " meter" + (startWalk == 1 ? "" : "s");
                m5.j_2.g(stringTh, "stringTh");
                m5.j_2.g(stringEn, "stringEn");
                String walkText = !LocaleChecker.isCurrentLanguage("th") ? stringEn : stringTh;
                items.add(new StopDetailViewModel(1, walkText));
            }
            Iterable<GuideInstruction> guideList2 = route.getGuideList();
            m5.j_2.d(guideList2);
            Iterator<GuideInstruction> iterator = guideList2.iterator();
            int index = 0;
            int taxiSeconds = 0;
            int taxiMeters = 0;
            // index is the position of instruction in the guide list. taxiSeconds and taxiMeters
            // carry running totals across consecutive taxi legs until one row is emitted.
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                GuideInstruction instruction = iterator.next();
                Number tripId = instruction.getTripId();
                // An entry with a trip id is treated as a transit leg. This check comes before the
                // stopId check.
                if (tripId != null) {
                    int intValue = tripId.intValue();
                    String lineText;
                    String stringEn;
                    if (instruction.getTripHeadsign() != null) {
                        lineText = "สาย " + instruction.getInstructionText() + " ไป " + instruction.getTripHeadsign();
                        stringEn = "Line " + instruction.getInstructionText() + " to " + instruction.getTripHeadsign();
                        m5.j_2.g(lineText, "stringTh");
                        m5.j_2.g(stringEn, "stringEn");
                        MainApplication.INSTANCE.getClass();
                        if (!LocaleChecker.isCurrentLanguage("th")) {
                            lineText = stringEn;
                        }
                    } else {
                        lineText = "สาย " + instruction.getInstructionText();
                        stringEn = "Line " + instruction.getInstructionText();
                        m5.j_2.g(lineText, "stringTh");
                        m5.j_2.g(stringEn, "stringEn");
                        MainApplication.INSTANCE.getClass();
                        if (!LocaleChecker.isCurrentLanguage("th")) {
                            lineText = stringEn;
                        }
                    }
                    Number interval = instruction.getInterval();
                    if (interval != null) {
                        // The interval is rounded up to whole minutes, so 90 gives 2. A value of 0
                        // adds no minutes suffix.
                        int minutes = (int) Math.ceil(interval.intValue() / 60.0d);
                        if (minutes > 0) {
                            String minutesText = " " + minutes + " นาที";
                            String minutesEn = " " + minutes + " min.";
                            m5.j_2.g(minutesText, "stringTh");
                            m5.j_2.g(minutesEn, "stringEn");
                            if (!m5.j_2.b(LanguageManager.getInstance().getLanguage(), "th")) {
                                minutesText = minutesEn;
                            }
                            lineText = lineText.concat(minutesText);
                        }
                    }
                    Integer tripIdValue = Integer.valueOf(intValue);
                    List<GuideInstruction> guideList3 = route.getGuideList();
                    m5.j_2.d(guideList3);
                    // A transit leg reads the entries on both sides of it. It must never be the
                    // first or the last entry, or get throws IndexOutOfBoundsException.
                    Integer stopId = guideList3.get(index - 1).getStopId();
                    List<GuideInstruction> guideList4 = route.getGuideList();
                    m5.j_2.d(guideList4);
                    Integer nextStopId = guideList4.get(nextIndex).getStopId();
                    Integer stopCount = instruction.getStopCount();
                    String instructionText = instruction.getInstructionText();
                    List<GuideInstruction> guideList5 = route.getGuideList();
                    m5.j_2.d(guideList5);
                    String stopIconUrlExtra = guideList5.get(nextIndex).getStopIconUrlExtra();
                    String routeColor = instruction.getRouteColor();
                    String tripHeadsign = instruction.getTripHeadsign();
                    List<GuideInstruction> guideList6 = route.getGuideList();
                    m5.j_2.d(guideList6);
                    String nextInstructionText = guideList6.get(nextIndex).getInstructionText();
                    Integer tripInterval = instruction.getInterval();
                    items.add(new StopDetailViewModel(0, lineText, tripIdValue, stopId, nextStopId, stopCount, instructionText, stopIconUrlExtra, routeColor, tripHeadsign, nextInstructionText, tripInterval, null, 12288));
                    // index must advance here, because continue skips the increment at the end of
                    // the loop.
                    index = nextIndex;
                    continue;
                }
                Number stopId = instruction.getStopId();
                // Only stop entries add a map pin. Entries with neither a trip id nor a stop id
                // are walk or taxi legs.
                if (stopId != null) {
                    Integer stopIdValue = Integer.valueOf(stopId.intValue());
                    String instructionText = instruction.getInstructionText();
                    m5.j_2.d(instructionText);
                    String iconUrl = "https://transit-api.example/" + instruction.getStopIconUrlHD();
                    Location stopLocation = instruction.getStopLocation();
                    m5.j_2.d(stopLocation);
                    Integer interval = instruction.getInterval();
                    // A stop at index 0 reads the entry after it, so a guide list holding only
                    // that stop fails on get(1).
                    List<GuideInstruction> guideList7 = route.getGuideList();
                    m5.j_2.d(guideList7);
                    // colour of the neighbouring leg: the next one for the first entry, otherwise the previous one
                    String routeColor = guideList7.get(index + (index == 0 ? 1 : -1)).getRouteColor();
                    items.add(new StopViewModel(stopIdValue, instructionText, iconUrl, stopLocation, interval, routeColor));
                    pins.add(new StopPin(instruction.getStopLocation().getLat(), instruction.getStopLocation().getLon(), instruction.getStopPinImageUrlHD()));
                } else {
                    // The index of every walk entry and every taxi entry is recorded here, not
                    // only taxi ones.
                    this.taxiIndices.add(Integer.valueOf(index));
                    if (m5.j_2.b(instruction.getUseTaxi(), Boolean.TRUE)) {
                        Integer interval = instruction.getInterval();
                        // A missing interval or distance adds 0 to the running totals.
                        taxiSeconds += interval != null ? interval.intValue() : 0;
                        Integer instructionDistance = instruction.getInstructionDistance();
                        taxiMeters += instructionDistance != null ? instructionDistance.intValue() : 0;
                        List<GuideInstruction> guideList8 = route.getGuideList();
                        m5.j_2.d(guideList8);
                        // consecutive taxi legs are summed up and shown as a single entry
                        boolean nextIsTaxi = false;
                        if (nextIndex <= a5.l_2.z0(guideList8)) {
                            List<GuideInstruction> guideList9 = route.getGuideList();
                            m5.j_2.d(guideList9);
                            nextIsTaxi = m5.j_2.b(guideList9.get(nextIndex).getUseTaxi(), Boolean.TRUE);
                        }
                        // A taxi run ends when the next entry is not a taxi leg or the bound check
                        // fails. Its totals then become one row.
                        if (!nextIsTaxi) {
                            // Legs of 300 s and 150 s give ceil(7.5) = 8 min.
                            int minutes = (int) Math.ceil(taxiSeconds / 60.0d);
                            String distance;
                            // one decimal below 100 km, whole kilometres above
                            if (taxiMeters < 100000) {
                                // The distance is rounded up to 0.1 km, so 2345 m gives
                                // ceil(23.45) = 24, shown as 2.4. 123456 m takes the other branch
                                // and shows 124.
                                distance = String.valueOf(((int) Math.ceil(taxiMeters / 100.0d)) / 10.0d);
                            } else {
                                distance = String.valueOf((int) Math.ceil(taxiMeters / 1000.0d));
                            }
                            String taxiText = "ขึ้นแท็กซี่/อื่นๆ " + minutes + " นาที (" + distance + " กม.)";
                            String stringEn = "Take a taxi/Others " + minutes + " min. (" + distance + " km.)";
                            m5.j_2.g(taxiText, "stringTh");
                            m5.j_2.g(stringEn, "stringEn");
                            MainApplication.INSTANCE.getClass();
                            if (!LocaleChecker.isCurrentLanguage("th")) {
                                taxiText = stringEn;
                            }
                            items.add(new StopDetailViewModel(2, taxiText));
                            // The totals are reset so that the next taxi run starts from zero.
                            taxiSeconds = 0;
                            taxiMeters = 0;
                        }
                    } else {
                        // Minutes are rounded up, so 61 s gives 2. A null interval, or one that
                        // rounds to 0 or less, leaves only the turn and instruction text.
                        String walkText = instruction.getTurnText() + " " + instruction.getInstructionText();
                        Number interval = instruction.getInterval();
                        if (interval != null) {
                            int minutes = (int) Math.ceil(interval.intValue() / 60.0d);
                            if (minutes > 0) {
                                String minutesText = " " + minutes + " นาที";
                                String minutesEn = " " + minutes + " min.";
                                m5.j_2.g(minutesText, "stringTh");
                                m5.j_2.g(minutesEn, "stringEn");
                                MainApplication.INSTANCE.getClass();
                                if (!LocaleChecker.isCurrentLanguage("th")) {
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
            // This uses the same rounding and singular rule as the opening walk. It is skipped
            // when this guide entry is a taxi leg.
            int endWalk = (int) Math.ceil(route.getTDistance());
            List<GuideInstruction> guideList10 = route.getGuideList();
            m5.j_2.d(guideList10);
            if (!m5.j_2.b(((GuideInstruction) a5.k_2.Y0(guideList10)).getUseTaxi(), Boolean.TRUE)) {
                String stringTh = "เดิน " + endWalk + " เมตร";
                String stringEn = "Walk " + endWalk + " meter" + (endWalk == 1 ? "" : "s");
                m5.j_2.g(stringTh, "stringTh");
                m5.j_2.g(stringEn, "stringEn");
                MainApplication.INSTANCE.getClass();
                String walkText = !LocaleChecker.isCurrentLanguage("th") ? stringEn : stringTh;
                items.add(new StopDetailViewModel(1, walkText));
            }
            MainApplication.INSTANCE.getClass();
            if (LocaleChecker.isCurrentLanguage("th")) {
                title = "ถึงจุดหมาย";
            } else {
                title = "Destination";
            }
            Location location2 = (Location) this.destination.getValue();
            items.add(new StopViewModel(null, 2, title, "2131230983", location2, null, null, false, 0));
        }
        // Both lists are published even when empty, which replaces any earlier rows and pins.
        this.guideItems.l(items);
        this.mapPins.l(pins);
    }

    // true when the entry right after the matching stop is a detail row
    public final boolean hasDetailAfter(StopViewModel stopViewModel) {
        // Only the first StopViewModel with a matching id counts. nextIndex grows before each
        // fetch, so after the loop it points just past that match. A null list, no match, or a
        // match in the last position all return false.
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
            } while (!(item instanceof StopViewModel) || !m5.j_2.b(((StopViewModel) item).id, stopViewModel.id));
            if (nextIndex < list.size() && list.get(nextIndex) instanceof StopDetailViewModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value counts as false, so the first toggle sets true.
     */
    public final void toggleDetails() {
        MutableLiveData mutableLiveData = this.showDetails;
        Boolean bool = (Boolean) mutableLiveData.getValue();
        mutableLiveData.l(Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
    }
}
