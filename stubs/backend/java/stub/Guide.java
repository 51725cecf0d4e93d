package stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.BackendStub.obj;
import static stub.StubData.dist;

/**
 * Route guides for front/guide: walk to a stop near the start, ride one line (or two, changing at
 * one stop or at two stops a short walk apart), walk from a stop near the finish. Each guide comes
 * with its legs as polylines, which front/path gives back by the guide's id.
 */
final class Guide {

    static final double WALK_SPEED = 1.2;      // metres a second
    static final double MAX_CHANGE_WALK = 500; // metres between two stops to change lines on foot
    static final int MAX_GUIDES = 5;

    /**
     * What front/guide asks for: t0 is the departure in seconds since midnight, Bangkok time; modes
     * the trip types allowed; walkChange (walk=1) lets one change lines by walking between stops.
     */
    record Ask(double startLat, double startLon, double finishLat, double finishLon, double t0, String sort,
               Set<String> modes, boolean walkChange, boolean wheelchair, int maxWalk, String locale) {}

    record Ride(StubData.Line line, int from, int to) {}

    /** A worked-out guide: the GuideData JSON (id not yet set), its legs, and the figures sorted on. */
    record Found(JsonObject json, List<List<double[]>> legs, String lines, double interval, double fee,
                 double distance, double walk, int changes) {}

    private final StubData d;

    Guide(StubData d) {
        this.d = d;
    }

    /** The best guides for the ask, one per sequence of lines, best first. */
    List<Found> find(Ask a) {
        List<StubData.Line> lines = d.lines.stream()
                .filter(l -> a.modes.contains(l.type()) && (!a.wheelchair || l.wheelchair())).toList();
        Map<String, Found> best = new HashMap<>();
        Comparator<Found> order = order(a.sort);
        for (StubData.Line l1 : lines) {
            for (int i = 0; i < l1.stops().size() - 1; i++) {
                StubData.Stop board = d.stop(l1.stops().get(i));
                if (dist(a.startLat, a.startLon, board.lat(), board.lon()) > a.maxWalk) continue;
                for (int k = i + 1; k < l1.stops().size(); k++) {
                    StubData.Stop off = d.stop(l1.stops().get(k));
                    if (dist(off.lat(), off.lon(), a.finishLat, a.finishLon) <= a.maxWalk) {
                        keep(best, order, work(a, List.of(new Ride(l1, i, k))));
                        continue;  // no change of line where one could walk to the finish
                    }
                    for (StubData.Line l2 : lines) {
                        if (l2.tripId() == l1.tripId() || l2.shortName().equals(l1.shortName())) continue;
                        for (int m = 0; m < l2.stops().size() - 1; m++) {
                            StubData.Stop change = d.stop(l2.stops().get(m));
                            double walk = dist(off, change);
                            if (change.id() != off.id() && (!a.walkChange || walk > Math.min(MAX_CHANGE_WALK, a.maxWalk))
                                    || dist(a.startLat, a.startLon, change.lat(), change.lon()) <= a.maxWalk)
                                continue;  // too far to change, or one could walk there from the start
                            for (int j = m + 1; j < l2.stops().size(); j++) {
                                StubData.Stop last = d.stop(l2.stops().get(j));
                                if (dist(last.lat(), last.lon(), a.finishLat, a.finishLon) <= a.maxWalk)
                                    keep(best, order, work(a, List.of(new Ride(l1, i, k), new Ride(l2, m, j))));
                            }
                        }
                    }
                }
            }
        }
        return best.values().stream().sorted(order).limit(MAX_GUIDES).toList();
    }

    private static void keep(Map<String, Found> best, Comparator<Found> order, Found f) {
        best.merge(f.lines, f, (x, y) -> order.compare(x, y) <= 0 ? x : y);
    }

    /** sort: time, price, distance, or best (time, with a change or a long walk counting against). */
    private static Comparator<Found> order(String sort) {
        Comparator<Found> byTime = Comparator.comparingDouble(Found::interval);
        return switch (sort) {
            case "time" -> byTime;
            case "price" -> Comparator.comparingDouble(Found::fee).thenComparing(byTime);
            case "distance" -> Comparator.comparingDouble(Found::distance).thenComparing(byTime);
            default -> Comparator.comparingDouble(f -> f.interval + 300 * f.changes + f.walk / WALK_SPEED / 2);
        };
    }

    /** Follows the rides from the start time: walks, waits from the timetable, rides, fares. */
    private Found work(Ask a, List<Ride> rides) {
        String loc = a.locale;
        List<JsonObject> steps = new ArrayList<>();
        List<List<double[]>> legs = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        StubData.Stop first = d.stop(rides.get(0).line.stops().get(rides.get(0).from));
        double walkIn = dist(a.startLat, a.startLon, first.lat(), first.lon());
        double t = a.t0 + walkIn / WALK_SPEED, walk = walkIn, distance = walkIn, fee = 0;
        legs.add(List.of(new double[]{a.startLat, a.startLon}, new double[]{first.lat(), first.lon()}));
        StubData.Stop prev = null;
        for (Ride r : rides) {
            StubData.Line l = r.line;
            StubData.Stop board = d.stop(l.stops().get(r.from)), off = d.stop(l.stops().get(r.to));
            if (prev != null && prev.id() != board.id()) {
                double w = dist(prev, board);
                steps.add(obj("text", ("en".equals(loc) ? "to " : "ไปยัง ") + board.name().in(loc),
                        "turnText", "en".equals(loc) ? "Walk" : "เดิน", "distance", Math.round(w),
                        "interval", Math.round(w / WALK_SPEED), "useTaxi", false, "useColorAsBg", false));
                legs.add(List.of(new double[]{prev.lat(), prev.lon()}, new double[]{board.lat(), board.lon()}));
                t += w / WALK_SPEED;
                walk += w;
                distance += w;
            }
            if (prev == null || prev.id() != board.id()) steps.add(stopStep(board, l, loc));
            double wait = StubData.nextArrival(l, r.from, t) - t;
            int[] times = StubData.offsets(l);
            int ride = times[r.to] - times[r.from];
            double rideDistance = 0;
            for (int k = r.from; k < r.to; k++) rideDistance += dist(d.stop(l.stops().get(k)), d.stop(l.stops().get(k + 1)));
            double rideFee = StubData.fare(l, r.to - r.from);
            steps.add(obj("text", l.shortName().in(loc), "distance", Math.round(rideDistance), "interval", ride,
                    "useTaxi", false, "tripId", l.tripId(), "tripAirCondition", l.airCondition(),
                    "stopCount", r.to - r.from, "routeColor", l.color(), "tripHeadsign", d.headsign(l).in(loc),
                    "fee", rideFee, "waitTime", Math.round(wait), "stopIconUrl", BackendStub.icon("trip_icon", l.type(), false),
                    "stopIconUrlHD", BackendStub.icon("trip_icon", l.type(), true), "useColorAsBg", false));
            steps.add(stopStep(off, l, loc));
            legs.add(d.subPath(l, r.from, r.to));
            t += wait + ride;
            distance += rideDistance;
            fee += rideFee;
            names.append(names.length() == 0 ? "" : ">").append(l.tripId());
            prev = off;
        }
        double walkOut = dist(prev.lat(), prev.lon(), a.finishLat, a.finishLon);
        legs.add(List.of(new double[]{prev.lat(), prev.lon()}, new double[]{a.finishLat, a.finishLon}));
        t += walkOut / WALK_SPEED;
        walk += walkOut;
        distance += walkOut;
        double interval = t - a.t0;
        // The whole guide's interval in minutes, as the app reads it (its steps' in seconds).
        JsonObject json = obj("fdistance", Math.round(walkIn * 10) / 10.0, "tdistance", Math.round(walkOut * 10) / 10.0,
                "distance", Math.round(distance), "interval", (int) Math.ceil(interval / 60), "fee", fee, "guide", steps);
        return new Found(json, legs, names.toString(), interval, fee, distance, walk, rides.size() - 1);
    }

    private static JsonObject stopStep(StubData.Stop s, StubData.Line l, String loc) {
        return obj("text", s.name().in(loc), "stopId", s.id(), "stopLocation", BackendStub.location(s.lat(), s.lon()),
                "stopIconUrl", BackendStub.icon("stop_icon", s.type(), false),
                "stopIconUrlHD", BackendStub.icon("stop_icon", s.type(), true),
                "stopIconUrlExtra", BackendStub.icon("trip_icon", l.type(), false),
                "stopPinImageUrl", BackendStub.icon("pin", s.type(), false),
                "stopPinImageUrlHD", BackendStub.icon("pin", s.type(), true),
                "routeColor", l.color(), "useColorAsBg", false);
    }
}
