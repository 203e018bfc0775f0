// Stand-in for the app's backend (admin.bikecomputer.co/api) and the outside services it calls
// (Strava OAuth, Google elevation and places, darksky weather, Facebook Graph): one in-memory HTTP
// server on 127.0.0.1 for tests. Backend routes live here, the outside ones in Outside.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class StubServer {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    interface Handler { Object handle(Req r) throws Exception; }

    /** A refusal, answered with its status and {"message": ...}, the shape ErrorUtils reads. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    record Resp(int code, String type, byte[] body, String location) {
        Resp(int code, String type, byte[] body) {
            this(code, type, body, null);
        }
    }

    static final class Req {
        String method;
        Matcher m;
        Map<String, String> query;
        final Map<String, String> headers = new HashMap<>();
        byte[] body;

        String p(int i) { return m.group(i); }
        int pi(int i) { return Integer.parseInt(m.group(i)); }
        String q(String key) { return query.get(key); }
        int page() { return Math.max(1, q("page") == null ? 1 : Integer.parseInt(q("page"))); }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw new Fail(422, "The request body must be a JSON object.");
            }
        }
    }

    private record Route(String method, Pattern pattern, Handler handler, boolean open) {
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    final Outside outside;

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, JsonObject> activities = new LinkedHashMap<>();
    final Map<Integer, JsonArray> items = new HashMap<>();
    final Map<Integer, JsonObject> bikes = new LinkedHashMap<>();
    final Map<Integer, List<String>> fbFriends = new HashMap<>();
    final Map<String, Boolean> showLocation = new HashMap<>();
    final Map<String, ZonedDateTime> joins = new LinkedHashMap<>();
    final Map<Integer, JsonObject> promos = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final List<JsonObject> kmsMessages = new ArrayList<>();
    final List<JsonObject> subscriptions = new ArrayList<>();
    final List<JsonObject> interests = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> stravaUploads = new ArrayList<>();
    final List<String> passwordResets = new ArrayList<>();
    final List<String> requests = new ArrayList<>();
    final List<Map<String, String>> requestHeaders = new ArrayList<>();
    final JsonArray shops = load("shops.json");
    final JsonArray challenges = load("challenges.json");
    final JsonArray cities = load("cities.json");
    private int nextUser = 1;
    private int nextActivity = 1;
    private int nextBike = 1;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        apiRoutes();
        outside = new Outside(this);
    }

    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() { http.stop(0); }

    // ---- base URLs, one per system property the app reads ---------------------------------

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    /** rennetix.api.url (ApiEndpoints.BASE_URL). */
    public String apiUrl() { return url() + "api/"; }
    /** rennetix.elevation.url (ApiElevationEndpoints.BASE_URL). */
    public String elevationUrl() { return url() + "maps/api/"; }
    /** rennetix.places.url (PlacesAutocompleteAsyncTask.PLACES_API_BASE, no trailing slash as there). */
    public String placesUrl() { return url() + "maps/api/place"; }
    /** rennetix.strava.url (StravaLoginActivity.BASE_URL): oauth/token and oauth/authorize below it. */
    public String stravaUrl() { return url() + "strava/"; }
    /** rennetix.weather.url (darksky base): forecast/{key}/{lat},{lng} below it. */
    public String weatherUrl() { return url() + "darksky/"; }
    /** rennetix.graph.url (Facebook Graph base): me, me/friends, {id}/picture below it. */
    public String graphUrl() { return url() + "graph/"; }

    // ---- stored state, as copies -----------------------------------------------------------

    public synchronized List<JsonObject> users() { return copies(users.values()); }
    public synchronized JsonObject user(int id) { return users.containsKey(id) ? users.get(id).deepCopy() : null; }
    public synchronized List<JsonObject> activities() { return copies(activities.values()); }

    public synchronized JsonArray fitnessItems(int activityId) {
        return items.containsKey(activityId) ? items.get(activityId).deepCopy() : null;
    }

    public synchronized List<JsonObject> bikes() {
        return bikes.values().stream().map(this::bikeOut).collect(Collectors.toList());
    }

    public synchronized List<JsonObject> kmsMessages() { return copies(kmsMessages); }
    public synchronized List<JsonObject> subscriptions() { return copies(subscriptions); }
    public synchronized List<JsonObject> interests() { return copies(interests); }
    public synchronized List<JsonObject> feedback() { return copies(feedback); }
    public synchronized List<JsonObject> stravaUploads() { return copies(stravaUploads); }
    public synchronized List<String> passwordResets() { return new ArrayList<>(passwordResets); }

    /** Facebook ids a user sent through update-facebook-friends. */
    public synchronized List<String> facebookFriends(int userId) {
        return new ArrayList<>(fbFriends.getOrDefault(userId, List.of()));
    }

    /** "userId:friendUserId" to the show_location set through update-friends-status. */
    public synchronized Map<String, Boolean> friendStatuses() { return new HashMap<>(showLocation); }
    /** "userId:challengeId" of every challenge joined. */
    public synchronized List<String> challengeJoins() { return new ArrayList<>(joins.keySet()); }
    /** Every request served, as "METHOD /path". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    /** The headers (lower-case names) of every request served, in the order of requests(). */
    public synchronized List<Map<String, String>> requestHeaders() { return new ArrayList<>(requestHeaders); }

    // ---- test-only hooks -------------------------------------------------------------------

    /** Grants a promo of a tier ("pro"/"plus") to one user; without it the promo route grants nothing. */
    public synchronized void recordPromo(int userId, String type, int daysLeft) {
        promos.put(userId, obj("subscribed", true, "type", type, "days_left", daysLeft));
    }

    /** Grants a promo to every user. */
    public synchronized void recordPromo(String type, int daysLeft) { recordPromo(0, type, daysLeft); }

    /** Registers a user with a password as the register route does; returns its id. */
    public synchronized int registerUser(String email, String password, String name, String city) {
        JsonObject u = newUser();
        u.addProperty("email", email);
        u.addProperty("name", name);
        u.addProperty("city", city);
        passwords.put(id(u), password);
        return id(u);
    }

    /** Stops accepting a token, as when it expires on the backend. */
    public synchronized void expireToken(String token) { tokens.remove(token); }

    /** Issues a fresh token for a user, as login does. */
    public synchronized String issueToken(int userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    /** Stores a ride for a user as create_new does (Activity JSON with its "data"); returns its id. */
    public synchronized int addActivity(int userId, String activityJson) {
        check(users.containsKey(userId), 404, "User not found.");
        return createActivity(users.get(userId), JsonParser.parseString(activityJson).getAsJsonObject());
    }

    /** The Facebook account the Graph route answers for an access token. */
    public synchronized void recordFacebookAccount(String accessToken, String id, String name, String email, String gender) {
        outside.fbAccounts.put(accessToken, obj("id", id, "name", name, "email", email, "gender", gender));
    }

    public synchronized void recordFacebookFriend(String accessToken, String friendId, String friendName) {
        outside.fbFriends.computeIfAbsent(accessToken, t -> new JsonArray()).add(obj("id", friendId, "name", friendName));
    }

    /** The athlete the next Strava authorization signs in; without one a plain new athlete. */
    public synchronized void recordStravaAthlete(String firstname, String lastname, String email, String city,
                                                 String country, String sex) {
        outside.nextAthlete = obj("firstname", firstname, "lastname", lastname, "email", email, "city", city,
                "country", country, "sex", sex);
    }

    // ---- plumbing --------------------------------------------------------------------------

    /** A route; backend ones (below /api/) answer 401 unless the request carries a token the server issued. */
    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler, !regex.startsWith("/api/")));
    }

    private void open(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler, true));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.US), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            resp = dispatch(r, ex.getRequestURI().getPath().replaceAll("/{2,}", "/"));
        } catch (Fail f) {
            resp = json(f.code, obj("message", f.getMessage()));
        } catch (Exception e) {
            resp = json(500, obj("message", e.toString()));
        }
        if (resp.location != null) {
            ex.getResponseHeaders().add("Location", resp.location);
        }
        ex.getResponseHeaders().add("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private synchronized Resp dispatch(Req r, String path) throws Exception {
        requests.add(r.method + " " + path);
        requestHeaders.add(new HashMap<>(r.headers));
        boolean known = false;
        for (Route route : routes) {
            r.m = route.pattern.matcher(path);
            if (r.m.matches()) {
                known = true;
                if (route.method.equals(r.method)) {
                    if (!route.open) {
                        me(r);
                    }
                    Object out = route.handler.handle(r);
                    return out instanceof Resp ? (Resp) out : out instanceof String
                            ? new Resp(200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8))
                            : json(200, (JsonElement) out);
                }
            }
        }
        throw new Fail(known ? 405 : 404, known ? "Method not allowed." : "Not found.");
    }

    static Resp json(int code, JsonElement body) {
        return new Resp(code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from key/value pairs; values are strings, numbers, booleans, elements or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) { o.add((String) kv[i], (JsonElement) v); } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], (String) v);
            }
        }
        return o;
    }

    static JsonArray array(Collection<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new Fail(code, message);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Groups "name[i][field]" query keys into one map per index. */
    static Collection<Map<String, String>> indexed(Map<String, String> query, String name) {
        Pattern p = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)]\\[(\\w+)]");
        Map<Integer, Map<String, String>> out = new TreeMap<>();
        query.forEach((k, v) -> {
            Matcher m = p.matcher(k);
            if (m.matches()) {
                out.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new HashMap<>()).put(m.group(2), v);
            }
        });
        return out.values();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        try {
            return str(o, key) == null ? 0 : Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) { return o.get("id").getAsInt(); }
    static int owner(JsonObject o) { return o.get("user_id").getAsInt(); }
    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
    static String now() { return ZonedDateTime.now(ZoneOffset.UTC).format(STAMP); }

    static Stream<JsonObject> stream(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static List<JsonObject> copies(Collection<JsonObject> list) {
        return list.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    private static JsonArray load(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException("stub data file " + name + " missing", e);
        }
    }

    /** Data files name their images relative to this server ("media/..."). */
    private String absolute(String path) { return path == null || path.startsWith("http") ? path : url() + path; }

    // ---- users and tokens ------------------------------------------------------------------

    private JsonObject newUser() {
        JsonObject u = obj("id", nextUser++);
        users.put(id(u), u);
        return u;
    }

    private JsonObject tokenUser(Req r) {
        String token = r.headers.get("authorization");
        Integer id = token == null ? null : tokens.get(token.startsWith("Bearer ") ? token.substring(7) : token);
        return id == null ? null : users.get(id);
    }

    /** The user of the request's token; 401 without one, which makes the app refresh its token. */
    JsonObject me(Req r) {
        JsonObject u = tokenUser(r);
        check(u != null, 401, "Unauthenticated.");
        return u;
    }

    private boolean anonymous(JsonObject u) {
        return empty(str(u, "email")) && empty(str(u, "facebook_id")) && empty(str(u, "strava_id"));
    }

    private JsonObject byField(String key, String value) {
        return users.values().stream().filter(u -> value.trim().equalsIgnoreCase(str(u, key))).findFirst().orElse(null);
    }

    /** Moves an anonymous user's rides and bikes to the account it signs in to, and drops it. */
    private void merge(JsonObject from, JsonObject to) {
        if (from != null && from != to && anonymous(from)) {
            activities.values().stream().filter(a -> owner(a) == id(from)).forEach(a -> a.addProperty("user_id", id(to)));
            bikes.values().stream().filter(b -> owner(b) == id(from)).forEach(b -> b.addProperty("user_id", id(to)));
            users.remove(id(from));
        }
    }

    /** The user as the app reads it, with the challenges it completed as achievements. */
    JsonObject userOut(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.add("challenges", array(stream(challenges).map(c -> challengeOut(c, u))
                .filter(c -> c.get("completed").getAsBoolean()).collect(Collectors.toList())));
        return out;
    }

    /** Another user as the app shows them: without the email. */
    JsonObject publicUser(JsonObject u) {
        JsonObject out = userOut(u);
        out.remove("email");
        return out;
    }

    private JsonObject session(JsonObject u) { return obj("token", issueToken(id(u)), "user", userOut(u)); }

    /** Facebook link and Strava connect: sign in to the account holding that id, or attach it. */
    private JsonObject link(Req r, String key) {
        JsonObject me = me(r);
        JsonObject details = r.json();
        String external = str(details, key);
        check(!empty(external), 422, "The " + key + " field is required.");
        JsonObject holder = byField(key, external);
        if (holder != null && holder != me) {
            merge(me, holder);
            me = holder;
        }
        me.addProperty(key, external);
        for (String field : new String[]{"name", "gender", "city", "country", "profile_medium", "email"}) {
            String value = str(details, field);
            if (!empty(value) && empty(str(me, field)) && !(field.equals("email") && byField("email", value) != null)) {
                me.addProperty(field, value);
            }
        }
        return session(me);
    }

    // ---- rides, bikes, challenges ----------------------------------------------------------

    int createActivity(JsonObject user, JsonObject a) {
        JsonArray points;
        try {
            points = JsonParser.parseString(str(a, "data")).getAsJsonArray();
        } catch (Exception e) {
            throw new Fail(422, "The data field must be a JSON array of track points.");
        }
        int id = nextActivity++;
        a.remove("data");
        a.remove("id");
        JsonObject bike = bikes.get((int) num(a, "bike_id"));
        if (bike == null || owner(bike) != id(user)) {
            a.remove("bike_id");
        }
        if (empty(str(a, "start_time"))) {
            String first = points.size() > 0 ? str(points.get(0).getAsJsonObject(), "time") : null;
            a.addProperty("start_time", first != null ? first : now());
        }
        String base = apiUrl() + "v1/activities/" + id;
        obj("activity_id", id, "user_id", id(user), "created_at", now(), "strava_uploaded", false,
                "gpx_path", base + "/gpx", "light_image", base + "/image/light.png", "dark_image", base + "/image/dark.png")
                .entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        activities.put(id, a);
        items.put(id, points);
        return id;
    }

    private JsonObject activityOut(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.add("user", publicUser(users.get(owner(a))));
        return out;
    }

    private JsonObject details(JsonObject a) {
        return obj("activity", activityOut(a), "graph", Rides.graph(items.get(a.get("activity_id").getAsInt())).toString(),
                "user", publicUser(users.get(owner(a))));
    }

    private JsonObject activity(Req r, boolean mine) {
        JsonObject me = me(r);
        JsonObject a = activities.get(r.pi(1));
        check(a != null && (!mine || owner(a) == id(me)), 404, "Activity not found.");
        return a;
    }

    List<JsonObject> ridesOf(int userId) {
        return activities.values().stream().filter(a -> owner(a) == userId).collect(Collectors.toList());
    }

    /** One page of rides, newest first. */
    private JsonObject feed(List<JsonObject> list, Req r) {
        return obj("data", array(list.stream().sorted(Comparator.comparing(Rides::when)
                        .thenComparing(a -> a.get("activity_id").getAsInt()).reversed())
                .skip((long) (r.page() - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(this::activityOut).collect(Collectors.toList())));
    }

    /** App users among a user's Facebook friends, either way round. */
    private List<JsonObject> friendsOf(JsonObject me) {
        List<String> mine = fbFriends.getOrDefault(id(me), new ArrayList<>());
        String myFb = str(me, "facebook_id");
        return users.values().stream().filter(u -> u != me && str(u, "facebook_id") != null && (mine.contains(str(u, "facebook_id"))
                || fbFriends.getOrDefault(id(u), new ArrayList<>()).contains(myFb))).collect(Collectors.toList());
    }

    /** A bike with the distance (km) of the rides made on it. */
    private JsonObject bikeOut(JsonObject b) {
        double km = activities.values().stream().filter(a -> (int) num(a, "bike_id") == id(b))
                .mapToDouble(a -> num(a, "distance")).sum();
        JsonObject out = b.deepCopy();
        out.addProperty("distance", String.format(Locale.US, "%.1f", km));
        return out;
    }

    private JsonObject bike(Req r) {
        JsonObject b = bikes.get(r.pi(1));
        check(b != null && owner(b) == id(me(r)), 404, "Bike not found.");
        return b;
    }

    private String bikeName(Req r) {
        check(!empty(r.q("name")), 422, "The name field is required.");
        return r.q("name").trim();
    }

    private JsonArray bikesOf(int userId) {
        return array(bikes.values().stream().filter(b -> owner(b) == userId).map(this::bikeOut).collect(Collectors.toList()));
    }

    private JsonObject challenge(String id) {
        return stream(challenges).filter(c -> id.equals(str(c, "id")))
                .findFirst().orElseThrow(() -> new Fail(404, "Challenge not found."));
    }

    private JsonObject challengeOut(JsonObject c, JsonObject user) {
        ZonedDateTime joined = joins.get(id(user) + ":" + str(c, "id"));
        JsonObject out = c.deepCopy();
        out.addProperty("image", absolute(str(c, "image")));
        out.addProperty("joined", joined != null);
        out.addProperty("completed", joined != null && Rides.progress(c, ridesOf(id(user)), joined) >= num(c, "goal"));
        return out;
    }

    // ---- backend routes (ApiEndpoints), below ApiEndpoints.BASE_URL = apiUrl() -------------

    private void apiRoutes() {
        route("POST", "/api/v1/activities/create_check", r -> {
            String start = str(r.json(), "start_time");
            JsonObject found = ridesOf(id(me(r))).stream().filter(a -> start != null && start.equals(str(a, "start_time")))
                    .findFirst().orElse(null);
            return found == null ? obj("code", 0) : obj("code", 2, "activity", activityOut(found));
        });
        route("POST", "/api/v1/activities/create_new", r -> details(activities.get(createActivity(me(r), r.json()))));
        route("DELETE", "/api/v1/activities/(\\d+)/delete", r -> {
            items.remove(activity(r, true).get("activity_id").getAsInt());
            activities.remove(r.pi(1));
            return obj("message", "Activity deleted.");
        });
        route("GET", "/api/v1/activities/(\\d+)", r -> details(activity(r, false)));
        route("GET", "/api/v1/activities/feed/all", r -> {
            JsonObject me = me(r);
            List<JsonObject> list = ridesOf(id(me));
            friendsOf(me).forEach(f -> list.addAll(ridesOf(id(f))));
            return feed(list, r);
        });
        route("GET", "/api/v1/activities/feed/myactivities", r -> feed(ridesOf(id(me(r))), r));
        route("GET", "/api/v1/activities/(\\d+)/feed", r -> feed(ridesOf(r.pi(1)), r));
        route("GET", "/api/v1/activities/(\\d+)/get/json", r -> items.get(activity(r, false).get("activity_id").getAsInt()));
        route("GET", "/api/v1/activities/(\\d+)/gpx", r -> {
            JsonObject a = activity(r, false);
            return new Resp(200, "application/gpx+xml; charset=utf-8",
                    Rides.gpx(a, items.get(r.pi(1))).getBytes(StandardCharsets.UTF_8));
        });
        open("GET", "/api/v1/activities/(\\d+)/image/(light|dark)\\.png", r -> {
            check(items.containsKey(r.pi(1)), 404, "Activity not found.");
            return new Resp(200, "image/png", Rides.routeImage(items.get(r.pi(1)), r.p(2).equals("dark")));
        });
        // Nothing is sent to Strava here, unlike the backend's upload. This stub only marks the
        // ride as uploaded and records the activity and athlete for stravaUploads().
        route("POST", "/api/v2/activities/(\\d+)/stravaUpload", r -> {
            JsonObject a = activity(r, true);
            Integer athlete = outside.stravaTokens.get(r.q("strava_token"));
            check(athlete != null, 404, "Strava authorization not found.");
            check(!a.get("strava_uploaded").getAsBoolean(), 404, "The activity is a duplicate of an activity already on Strava.");
            a.addProperty("strava_uploaded", true);
            stravaUploads.add(obj("activity_id", r.pi(1), "athlete_id", athlete));
            return obj("message", "Activity uploaded to Strava.");
        });

        route("POST", "/api/v1/bike/create", r -> {
            JsonObject b = obj("id", nextBike, "name", bikeName(r), "user_id", id(me(r)));
            bikes.put(nextBike++, b);
            return bikeOut(b);
        });
        route("POST", "/api/v1/bike/(\\d+)/update", r -> {
            JsonObject b = bike(r);
            b.addProperty("name", bikeName(r));
            return bikeOut(b);
        });
        route("DELETE", "/api/v1/bike/(\\d+)/delete", r -> {
            bikes.remove(id(bike(r)));
            return bikesOf(id(me(r)));
        });
        route("GET", "/api/v1/(\\d+)/bikes", r -> bikesOf(r.pi(1)));

        route("POST", "/api/v1/challenge/(\\d+)/join", r -> {
            challenge(r.p(1));
            joins.putIfAbsent(id(me(r)) + ":" + r.p(1), ZonedDateTime.now(ZoneOffset.UTC));
            return obj("message", "Challenge joined.");
        });
        route("GET", "/api/v1/challenge/(\\d+)/viewProgress", r -> {
            JsonObject c = challenge(r.p(1));
            ZonedDateTime joined = joins.get(id(me(r)) + ":" + r.p(1));
            check(joined != null, 404, "You have not joined this challenge.");
            return obj("progress", String.format(Locale.US, "%.1f", Rides.progress(c, ridesOf(id(me(r))), joined)),
                    "total", String.format(Locale.US, "%.1f", num(c, "goal")));
        });
        route("GET", "/api/v1/challenges/all", r -> {
            JsonObject me = me(r);
            return obj("data", array(stream(challenges).skip((long) (r.page() - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                    .map(c -> challengeOut(c, me)).collect(Collectors.toList())));
        });

        route("POST", "/api/v1/user/facebook/link", r -> link(r, "facebook_id"));
        route("POST", "/api/v1/user/strava/connect", r -> link(r, "strava_id"));
        route("GET", "/api/v1/user/friends", r -> {
            JsonObject me = me(r);
            return array(friendsOf(me).stream().map(f -> obj("friend_id", id(f), "name", str(f, "name"),
                    "show_location", showLocation.getOrDefault(id(me) + ":" + id(f), false))).collect(Collectors.toList()));
        });
        route("POST", "/api/v1/user/update-facebook-friends", r -> {
            List<String> ids = indexed(r.query, "friends").stream().map(f -> f.get("id")).filter(s -> !empty(s))
                    .collect(Collectors.toList());
            check(!ids.isEmpty(), 422, "The friends field is required.");
            fbFriends.put(id(me(r)), ids);
            return obj("message", "Friends updated.");
        });
        route("POST", "/api/v1/user/update-friends-status", r -> {
            List<String> friendIds = friendsOf(me(r)).stream().map(f -> String.valueOf(id(f))).collect(Collectors.toList());
            indexed(r.query, "friends").stream().filter(f -> friendIds.contains(f.get("id"))).forEach(f ->
                    showLocation.put(id(me(r)) + ":" + f.get("id"), Boolean.parseBoolean(f.get("show_location"))));
            return obj("message", "Friends status updated.");
        });

        route("POST", "/api/v1/leaderboard", r -> {
            JsonObject body = r.json();
            return Rides.leaderboard(this, me(r), str(body, "city"), str(body, "period"));
        });
        // Unlike the backend, which mails a reset link, this stub sends no mail and only records
        // the address for passwordResets().
        open("POST", "/api/v1/password/email", r -> {
            String email = str(r.json(), "email");
            check(!empty(email), 422, "The email field is required.");
            check(byField("email", email) != null, 422, "We can't find a user with that email address.");
            passwordResets.add(email.trim());
            return obj("message", "We have emailed your password reset link!");
        });
        route("GET", "/api/v1/shops", r -> {
            JsonArray out = shops.deepCopy();
            out.forEach(s -> s.getAsJsonObject().addProperty("image", absolute(str(s.getAsJsonObject(), "image"))));
            return out;
        });
        route("GET", "/api/v1/(\\d+)/activities/statistics", r -> Rides.statistics(ridesOf(r.pi(1))));

        route("POST", "/api/v4/subscription/create", r -> {
            JsonObject s = r.json();
            check(!empty(str(s, "product_id")) && !empty(str(s, "purchase_token")), 422,
                    "The product_id and purchase_token fields are required.");
            s.addProperty("user_id", id(me(r)));
            subscriptions.add(s);
            return obj("message", "Subscription created.");
        });
        route("POST", "/api/v3/subscription/delete", r -> {
            subscriptions.removeIf(s -> owner(s) == id(me(r)) && String.valueOf(r.q("tier")).equals(str(s, "tier")));
            return obj("message", "Subscription deleted.");
        });
        route("GET", "/api/v2/promo/checkActive", r -> {
            JsonObject promo = promos.getOrDefault(id(me(r)), promos.get(0));
            return promo != null ? promo.deepCopy() : obj("subscribed", false, "days_left", 0);
        });
        route("POST", "/api/v1/interest/create", r -> {
            JsonObject i = r.json();
            check(!empty(str(i, "type")), 422, "The type field is required.");
            i.addProperty("user_id", id(me(r)));
            interests.add(i);
            return obj("message", "Interest saved.");
        });
        route("POST", "/api/v2/kms/create", r -> {
            JsonObject k = r.json();
            check(k.has("numbers") && k.get("numbers").isJsonArray() && k.getAsJsonArray("numbers").size() > 0, 422,
                    "The numbers field is required.");
            k.addProperty("user_id", id(me(r)));
            k.addProperty("created_at", now());
            kmsMessages.add(k);
            return obj("message", "Message sent.");
        });

        open("POST", "/api/v1/user/create", r -> obj("token", issueToken(id(newUser()))));
        route("GET", "/api/v1/user/me", r -> userOut(me(r)));
        route("GET", "/api/v1/user/(\\d+)/profile", r -> {
            check(users.containsKey(r.pi(1)), 404, "User not found.");
            return r.pi(1) == id(me(r)) ? userOut(me(r)) : publicUser(users.get(r.pi(1)));
        });
        open("POST", "/api/v1/user/login", r -> {
            JsonObject body = r.json();
            JsonObject u = empty(str(body, "email")) ? null : byField("email", str(body, "email"));
            check(u != null && String.valueOf(str(body, "password")).equals(passwords.get(id(u))), 422,
                    "These credentials do not match our records.");
            merge(tokenUser(r), u);
            return session(u);
        });
        open("POST", "/api/v1/user/register", r -> {
            JsonObject body = r.json();
            String email = str(body, "email");
            check(!empty(email) && email.contains("@"), 422, "The email must be a valid email address.");
            check(str(body, "password") != null && str(body, "password").length() >= 6, 422,
                    "The password must be at least 6 characters.");
            check(byField("email", email) == null, 422, "The email has already been taken.");
            JsonObject u = tokenUser(r);
            u = u != null && anonymous(u) ? u : newUser();
            u.addProperty("email", email.trim());
            passwords.put(id(u), str(body, "password"));
            return session(u);
        });
        open("POST", "/api/v1/user/refresh-token", r -> {
            check(r.q("user_id") != null && users.containsKey(Integer.parseInt(r.q("user_id"))), 404, "User not found.");
            return issueToken(Integer.parseInt(r.q("user_id")));
        });
        route("POST", "/api/v1/user/update-profile", r -> {
            JsonObject me = me(r);
            JsonObject body = r.json();
            for (String key : new String[]{"birthday", "city", "country", "gender", "height", "max_heart_rate", "name", "weight"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    me.add(key, body.get(key));
                }
            }
            return userOut(me);
        });
        route("POST", "/api/v1/user/change-profile-medium", r -> {
            JsonObject me = me(r);
            byte[] photo = Rides.multipartFile(r.headers.get("content-type"), r.body, "profile_picture");
            check(photo != null && photo.length > 0, 422, "The profile_picture field is required.");
            String name = "user" + id(me) + "_" + media.size() + ".jpg";
            media.put(name, photo);
            me.addProperty("profile_medium", url() + "media/" + name);
            return userOut(me);
        });
        route("POST", "/api/v1/unsubscribe-log/create", r -> {
            JsonObject f = r.json();
            f.addProperty("user_id", id(me(r)));
            f.addProperty("created_at", now());
            feedback.add(f);
            return obj("message", "Feedback saved.");
        });

        open("GET", "/media/([\\w.-]+)", r -> {
            byte[] stored = media.get(r.p(1));
            check(stored != null || r.p(1).endsWith(".png"), 404, "Not found.");
            return new Resp(200, r.p(1).endsWith(".png") ? "image/png" : "image/jpeg",
                    stored != null ? stored : Rides.placeholder(r.p(1)));
        });
    }
}
