/*
 * BackendStub: a stand-in, for runs and tests, for the app's REST backend (https://api.transit.example/,
 * data/remote/RemoteService.kt) and the map vendor's web services (SyneraRemoteService.kt: address,
 * map search, POI search; and the map SDK's API-key checker), none of which can be had here.
 *
 * One HTTP server on 127.0.0.1 serves all their paths, whatever host the app meant: the app points
 * every request's scheme, host and port at it and keeps the path and query. It answers from the small
 * data file stub-data.json on the class path and computes every answer from that data and the request
 * (keyword search, distances, route guides over its lines, wait times from its timetables, tokens,
 * favourites and settings per signed-in user kept in memory). The API-key checker always answers
 * "false", so the map's licence check stays in force; map tiles are not served (404).
 *
 * Start: java -cp <gson-2.10.1.jar>:<classes>:stubs/backend/resources stub.BackendStub [port, default 8089]
 * Tests: BackendStub.start(0), then baseUrl() and stop().
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final int TOKEN_LIFETIME = 3600;       // seconds
    private static final double NEARBY_RADIUS = 1000;     // metres
    private static final int KEPT_GUIDES = 200;
    private static final Pattern ITEM = Pattern.compile("^/front/(news|poi|trip|passingtrips)/([^/]+)$");
    private static final Pattern CLUSTER = Pattern.compile("^/(POI|Cluster)Service/json/cluster/epsg3857/(\\d{1,2})/(\\d{1,19})/(th|en)/?$");

    private final HttpServer server;
    private final StubData data = StubData.load(GSON);
    private final Guide guides = new Guide(data);
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();  // refresh token -> user
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<Integer, List<List<double[]>>> guideLegs = new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, List<List<double[]>>> e) {
            return size() > KEPT_GUIDES;
        }
    };
    private final SecureRandom random = new SecureRandom();
    private int nextGuideId = 1;
    private int nextFavoriteId = 1;

    private record Session(String user, long expires) {}

    private record Favorite(int id, String poiId, String name, String address, double lat, double lon) {}

    private static final class Account {
        final String user;
        final List<Favorite> favorites = new ArrayList<>();
        JsonObject config;

        Account(String user) {
            this.user = user;
        }
    }

    /** An answer other than the usual: an HTTP status and a message; oauthError for authen/*. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1;
        final int status;
        final String oauthError;

        Fail(int status, String message) {
            this(status, null, message);
        }

        Fail(int status, String oauthError, String message) {
            super(message);
            this.status = status;
            this.oauthError = oauthError;
        }
    }

    private record Reply(int status, String type, String body) {}

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stub on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The problem reports received so far (fields, user, image name, type and size). */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    /** A request: method, path, and the query, form or multipart fields in one map. */
    private static final class Req {
        final String method, path, auth;
        final Map<String, String> params = new HashMap<>();
        boolean multipart;
        byte[] image;
        String imageName, imageType;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            auth = ex.getRequestHeaders().getFirst("Authorization");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            multipart = type.startsWith("multipart/form-data");
            if (multipart) multipart(type, body);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(String type, byte[] body) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!b.find()) throw new Fail(400, "multipart body without a boundary");
            String all = new String(body, StandardCharsets.ISO_8859_1);  // one char a byte
            for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head), content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("(?i)\\bfilename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                    image = content.getBytes(StandardCharsets.ISO_8859_1);
                    imageName = file.group(1);
                    imageType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String opt(String name) {
            String v = params.get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String str(String name) {
            String v = opt(name);
            if (v == null) throw new Fail(400, "missing parameter " + name);
            return v;
        }

        double dbl(String name, double min, double max) {
            try {
                double v = Double.parseDouble(str(name));
                if (v >= min && v <= max) return v;
            } catch (NumberFormatException ignored) {
            }
            throw new Fail(400, "parameter " + name + " must be a number from " + min + " to " + max);
        }

        int integer(String name, int min, int max) {
            try {
                int v = Integer.parseInt(str(name));
                if (v >= min && v <= max) return v;
            } catch (NumberFormatException ignored) {
            }
            throw new Fail(400, "parameter " + name + " must be a whole number "
                    + (max == Integer.MAX_VALUE ? "of at least " + min : "from " + min + " to " + max));
        }

        int integer(String name, int min, int max, int otherwise) {
            return opt(name) == null ? otherwise : integer(name, min, max);
        }

        boolean flag(String name) {
            return integer(name, 0, 1) == 1;
        }

        /** locale th or en (th_TH, en-US and the like also do). */
        String locale() {
            String v = str("locale").toLowerCase();
            if (v.startsWith("th") || v.startsWith("en")) return v.substring(0, 2);
            throw new Fail(400, "parameter locale must be th or en");
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req req = new Req(ex);
            synchronized (this) {
                r = route(req);
            }
        } catch (Fail f) {
            JsonObject body = f.oauthError != null ? obj("error", f.oauthError, "error_description", f.getMessage())
                    : obj("code", String.valueOf(f.status), "message", f.getMessage());
            r = new Reply(f.status, JSON, body.toString());
        } catch (RuntimeException e) {
            r = new Reply(500, JSON, obj("code", "500", "message", String.valueOf(e)).toString());
        }
        byte[] bytes = r.body.getBytes(r.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        ex.sendResponseHeaders(r.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("/images/")) return image(p);
        Matcher cluster = CLUSTER.matcher(p);
        if (cluster.matches()) return poiCluster(get(r), cluster.group(1).equals("POI") ? data.pois : data.parking,
                Integer.parseInt(cluster.group(2)), Long.parseLong(cluster.group(3)), cluster.group(4));
        Matcher id = ITEM.matcher(p);
        if (id.matches() && !p.equals("/front/news/list")) {
            String v = URLDecoder.decode(id.group(2), StandardCharsets.UTF_8);
            return switch (id.group(1)) {
                case "news" -> newsItem(get(r), v);
                case "poi" -> poi(get(r), v);
                case "trip" -> trip(get(r), v);
                default -> passingTrips(get(r), v);
            };
        }
        return switch (p) {
            case "/map/apikeychecker" -> new Reply(200, "text/plain; charset=utf-8", "false");
            case "/authen/token" -> token(post(r));
            case "/authen/social" -> social(post(r));
            case "/front/routesuggest" -> routeSuggest(get(r));
            case "/front/suggest" -> suggest(get(r));
            case "/front/nearby" -> nearby(get(r));
            case "/front/search" -> search(get(r));
            case "/front/guide" -> guide(get(r));
            case "/front/news/list" -> newsList(get(r));
            case "/front/events" -> events(get(r));
            case "/front/tags" -> tags(get(r), false);
            case "/front/tagbuttons" -> tags(get(r), true);
            case "/front/user/favorite/list" -> favorites(get(r));
            case "/front/user/favorite/save" -> saveFavorite(post(r));
            case "/front/user/favorite/delete" -> deleteFavorite(post(r));
            case "/front/user/event/report" -> report(post(r));
            case "/front/waittime" -> waitTime(get(r));
            case "/front/path" -> path(get(r));
            case "/front/user/config/get" -> getConfig(get(r));
            case "/front/user/config/save" -> saveConfig(post(r));
            case "/map/services/address" -> address(get(r));
            case "/mapsearch/json/search" -> mapSearch(get(r));
            case "/POIService/json/search" -> poiSearch(get(r));
            default -> throw new Fail(404, "not found: " + p);
        };
    }

    private static Req get(Req r) {
        if (!r.method.equals("GET")) throw new Fail(405, r.method + " not allowed here; use GET");
        return r;
    }

    private static Req post(Req r) {
        if (!r.method.equals("POST")) throw new Fail(405, r.method + " not allowed here; use POST");
        return r;
    }

    // ---- JSON ----

    /** A JSON object from name, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject location(double lat, double lon) {
        return obj("lat", lat, "lon", lon);
    }

    /** An image path under images/, relative to the host the app puts in front of it; hd for the 2x one. */
    static String icon(String kind, String name, boolean hd) {
        return "images/" + kind + "/" + (hd ? "2x/" : "") + name + ".png";
    }

    /** BaseResponse: code "200", message, data. */
    private static Reply ok(Object data) {
        return new Reply(200, JSON, obj("code", "200", "message", "success", "data", data).toString());
    }

    private static Reply raw(JsonObject body) {
        return new Reply(200, JSON, body.toString());
    }

    private static List<JsonObject> page(List<JsonObject> all, int offset, int limit) {
        return all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
    }

    private static String lang(String text) {
        return text.codePoints().anyMatch(c -> c >= 0x0E00 && c <= 0x0E7F) ? "th" : "en";
    }

    // ---- sign-in ----

    private String newToken(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix);
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** AuthenResponse with a new access token, and a new refresh token unless one is given. */
    private Reply issue(String user, String refresh) {
        if (refresh == null) refreshTokens.put(refresh = newToken("rt_"), user);
        String access = newToken("at_");
        accessTokens.put(access, new Session(user, System.currentTimeMillis() / 1000 + TOKEN_LIFETIME));
        accounts.computeIfAbsent(user, Account::new);
        return raw(obj("access_token", access, "expires_in", TOKEN_LIFETIME, "token_type", "Bearer",
                "scope", "front", "refresh_token", refresh));
    }

    private Reply token(Req r) {
        String grant = r.opt("grant_type");
        if ("refresh_token".equals(grant)) {
            String refresh = r.opt("refresh_token");
            String user = refresh == null ? null : refreshTokens.get(refresh);
            if (user == null) throw new Fail(400, "invalid_grant", "unknown refresh token");
            // Refresh tokens are used once: the old one is dropped and a new one issued.
            refreshTokens.remove(refresh);
            return issue(user, null);
        }
        if ("password".equals(grant)) {
            String name = r.opt("username"), password = r.params.get("password");
            for (StubData.User u : data.users)
                if (u.username().equals(name) && u.password().equals(password)) return issue("password:" + name, null);
            throw new Fail(400, "invalid_grant", "wrong username or password");
        }
        throw new Fail(400, grant == null ? "invalid_request" : "unsupported_grant_type",
                "grant_type must be password or refresh_token");
    }

    private Reply social(Req r) {
        String provider = r.opt("provider"), userId = r.opt("user_id");
        if (provider == null || userId == null || r.opt("access_token") == null)
            throw new Fail(400, "invalid_request", "provider, user_id and access_token are needed");
        if (!Set.of("facebook", "line").contains(provider.toLowerCase()))
            throw new Fail(400, "invalid_request", "provider must be facebook or line");
        return issue(provider.toLowerCase() + ":" + userId, null);
    }

    /** The account of the "Bearer <access token>" in the Authorization header, or 401. */
    private Account account(Req r) {
        String token = r.auth == null ? null : r.auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
        Session s = token == null || token.equals(r.auth) ? null : accessTokens.get(token);
        if (s == null || s.expires < System.currentTimeMillis() / 1000)
            throw new Fail(401, "a valid \"Authorization: Bearer <access token>\" header is needed");
        return accounts.get(s.user);
    }

    // ---- places and stops ----

    private String typeName(String type, String loc) {
        return data.types.get(type).in(loc);
    }

    private String stopDetail(StubData.Stop s, String loc) {
        List<String> names = data.linesAt(s.id()).stream().map(l -> l.shortName().in(loc)).distinct().toList();
        return typeName(s.type(), loc) + (names.isEmpty() ? "" : " · " + String.join(", ", names));
    }

    private Reply search(Req r) {
        String keyword = r.str("keyword"), loc = r.locale();
        Double lat = r.opt("lat") == null ? null : r.dbl("lat", -90, 90);
        Double lon = r.opt("lon") == null ? null : r.dbl("lon", -180, 180);
        if ((lat == null) != (lon == null)) throw new Fail(400, "give both lat and lon or neither");
        int offset = r.integer("offset", 0, 10000), limit = r.integer("limit", 1, 100);
        boolean onlyStop = r.flag("onlyStop");
        record Hit(JsonObject json, String name, double lat, double lon) {}
        List<Hit> hits = new ArrayList<>();
        for (StubData.Stop s : data.stops)
            if (s.name().contains(keyword))
                hits.add(new Hit(obj("name", s.name().in(loc), "detail", stopDetail(s, loc), "location", location(s.lat(), s.lon()),
                        "iconUrl", icon("stop_icon", s.type(), false), "iconUrlHD", icon("stop_icon", s.type(), true)),
                        s.name().in(loc), s.lat(), s.lon()));
        if (!onlyStop)
            for (StubData.Poi p : data.pois)
                if (p.name().contains(keyword))
                    hits.add(new Hit(obj("name", p.name().in(loc), "detail", p.address().in(loc), "location", location(p.lat(), p.lon()),
                            "iconUrl", icon("tag", p.tags().get(0), false), "iconUrlHD", icon("tag", p.tags().get(0), true)),
                            p.name().in(loc), p.lat(), p.lon()));
        String k = keyword.toLowerCase();
        Comparator<Hit> order = lat != null
                ? Comparator.comparingDouble(h -> StubData.dist(lat, lon, h.lat, h.lon))
                : Comparator.<Hit>comparingInt(h -> h.name.toLowerCase().startsWith(k) ? 0 : 1).thenComparing(Hit::name);
        return ok(page(hits.stream().sorted(order).map(Hit::json).toList(), offset, limit));
    }

    /** Suggestions for a part of a name, in the language the keyword is written in. */
    private Reply suggest(Req r) {
        String keyword = r.str("keyword"), loc = lang(keyword);
        List<JsonObject> out = new ArrayList<>();
        for (StubData.Stop s : data.stops)
            if (s.name().contains(keyword))
                out.add(obj("word", s.name().in(loc), "displayWord", s.name().in(loc) + " (" + typeName(s.type(), loc) + ")",
                        "source", "stop", "iconUrl", icon("stop_icon", s.type(), false),
                        "iconUrlHD", icon("stop_icon", s.type(), true), "location", location(s.lat(), s.lon())));
        for (StubData.Poi p : data.pois)
            if (p.name().contains(keyword))
                out.add(obj("word", p.name().in(loc), "displayWord", p.name().in(loc), "source", "poi",
                        "iconUrl", icon("tag", p.tags().get(0), false), "iconUrlHD", icon("tag", p.tags().get(0), true),
                        "location", location(p.lat(), p.lon())));
        return ok(page(out, 0, 10));
    }

    private Reply routeSuggest(Req r) {
        String keyword = r.str("keyword"), loc = r.locale();
        List<JsonObject> out = new ArrayList<>();
        for (StubData.Line l : data.lines)
            if (l.shortName().contains(keyword) || l.longName().contains(keyword) || data.headsign(l).contains(keyword))
                out.add(obj("routeShortName", l.shortName().in(loc),
                        "routeLongName", l.longName().in(loc) + " (" + ("en".equals(loc) ? "to " : "ไป ") + data.headsign(l).in(loc) + ")",
                        "tripId", l.tripId(), "iconUrl", icon("trip_icon", l.type(), false),
                        "iconUrlHD", icon("trip_icon", l.type(), true), "routeColor", l.color()));
        return ok(out);
    }

    private Reply nearby(Req r) {
        double lat = r.dbl("lat", -90, 90), lon = r.dbl("lon", -180, 180);
        String loc = r.locale();
        List<JsonObject> out = data.stops.stream()
                .filter(s -> StubData.dist(lat, lon, s.lat(), s.lon()) <= NEARBY_RADIUS)
                .sorted(Comparator.comparingDouble(s -> StubData.dist(lat, lon, s.lat(), s.lon())))
                .map(s -> {
                    double d = StubData.dist(lat, lon, s.lat(), s.lon());
                    List<JsonObject> trips = data.linesAt(s.id()).stream().map(l -> obj("tripId", l.tripId(),
                            "name", l.shortName().in(loc), "color", l.color(), "hasGps", l.gps(),
                            "routeLongName", l.longName().in(loc), "tripHeadSign", data.headsign(l).in(loc))).toList();
                    return obj("id", s.id(), "name", s.name().in(loc), "detail", Math.round(d) + ("en".equals(loc) ? " m" : " ม."),
                            "location", location(s.lat(), s.lon()), "travelTime", (int) Math.ceil(d / Guide.WALK_SPEED / 60),
                            "passingTrips", trips, "iconUrl", icon("stop_icon", s.type(), false),
                            "iconUrlHD", icon("stop_icon", s.type(), true), "pinImageUrl", icon("pin", s.type(), false),
                            "pinImageUrlHD", icon("pin", s.type(), true),
                            "pinSelectedImageUrl", icon("pin", s.type() + "_selected", false),
                            "pinSelectedImageUrlHD", icon("pin", s.type() + "_selected", true));
                }).toList();
        return ok(out);
    }

    private Reply poi(Req r, String id) {
        String loc = r.locale();
        StubData.Poi p = data.findPoi(id);
        if (p == null) throw new Fail(404, "no place " + id);
        return ok(obj("id", p.id(), "name", p.name().in(loc), "address", p.address().in(loc), "tel", p.tel(),
                "telValue", p.tel().replaceAll("[^0-9+]", ""), "workingHours", p.hours().in(loc),
                "location", location(p.lat(), p.lon()), "images", p.images().stream().map(i -> obj("imagepath", i)).toList()));
    }

    private Reply tags(Req r, boolean buttons) {
        r.str("platform");
        String loc = buttons ? null : r.locale();
        List<JsonObject> out = new ArrayList<>();
        for (StubData.Tag t : data.tags) {
            if (!buttons) out.add(obj("name", t.name(), "detail", t.detail().in(loc), "imageUrl", icon("tag", t.name(), false),
                    "imageUrlHD", icon("tag", t.name(), true), "pinImageUrl", icon("tag_pin", t.name(), false),
                    "pinImageUrlHD", icon("tag_pin", t.name(), true)));
            else if (t.button()) out.add(obj("name", t.name(), "detail_th", t.detail().th(), "detail_en", t.detail().en(),
                    "imageUrl", icon("tag", t.name(), false), "imageUrlHD", icon("tag", t.name(), true),
                    "imageUrlActive", icon("tag", t.name() + "_active", false), "imageUrlActiveHD", icon("tag", t.name() + "_active", true),
                    "pinImageUrl", icon("tag_pin", t.name(), false), "pinImageUrlHD", icon("tag_pin", t.name(), true)));
        }
        return ok(out);
    }

    private Reply events(Req r) {
        String loc = r.locale();
        return ok(data.events.stream().map(e -> obj("eid", e.eid(), "type", e.type(), "title", e.title().in(loc),
                "description", e.description().in(loc), "imageUrl", icon("event", e.type(), false),
                "imageUrlHD", icon("event", e.type(), true), "location", location(e.lat(), e.lon()), "time", e.time())).toList());
    }

    private static JsonObject news(StubData.News n) {
        return obj("newsId", n.id(), "newsTitle", n.title(), "teaser", n.teaser(), "previewImg", n.image(),
                "newsContent", n.content(), "updated", n.updated());
    }

    private Reply newsList(Req r) {
        int offset = r.integer("offset", 0, 10000, 0), limit = r.integer("limit", 1, 100, 10);
        return ok(page(data.news.stream().sorted(Comparator.comparing(StubData.News::updated).reversed())
                .map(BackendStub::news).toList(), offset, limit));
    }

    private Reply newsItem(Req r, String id) {
        if (!id.matches("\\d{1,9}")) throw new Fail(400, "news id must be a number");
        return ok(data.news.stream().filter(n -> n.id() == Integer.parseInt(id)).findFirst().map(BackendStub::news)
                .orElseThrow(() -> new Fail(404, "no news " + id)));
    }

    // ---- trips and timetables ----

    private StubData.Line line(String id) {
        if (!id.matches("\\d{1,9}")) throw new Fail(400, "trip id must be a number");
        StubData.Line l = data.findLine(Integer.parseInt(id));
        if (l == null) throw new Fail(404, "no trip " + id);
        return l;
    }

    /** TripData; with stops, shape and vehicles for front/trip, with the wait at a stop for passingtrips. */
    private JsonObject tripData(StubData.Line l, String loc, Integer atStop) {
        double now = StubData.secondOfDay(Instant.now());
        List<JsonObject> gps = !l.gps() ? null : StubData.vehicles(data, l, now).stream().map(v -> obj(
                "id", String.format("%d-%02d%02d", l.tripId(), (int) v[0] / 3600, (int) v[0] % 3600 / 60),
                "lat", v[1], "lon", v[2], "time", Instant.now().getEpochSecond(), "speed", Math.round(v[4]),
                "heading", Math.round(v[3]))).toList();
        JsonObject t = obj("tripId", l.tripId(), "tripHeadsign", data.headsign(l).in(loc), "name", l.shortName().in(loc),
                "routeShortName", l.shortName().in(loc), "routeLongName", l.longName().in(loc),
                "pinImageUrl", icon("trip_pin", l.type(), false), "pinImageUrlHD", icon("trip_pin", l.type(), true),
                "vehicleSubType", l.subType().in(loc), "gpsList", gps, "hasGps", l.gps(), "routeColor", l.color(),
                "color", l.color(), "iconUrl", icon("trip_icon", l.type(), false), "useIcon", true,
                "iconUrlHD", icon("trip_icon", l.type(), true), "wheelchairAccessible", l.wheelchair(),
                "airCondition", l.airCondition(), "bookingLink", "trip/" + l.tripId());
        if (l.gps()) t.add("gpsPin", obj("iconUrl", icon("trip_pin", l.type(), false), "iconUrlHD", icon("trip_pin", l.type(), true),
                "name", l.shortName().in(loc), "newName", l.shortName().in(loc)));
        if (atStop != null) {
            int i = l.stops().indexOf(atStop);
            t.addProperty("waitTime", Math.round(StubData.nextArrival(l, i, now) - now));
            return t;
        }
        boolean en = "en".equals(loc);
        List<Integer> deps = StubData.departures(l);
        int[] off = StubData.offsets(l);
        int end = deps.get(deps.size() - 1) + off[off.length - 1];  // the last run at the last stop
        double low = StubData.fare(l, 1), high = StubData.fare(l, l.stops().size() - 1);
        String fare = low == high ? String.format("%.0f", low) : String.format("%.0f - %.0f", low, high);
        t.add("vehicleList", GSON.toJsonTree(List.of(obj("type", typeName(l.type(), loc), "subType", l.subType().in(loc),
                "workingHours", l.timetable().first() + " - " + String.format("%02d:%02d", end / 3600 % 24, end % 3600 / 60)
                        + (en ? "" : " น."),
                "waitingSpan", (en ? "Every " : "ทุก ") + l.timetable().headway() + (en ? " min." : " นาที"),
                "price", fare + (en ? " baht" : " บาท"), "wheelchairAccessible", l.wheelchair(),
                "airCondition", l.airCondition()))));
        t.add("stopList", GSON.toJsonTree(l.stops().stream().map(data::stop).map(s -> obj("stopId", s.id(),
                "stopName", s.name().in(loc), "location", location(s.lat(), s.lon()))).toList()));
        t.add("shapeGeom", GSON.toJsonTree(l.path().stream().map(v -> location(v[0], v[1])).toList()));
        return t;
    }

    private Reply trip(Req r, String id) {
        return ok(tripData(line(id), r.locale(), null));
    }

    private Reply passingTrips(Req r, String id) {
        String loc = r.locale();
        if (!id.matches("\\d{1,9}")) throw new Fail(400, "stop id must be a number");
        StubData.Stop s = data.findStop(Integer.parseInt(id));
        if (s == null) throw new Fail(404, "no stop " + id);
        return ok(data.linesAt(s.id()).stream().map(l -> tripData(l, loc, s.id())).toList());
    }

    /**
     * Whole seconds (rounded up) from now until the trip next reaches the stop, from its timetable.
     * depart (1: the trip leaves the stop, 0: it arrives there) gives the same time, as the timetable
     * has no dwell. pathId is not needed.
     */
    private Reply waitTime(Req r) {
        int stopId = r.integer("stopId", 0, Integer.MAX_VALUE);
        StubData.Line l = line(r.str("tripId"));
        int i = l.stops().indexOf(stopId);
        if (i < 0) throw new Fail(400, "stop " + stopId + " is not on trip " + l.tripId());
        double t = StubData.secondOfDay(Instant.now());
        return ok((int) Math.ceil(StubData.nextArrival(l, i, t) - t - 1e-9));
    }

    // ---- route guide ----

    private Reply guide(Req r) {
        double sLat = r.dbl("startLat", -90, 90), sLon = r.dbl("startLon", -180, 180);
        double fLat = r.dbl("finishLat", -90, 90), fLon = r.dbl("finishLon", -180, 180);
        String dep = r.str("departureTime");
        if (!dep.matches("\\d{1,12}")) throw new Fail(400, "departureTime must be seconds since 1970");
        String sort = r.str("sort");
        if (!Set.of("best", "time", "price", "distance").contains(sort))
            throw new Fail(400, "sort must be best, time, price or distance");
        Set<String> modes = new HashSet<>();
        boolean walk = r.flag("walk");
        for (String m : List.of("bus", "train", "metro", "ferry")) if (r.flag(m)) modes.add(m);
        boolean wheelchair = r.flag("wheelchair"), hideCarFee = r.flag("hideCarFee");
        int maxWalk = r.integer("maxWalk", 0, 10000, 1000);
        String loc = r.locale();
        double t0 = StubData.secondOfDay(Instant.ofEpochSecond(Long.parseLong(dep)));
        List<JsonObject> out = new ArrayList<>();
        for (Guide.Found f : guides.find(new Guide.Ask(sLat, sLon, fLat, fLon, t0, sort, modes, walk, wheelchair, maxWalk, loc))) {
            int id = nextGuideId++;
            guideLegs.put(id, f.legs());
            JsonObject g = obj("id", id);
            f.json().entrySet().forEach(e -> g.add(e.getKey(), e.getValue()));
            out.add(g);
        }
        // By car over the straight-line distance: 25 km/h in town, a taxi meter's 35 baht and 6.50 a km after the first.
        double straight = StubData.dist(sLat, sLon, fLat, fLon);
        JsonObject car = obj("carInterval", String.valueOf(Math.round(straight / (25 / 3.6))),
                "carFee", hideCarFee ? "" : String.valueOf(Math.round(35 + Math.max(0, straight / 1000 - 1) * 6.5)));
        return raw(obj("code", "200", "message", "success", "data", out, "carData", car));
    }

    /** The legs of a guide as lists of {lat, lon}; preview=1 joins them into one line. */
    private Reply path(Req r) {
        int id = r.integer("pathId", 0, Integer.MAX_VALUE);
        boolean preview = r.integer("preview", 0, 1, 0) == 1;
        List<List<double[]>> legs = guideLegs.get(id);
        if (legs == null) throw new Fail(404, "no guide " + id);
        List<List<JsonObject>> out = new ArrayList<>();
        for (List<double[]> leg : legs) {
            if (!preview || out.isEmpty()) out.add(new ArrayList<>());
            leg.forEach(v -> out.get(out.size() - 1).add(location(v[0], v[1])));
        }
        return ok(out);
    }

    // ---- signed-in user ----

    private static JsonObject favorite(Favorite f) {
        return obj("id", f.id(), "poiId", f.poiId(), "name", f.name(), "address", f.address(), "location", location(f.lat(), f.lon()));
    }

    private Reply favorites(Req r) {
        Account a = account(r);
        int offset = r.integer("offset", 0, 10000, 0), limit = r.integer("limit", 1, 1000, 1000);
        return ok(page(a.favorites.stream().map(BackendStub::favorite).toList(), offset, limit));
    }

    /** Saves a new favourite, or updates the one with the id given (not 0) or the same poiId. */
    private Reply saveFavorite(Req r) {
        Account a = account(r);
        int id = r.integer("id", 0, Integer.MAX_VALUE, 0);
        String poiId = r.str("poiId"), name = r.str("name"), address = r.opt("address");
        double lat = r.dbl("lat", -90, 90), lon = r.dbl("lon", -180, 180);
        Predicate<Favorite> same = f -> id != 0 ? f.id() == id : f.poiId().equals(poiId);
        Favorite old = a.favorites.stream().filter(same).findFirst().orElse(null);
        if (id != 0 && old == null) throw new Fail(404, "no favourite " + id);
        Favorite f = new Favorite(old != null ? old.id() : nextFavoriteId++, poiId, name, address == null ? "" : address, lat, lon);
        if (old != null) a.favorites.set(a.favorites.indexOf(old), f);
        else a.favorites.add(f);
        return ok(obj("id", f.id()));
    }

    private Reply deleteFavorite(Req r) {
        Account a = account(r);
        int id = r.integer("id", 0, Integer.MAX_VALUE);
        if (!a.favorites.removeIf(f -> f.id() == id)) throw new Fail(404, "no favourite " + id);
        return ok(true);
    }

    private Reply getConfig(Req r) {
        Account a = account(r);
        return ok(a.config != null ? a.config : data.defaultConfig);
    }

    /** config is a UserConfig in JSON: uiLocale and mapLocale th or en, maxWalk metres, wheelchair. */
    private Reply saveConfig(Req r) {
        Account a = account(r);
        String config = r.str("config");
        JsonObject in;
        try {
            in = JsonParser.parseString(config).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "config must be a JSON object");
        }
        JsonObject c = (a.config != null ? a.config : data.defaultConfig).deepCopy();
        try {
            for (String k : List.of("uiLocale", "mapLocale"))
                if (in.has(k) && !in.get(k).isJsonNull()) {
                    String v = in.get(k).getAsString();
                    if (!v.equals("th") && !v.equals("en")) throw new Fail(400, k + " must be th or en");
                    c.addProperty(k, v);
                }
            if (in.has("maxWalk") && !in.get("maxWalk").isJsonNull()) {
                int v = in.get("maxWalk").getAsInt();
                if (v < 0 || v > 10000) throw new Fail(400, "maxWalk must be from 0 to 10000");
                c.addProperty("maxWalk", v);
            }
            if (in.has("wheelchair") && !in.get("wheelchair").isJsonNull()) {
                if (!in.get("wheelchair").getAsJsonPrimitive().isBoolean()) throw new Fail(400, "wheelchair must be true or false");
                c.addProperty("wheelchair", in.get("wheelchair").getAsBoolean());
            }
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            throw new Fail(400, "config has a value of the wrong type");
        }
        a.config = c;
        return ok(true);
    }

    private Reply report(Req r) {
        Account a = account(r);
        if (!r.multipart) throw new Fail(400, "the report must be sent as multipart/form-data");
        String title = r.str("title"), tag = r.str("tag");
        String detail = r.opt("detail");
        double lat = r.dbl("lat", -90, 90), lon = r.dbl("lon", -180, 180);
        if (r.image != null && !r.imageType.startsWith("image/")) throw new Fail(400, "the image part must be an image");
        reports.add(obj("user", a.user, "title", title, "detail", detail == null ? "" : detail, "lat", lat, "lon", lon,
                "tag", tag, "imageName", r.imageName, "imageType", r.imageType,
                "imageBytes", r.image == null ? null : r.image.length, "received", Instant.now().toString()));
        return ok(true);
    }

    // ---- map vendor ----

    /** The nearest named area within 5 km; beyond that, an empty address. */
    private Reply address(Req r) {
        double lat = r.dbl("lat", -90, 90), lon = r.dbl("lon", -180, 180);
        String loc = r.opt("locale") == null ? "th" : r.locale();
        return raw(data.areas.stream().filter(a -> StubData.dist(lat, lon, a.lat(), a.lon()) <= 5000)
                .min(Comparator.comparingDouble(a -> StubData.dist(lat, lon, a.lat(), a.lon())))
                .map(a -> obj("geocode", a.geocode(), "province", a.province().in(loc), "district", a.district().in(loc),
                        "subdistrict", a.subdistrict().in(loc), "road", a.road().in(loc)))
                .orElse(new JsonObject()));
    }

    /** Stops (custom_id "N" + the stop id in six digits) and places (custom_id "A" + the place id) by name. */
    private Reply mapSearch(Req r) {
        String keyword = r.str("keyword"), loc = lang(keyword);
        int limit = r.integer("limit", 1, 100, 20);
        String status = Objects.requireNonNullElse(r.opt("status"), "A,N");
        List<JsonObject> out = new ArrayList<>();
        if (status.contains("N"))
            for (StubData.Stop s : data.stops)
                if (s.name().contains(keyword))
                    out.add(obj("id", String.valueOf(s.id()), "custom_id", String.format("N%06d", s.id()),
                            "name", s.name().in(loc), "lat", s.lat(), "lon", s.lon(), "type", s.type()));
        if (status.contains("A"))
            for (StubData.Poi p : data.pois)
                if (p.name().contains(keyword))
                    out.add(obj("id", p.id(), "custom_id", "A" + p.id(), "name", p.name().in(loc), "lat", p.lat(),
                            "lon", p.lon(), "address", p.address().in(loc)));
        return raw(obj("meta", obj("keyword", keyword, "start", 0, "end", Math.min(limit, out.size()),
                "hasmore", out.size() > limit), "data", page(out, 0, limit)));
    }

    /**
     * The places (POIs, or parking places for the cluster service) with the tag tag[0] in one tile
     * of the Web Mercator grid: index = y * 2^zoom + x, tiles numbered from the north-west corner.
     */
    private Reply poiCluster(Req r, List<StubData.Poi> places, int zoom, long index, String loc) {
        String tag = r.str("tag[0]");
        long n = 1L << zoom;
        List<JsonObject> in = places.stream().filter(p -> p.tags().contains(tag))
                .filter(p -> (long) Math.floor((p.lon() + 180) / 360 * n) == index % n
                        && (long) Math.floor(mercatorY(p.lat()) * n) == index / n)
                .map(p -> obj("id", p.id(), "name", p.name().in(loc), "lat", p.lat(), "lon", p.lon(), "icon", tag + ".png")).toList();
        return raw(obj("data", in, "meta", obj("z", zoom)));
    }

    /** 0 at the north edge of the Mercator square, 1 at its south edge. */
    private static double mercatorY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Any image the app asks for: a 48-pixel PNG, one filled circle whose colour comes from the
     * file's name, so that different images look different.
     */
    private static Reply image(String path) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.7f, 0.8f));
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", png.toString(StandardCharsets.ISO_8859_1));
    }

    /** Places with the tag (all places without one), nearest to lat/lon first. */
    private Reply poiSearch(Req r) {
        double lat = r.dbl("lat", -90, 90), lon = r.dbl("lon", -180, 180);
        int limit = r.integer("limit", 1, 100, 20);
        String loc = r.opt("locale") == null ? "th" : r.locale(), tag = r.opt("tag");
        List<JsonObject> all = data.pois.stream().filter(p -> tag == null || p.tags().contains(tag))
                .sorted(Comparator.comparingDouble(p -> StubData.dist(lat, lon, p.lat(), p.lon())))
                .map(p -> obj("id", p.id(), "name", p.name().in(loc), "lat", p.lat(), "lon", p.lon(),
                        "icon", p.tags().get(0) + ".png", "address", p.address().in(loc), "tel", p.tel())).toList();
        return raw(obj("meta", obj("hasmore", all.size() > limit, "start", 0, "end", Math.min(limit, all.size()),
                "keyword", tag, "lon", lon, "lat", lat), "data", page(all, 0, limit)));
    }
}
