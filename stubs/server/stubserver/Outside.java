// Part of the stand-in server: the outside services the app calls besides its backend. Strava
// OAuth (authorize redirect and token exchange), Google elevation and places autocomplete, the
// darksky forecast and the Facebook Graph "me" and friends pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

final class Outside {

    private final StubServer s;
    /** Strava access token to athlete id. */
    final Map<String, Integer> stravaTokens = new HashMap<>();
    private final Map<String, JsonObject> stravaCodes = new HashMap<>();
    JsonObject nextAthlete;
    private int nextAthleteId = 7001;
    /** Facebook access token to its account and to its friends. */
    final Map<String, JsonObject> fbAccounts = new HashMap<>();
    final Map<String, JsonArray> fbFriends = new HashMap<>();

    Outside(StubServer s) {
        this.s = s;
        routes();
    }

    private static String hex() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            sb.append(String.format("%02x", ThreadLocalRandom.current().nextInt(256)));
        }
        return sb.toString();
    }

    /** Ground elevation (m) for a position: gentle hills a few kilometres wide. */
    static double elevation(double lat, double lng) {
        // Google's elevation service returns measured ground height; here the height is a smooth
        // made-up surface computed from the coordinates alone, so the same point always gives the
        // same value.
        return Math.round((120 + 80 * Math.sin(Math.toRadians(lat * 3000)) + 40 * Math.cos(Math.toRadians(lng * 3000))) * 100) / 100.0;
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private JsonObject friendsPage(String token, int after, int limit) {
        JsonArray all = fbFriends.getOrDefault(token, new JsonArray());
        JsonArray data = new JsonArray();
        for (int i = after; i < Math.min(all.size(), after + limit); i++) {
            data.add(all.get(i));
        }
        // The Graph API pages friend lists with opaque cursor strings; here "after" is a plain
        // index into the stored list, and paging carries only a next link, left out on the last
        // page.
        JsonObject paging = after + limit >= all.size() ? new JsonObject() : obj("next", s.graphUrl() + "me/friends?access_token="
                + URLEncoder.encode(token, StandardCharsets.UTF_8) + "&limit=" + limit + "&after=" + (after + limit));
        return obj("data", data, "paging", paging, "summary", obj("total_count", all.size()));
    }

    private void fbAccount(StubServer.Req r) {
        check(r.q("access_token") != null && fbAccounts.containsKey(r.q("access_token")), 400, "Invalid OAuth access token.");
    }

    private void routes() {
        // StravaLoginActivity.AUTHORIZE_URL: redirects to the app's redirect URI with a code issued here
        s.route("GET", "/strava/oauth/authorize", r -> {
            // Strava shows a sign-in and consent page at this address; this route redirects at
            // once, and the redirect carries an empty state instead of the state the request sent.
            check(!empty(r.q("redirect_uri")) && "code".equals(r.q("response_type")) && !empty(r.q("client_id")), 400, "Bad Request");
            JsonObject athlete = nextAthlete != null ? nextAthlete : obj("firstname", "Rider", "lastname", String.valueOf(nextAthleteId));
            nextAthlete = null;
            athlete.addProperty("id", nextAthleteId);
            athlete.addProperty("profile_medium", s.url() + "media/athlete" + nextAthleteId++ + ".png");
            String code = hex();
            stravaCodes.put(code, athlete);
            String uri = r.q("redirect_uri");
            return new StubServer.Resp(302, "text/plain", new byte[0],
                    uri + (uri.contains("?") ? "&" : "?") + "state=&code=" + code
                            + "&scope=" + (r.q("scope") == null ? "" : r.q("scope")));
        });
        // StravaEndpoints.getToken: a code issued above, once, for a token and the athlete
        s.route("POST", "/strava/oauth/token", r -> {
            Map<String, String> form = StubServer.parseQuery(new String(r.body, StandardCharsets.UTF_8));
            JsonObject athlete = form.get("code") == null ? null : stravaCodes.remove(form.get("code"));
            if (athlete == null || empty(form.get("client_id")) || empty(form.get("client_secret"))) {
                return StubServer.json(400, obj("message", "Bad Request", "field", "code", "code", "invalid"));
            }
            String token = hex();
            stravaTokens.put(token, athlete.get("id").getAsInt());
            // Strava's token answer also includes expires_in next to expires_at; this stub sends
            // only expires_at.
            return obj("token_type", "Bearer", "access_token", token, "refresh_token", hex(),
                    "expires_at", System.currentTimeMillis() / 1000 + 6 * 3600, "athlete", athlete.deepCopy());
        });

        s.route("GET", "/maps/api/elevation/json", r -> {
            JsonArray results = new JsonArray();
            try {
                for (String location : r.q("locations").split("\\|")) {
                    double lat = Double.parseDouble(location.split(",")[0].trim());
                    double lng = Double.parseDouble(location.split(",")[1].trim());
                    // Google reports a resolution for each sample; this stub always gives the same
                    // fixed value.
                    results.add(obj("elevation", elevation(lat, lng), "location", obj("lat", lat, "lng", lng), "resolution", 9.54));
                }
            } catch (Exception e) {
                return StubServer.json(400, obj("results", new JsonArray(), "status", "INVALID_REQUEST",
                        "error_message", "Invalid request. Invalid 'locations' parameter."));
            }
            return obj("results", results, "status", "OK");
        });

        // PlacesAutocompleteAsyncTask: cities.json entries with a term starting with the input
        s.route("GET", "/maps/api/place/autocomplete/json", r -> {
            String input = r.q("input") == null ? "" : r.q("input").trim().toLowerCase(Locale.ROOT);
            JsonArray predictions = new JsonArray();
            StubServer.stream(s.cities).forEach(c -> {
                JsonArray terms = new JsonArray();
                StringBuilder description = new StringBuilder();
                boolean match = false;
                for (String key : new String[]{"name", "region", "country"}) {
                    String value = str(c, key);
                    if (!empty(value)) {
                        description.append(description.length() > 0 ? ", " : "");
                        terms.add(obj("offset", description.length(), "value", value));
                        description.append(value);
                        match |= value.toLowerCase(Locale.ROOT).startsWith(input);
                    }
                }
                // Google suggests places from the whole world; here only cities.json entries
                // match, by prefix of one term or of the joined description, and at most five are
                // returned.
                if (!input.isEmpty() && (match || description.toString().toLowerCase(Locale.ROOT).startsWith(input))
                        && predictions.size() < 5) {
                    predictions.add(obj("description", description.toString(),
                            "place_id", "city-" + str(c, "name").toLowerCase(Locale.ROOT).replace(' ', '-'), "terms", terms));
                }
            });
            return obj("predictions", predictions,
                    "status", input.isEmpty() ? "INVALID_REQUEST" : predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        });

        // darksky: current conditions from the position (warmer towards the equator), si or us units
        s.route("GET", "/darksky/forecast/([^/]+)/([^/,]+),([^/,]+)", r -> {
            // darksky refuses any key it does not know; this check rejects only the literal key
            // "null", so every other key is accepted.
            check(!"null".equals(r.p(1)), 403, "permission denied");
            double lat = Double.parseDouble(r.p(2));
            double lng = Double.parseDouble(r.p(3));
            // These are not real conditions: the temperature and wind follow from latitude and
            // longitude alone, so the same position always gives the same weather.
            double celsius = 30 - 0.45 * Math.abs(lat) + 3 * Math.sin(Math.toRadians(lng));
            double wind = 2 + 4 * Math.abs(Math.sin(Math.toRadians(lat + lng)));
            double apparent = celsius - 0.35 * wind;
            boolean us = "us".equals(r.q("units"));
            return obj("latitude", lat, "longitude", lng, "timezone", "UTC", "currently", obj(
                    "time", System.currentTimeMillis() / 1000,
                    "summary", celsius >= 20 ? "Clear" : celsius >= 10 ? "Partly Cloudy" : "Overcast",
                    "temperature", round(us ? celsius * 1.8 + 32 : celsius),
                    "apparentTemperature", round(us ? apparent * 1.8 + 32 : apparent),
                    "windSpeed", round(us ? wind * 2.23694 : wind)));
        });

        // Facebook Graph: GraphRequest.newMeRequest and FacebookApi's paging URLs
        s.route("GET", "/graph/(v[\\d.]+/)?me", r -> {
            fbAccount(r);
            JsonObject me = fbAccounts.get(r.q("access_token")).deepCopy();
            me.add("picture", obj("data", obj("url", s.graphUrl() + str(me, "id") + "/picture", "is_silhouette", false)));
            me.add("friends", friendsPage(r.q("access_token"), 0, 25));
            return me;
        });
        s.route("GET", "/graph/(v[\\d.]+/)?me/friends", r -> {
            fbAccount(r);
            return friendsPage(r.q("access_token"), r.q("after") == null ? 0 : Integer.parseInt(r.q("after")),
                    r.q("limit") == null ? 25 : Integer.parseInt(r.q("limit")));
        });
        // The Graph API answers a picture request by redirecting to the profile photo; this stub
        // answers 200 at once with a coloured square derived from the id.
        s.route("GET", "/graph/(\\w+)/picture", r -> new StubServer.Resp(200, "image/png", Rides.placeholder(r.p(1))));
    }
}
