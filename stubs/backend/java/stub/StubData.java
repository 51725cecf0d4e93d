package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's data, read from stub-data.json on the class path, and the sums it answers from:
 * distances, names in Thai or English, timetables and vehicle positions.
 */
final class StubData {

    static final ZoneId BANGKOK = ZoneId.of("Asia/Bangkok");

    /** A text in Thai and English. */
    record L(String th, String en) {
        String in(String locale) {
            return "en".equals(locale) ? en : th;
        }

        boolean contains(String keyword) {
            String k = keyword.toLowerCase(Locale.ROOT);
            return th.toLowerCase(Locale.ROOT).contains(k) || en.toLowerCase(Locale.ROOT).contains(k);
        }
    }

    record Stop(int id, L name, double lat, double lon, String type) {}

    /** Departures from the first stop every headway minutes from first to last; minutes between stops. */
    record Timetable(String first, String last, int headway, List<Integer> minutes) {}

    record Fare(double base, double perStop, double max) {}

    /** One trip: a line run in one direction. returnTripId, when set, adds the same line run backwards. */
    record Line(int tripId, Integer returnTripId, L shortName, L longName, String type, L subType, String color,
                boolean wheelchair, boolean airCondition, boolean gps, Fare fare, List<Integer> stops,
                Timetable timetable, List<double[]> path) {}

    record Poi(String id, L name, List<String> tags, double lat, double lon, L address, String tel, L hours,
               List<String> images) {}

    record Tag(String name, L detail, boolean button) {}

    record Event(String eid, String type, L title, L description, double lat, double lon, String time) {}

    record News(int id, String title, String teaser, String image, String content, String updated) {}

    record Area(String geocode, double lat, double lon, L province, L district, L subdistrict, L road) {}

    record User(String username, String password) {}

    Map<String, L> types;
    List<Stop> stops;
    List<Line> lines;
    List<Tag> tags;
    List<Poi> pois;
    List<Poi> parking;
    List<Event> events;
    List<News> news;
    List<Area> areas;
    List<User> users;
    JsonObject defaultConfig;

    static StubData load(Gson gson) {
        InputStream in = StubData.class.getResourceAsStream("/stub-data.json");
        if (in == null) throw new IllegalStateException("stub-data.json is not on the class path");
        StubData d = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), StubData.class);
        List<Line> all = new ArrayList<>(d.lines);
        for (Line l : d.lines) {
            if (l.stops.size() < 2 || l.timetable.minutes.size() != l.stops.size() - 1 || l.path.isEmpty())
                throw new IllegalStateException("bad line " + l.tripId);
            l.stops.forEach(d::stop);
            if (l.returnTripId != null) all.add(reversed(l));
        }
        d.lines = all;
        return d;
    }

    private static Line reversed(Line l) {
        List<Integer> stops = new ArrayList<>(l.stops);
        List<Integer> minutes = new ArrayList<>(l.timetable.minutes);
        List<double[]> path = new ArrayList<>(l.path);
        Collections.reverse(stops);
        Collections.reverse(minutes);
        Collections.reverse(path);
        Timetable t = new Timetable(l.timetable.first, l.timetable.last, l.timetable.headway, minutes);
        return new Line(l.returnTripId, null, l.shortName, l.longName, l.type, l.subType, l.color, l.wheelchair,
                l.airCondition, l.gps, l.fare, stops, t, path);
    }

    Stop stop(int id) {
        for (Stop s : stops) if (s.id == id) return s;
        throw new IllegalStateException("no stop " + id);
    }

    Stop findStop(int id) {
        return stops.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    Line findLine(int tripId) {
        return lines.stream().filter(l -> l.tripId == tripId).findFirst().orElse(null);
    }

    Poi findPoi(String id) {
        return pois.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    List<Line> linesAt(int stopId) {
        return lines.stream().filter(l -> l.stops.contains(stopId)).toList();
    }

    /** The fare for riding a trip the given number of stops. */
    static double fare(Line l, int stops) {
        return Math.min(l.fare.max, l.fare.base + l.fare.perStop * (stops - 1));
    }

    /** Where the trip goes: the name of its last stop. */
    L headsign(Line l) {
        return stop(l.stops.get(l.stops.size() - 1)).name;
    }

    /** Great-circle distance in metres. */
    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static double dist(Stop a, Stop b) {
        return dist(a.lat, a.lon, b.lat, b.lon);
    }

    /** Seconds since midnight, Bangkok time, of an instant. */
    static double secondOfDay(Instant t) {
        return t.atZone(BANGKOK).toLocalTime().toNanoOfDay() / 1e9;
    }

    /** Seconds from the trip's first stop to each of its stops. */
    static int[] offsets(Line l) {
        int[] off = new int[l.stops.size()];
        for (int i = 1; i < off.length; i++) off[i] = off[i - 1] + l.timetable.minutes.get(i - 1) * 60;
        return off;
    }

    /** Departure times from the first stop, in seconds since midnight. */
    static List<Integer> departures(Line l) {
        int first = LocalTime.parse(l.timetable.first).toSecondOfDay();
        int last = LocalTime.parse(l.timetable.last).toSecondOfDay();
        List<Integer> out = new ArrayList<>();
        for (int t = first; t <= last; t += l.timetable.headway * 60) out.add(t);
        return out;
    }

    /**
     * The first arrival at the trip's stop number index at or after t (seconds since midnight of
     * the day counted from, possibly past 86400); after the last run of a day, the next day's first.
     */
    static double nextArrival(Line l, int index, double t) {
        int offset = offsets(l)[index];
        double day = Math.floor(t / 86400) * 86400;
        for (int dep : departures(l)) if (day + dep + offset >= t) return day + dep + offset;
        return day + 86400 + departures(l).get(0) + offset;
    }

    /** Vehicles on the way at t: {departure, lat, lon, heading, speed km/h}. */
    static List<double[]> vehicles(StubData d, Line l, double t) {
        int[] off = offsets(l);
        List<double[]> out = new ArrayList<>();
        for (int dep : departures(l)) {
            double run = t - dep;
            if (run < 0 || run >= off[off.length - 1]) continue;
            int k = 0;
            while (off[k + 1] <= run) k++;
            Stop a = d.stop(l.stops.get(k)), b = d.stop(l.stops.get(k + 1));
            double f = (run - off[k]) / (off[k + 1] - off[k]);
            double heading = Math.toDegrees(Math.atan2((b.lon - a.lon) * Math.cos(Math.toRadians(a.lat)), b.lat - a.lat));
            double speed = dist(a, b) / (off[k + 1] - off[k]) * 3.6;
            out.add(new double[]{dep, a.lat + (b.lat - a.lat) * f, a.lon + (b.lon - a.lon) * f, (heading + 360) % 360, speed});
        }
        return out;
    }

    /** The trip's path from its stop number i to stop number j, starting and ending at those stops. */
    List<double[]> subPath(Line l, int i, int j) {
        int[] at = new int[l.stops.size()];
        for (int k = 0, from = 0; k < at.length; k++) {
            Stop s = stop(l.stops.get(k));
            int best = from;
            for (int v = from; v < l.path.size(); v++)
                if (dist(s.lat, s.lon, l.path.get(v)[0], l.path.get(v)[1])
                        < dist(s.lat, s.lon, l.path.get(best)[0], l.path.get(best)[1])) best = v;
            at[k] = from = best;
        }
        Stop a = stop(l.stops.get(i)), b = stop(l.stops.get(j));
        List<double[]> out = new ArrayList<>();
        out.add(new double[]{a.lat, a.lon});
        for (int v = at[i] + 1; v < at[j]; v++) out.add(l.path.get(v));
        out.add(new double[]{b.lat, b.lon});
        return out;
    }
}
