// Part of the stand-in backend: what it computes from the rides it stores (graph, GPX, route
// images, statistics, leaderboard, challenge progress) and small helpers for uploaded files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

final class Rides {

    private Rides() { }

    /** When a ride happened: its start_time, else created_at, both read as UTC. */
    static ZonedDateTime when(JsonObject a) {
        for (String key : new String[]{"start_time", "created_at"}) {
            String s = str(a, key);
            try {
                return LocalDateTime.parse(s.substring(0, 19).replace('T', ' '), StubServer.STAMP).atZone(ZoneOffset.UTC);
            } catch (Exception ignored) {
            }
        }
        return ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);
    }

    private static LocalDate day(JsonObject a) { return when(a).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate(); }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static boolean has(JsonObject p, String key, double noneAtOrBelow) {
        return p.has(key) && !p.get(key).isJsonNull() && num(p, key) > noneAtOrBelow;
    }

    /** Distance from the start (m), elevation (m, -500 for none) and speed (m/s), at most ~500 points. */
    static JsonArray graph(JsonArray points) {
        JsonArray out = new JsonArray();
        int step = Math.max(1, points.size() / 500);
        double distance = 0;
        JsonObject prev = null;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            if (prev != null) {
                distance += metres(num(prev, "latitude"), num(prev, "longitude"), num(p, "latitude"), num(p, "longitude"));
            }
            prev = p;
            if (i % step == 0 || i == points.size() - 1) {
                out.add(obj("distance", Math.round(distance * 10) / 10.0,
                        "elevation", has(p, "elevation", -500) ? num(p, "elevation") : -500, "speed", num(p, "speed")));
            }
        }
        return out;
    }

    static String gpx(JsonObject a, JsonArray points) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<gpx version=\"1.1\" creator=\"RenneTix\" xmlns=\"http://www.topografix.com/GPX/1/1\"")
                .append(" xmlns:gpxtpx=\"http://www.garmin.com/xmlschemas/TrackPointExtension/v1\">\n")
                .append(" <metadata><time>").append(when(a).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                .append("</time></metadata>\n <trk><name>").append(escape(str(a, "title")))
                .append("</name><type>cycling</type>\n  <trkseg>\n");
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            sb.append(String.format(Locale.US, "   <trkpt lat=\"%.6f\" lon=\"%.6f\">", num(p, "latitude"), num(p, "longitude")));
            if (has(p, "elevation", -500)) {
                sb.append(String.format(Locale.US, "<ele>%.1f</ele>", num(p, "elevation")));
            }
            if (str(p, "time") != null) {
                sb.append("<time>").append(escape(str(p, "time"))).append("</time>");
            }
            StringBuilder ext = new StringBuilder();
            for (String[] k : new String[][]{{"temperature", "atemp", "-1000"}, {"heart_rate", "hr", "0"}, {"cadence", "cad", "0"}}) {
                if (has(p, k[0], Double.parseDouble(k[2]))) {
                    ext.append("<gpxtpx:").append(k[1]).append('>').append((int) num(p, k[0]))
                            .append("</gpxtpx:").append(k[1]).append('>');
                }
            }
            if (ext.length() > 0) {
                sb.append("<extensions><gpxtpx:TrackPointExtension>").append(ext).append("</gpxtpx:TrackPointExtension></extensions>");
            }
            sb.append("</trkpt>\n");
        }
        return sb.append("  </trkseg>\n </trk>\n</gpx>\n").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The route drawn on a light or dark card, as the feed shows it. */
    static byte[] routeImage(JsonArray points, boolean dark) {
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(dark ? new Color(0x22, 0x22, 0x22) : new Color(0xF2, 0xF2, 0xF2));
        g.fillRect(0, 0, 480, 320);
        DoubleSummaryStatistics lat = StubServer.stream(points).mapToDouble(p -> num(p, "latitude")).summaryStatistics();
        DoubleSummaryStatistics lng = StubServer.stream(points).mapToDouble(p -> num(p, "longitude")).summaryStatistics();
        double cos = Math.cos(Math.toRadians((lat.getMin() + lat.getMax()) / 2));
        double scale = Math.min(440 / Math.max((lng.getMax() - lng.getMin()) * cos, 1e-9),
                280 / Math.max(lat.getMax() - lat.getMin(), 1e-9));
        int n = points.size();
        int[] xs = new int[n];
        int[] ys = new int[n];
        for (int i = 0; i < n; i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            xs[i] = (int) Math.round(240 + (num(p, "longitude") - (lng.getMin() + lng.getMax()) / 2) * cos * scale);
            ys[i] = (int) Math.round(160 - (num(p, "latitude") - (lat.getMin() + lat.getMax()) / 2) * scale);
        }
        g.setColor(new Color(0xE5, 0x39, 0x35));
        g.setStroke(new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawPolyline(xs, ys, n);
        if (n > 0) {
            g.setColor(new Color(0x43, 0xA0, 0x47));
            g.fillOval(xs[0] - 7, ys[0] - 7, 14, 14);
        }
        g.dispose();
        return png(img);
    }

    /** A plain square in a colour taken from the name, for images nobody uploaded. */
    static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 128, 128);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of one file part of a multipart/form-data body, or null. */
    static byte[] multipartFile(String contentType, byte[] body, String field) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0 && part.substring(0, split).contains("name=\"" + field + "\"")) {
                String data = part.substring(split + 4);
                return (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---- statistics ------------------------------------------------------------------------

    private static JsonArray totals(List<JsonObject> rides) {
        JsonArray out = new JsonArray();
        out.add(obj("distance", (float) rides.stream().mapToDouble(a -> num(a, "distance")).sum(),
                "elevation", (int) rides.stream().mapToDouble(a -> num(a, "elevation_gain")).sum(),
                "highest_climb", (int) rides.stream().mapToDouble(a -> num(a, "elevation_gain")).max().orElse(0),
                "longest_ride", (float) rides.stream().mapToDouble(a -> num(a, "distance")).max().orElse(0),
                "no_rides", rides.size(),
                "time", (int) rides.stream().mapToDouble(a -> num(a, "time_moving")).sum()));
        return out;
    }

    /** Totals for this week (Monday first), month, year and all time, in the device's time zone. */
    static JsonObject statistics(List<JsonObject> rides) {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<JsonObject> week = new ArrayList<>();
        List<JsonObject> month = new ArrayList<>();
        List<JsonObject> year = new ArrayList<>();
        Map<Integer, Double> weekDays = new TreeMap<>();
        Map<Integer, Double> monthDays = new TreeMap<>();
        Map<YearMonth, Double> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject a : rides) {
            LocalDate d = day(a);
            double km = num(a, "distance");
            if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) {
                week.add(a);
                weekDays.merge(d.getDayOfWeek().getValue(), km, Double::sum);
            }
            if (YearMonth.from(d).equals(YearMonth.from(today))) {
                month.add(a);
                monthDays.merge(d.getDayOfMonth(), km, Double::sum);
            }
            if (d.getYear() == today.getYear()) {
                year.add(a);
            }
            months.merge(YearMonth.from(d), km, Double::sum);
        }
        JsonObject o = new JsonObject();
        o.add("all", totals(rides));
        o.add("year", totals(year));
        o.add("month", totals(month));
        o.add("week_total", totals(week));
        JsonArray weekPoints = new JsonArray();
        weekDays.forEach((day, km) -> weekPoints.add(obj("day", day, "distance", (float) (double) km)));
        o.add("week", weekPoints);
        JsonArray dayPoints = new JsonArray();
        monthDays.forEach((day, km) -> dayPoints.add(obj("day", day, "month", today.getMonthValue(), "year", today.getYear(),
                "distance", (float) (double) km)));
        o.add("month_daily", dayPoints);
        JsonArray timeline = new JsonArray();
        months.forEach((ym, km) -> timeline.add(obj("month", ym.getMonthValue(), "year", ym.getYear(),
                "distance", (float) (double) km)));
        o.add("timeline", timeline);
        return o;
    }

    /** Users ranked by the distance of their rides in the period ("weekly", "monthly", "yearly", "all_time") and city. */
    static JsonObject leaderboard(StubServer s, JsonObject me, String city, String period) {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        Predicate<LocalDate> inPeriod = switch (period == null ? "all_time" : period) {
            case "weekly" -> d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7));
            case "monthly" -> d -> YearMonth.from(d).equals(YearMonth.from(today));
            case "yearly" -> d -> d.getYear() == today.getYear();
            case "all_time" -> d -> true;
            default -> throw new StubServer.Fail(422, "The selected period is invalid.");
        };
        Map<Integer, Double> totals = new TreeMap<>();
        for (JsonObject a : s.activities.values()) {
            JsonObject u = s.users.get(a.get("user_id").getAsInt());
            boolean here = StubServer.empty(city) || city.trim().equalsIgnoreCase(String.valueOf(str(u, "city")));
            if (here && inPeriod.test(day(a))) {
                totals.merge(StubServer.id(u), num(a, "distance"), Double::sum);
            }
        }
        List<Map.Entry<Integer, Double>> ranking = new ArrayList<>(totals.entrySet());
        ranking.sort(Map.Entry.<Integer, Double>comparingByValue().reversed());
        JsonArray top = new JsonArray();
        JsonArray you = new JsonArray();
        for (int i = 0; i < ranking.size(); i++) {
            boolean mine = ranking.get(i).getKey() == StubServer.id(me);
            if (i < StubServer.PAGE_SIZE || mine) {
                JsonObject row = s.publicUser(s.users.get(ranking.get(i).getKey()));
                row.addProperty("position", i + 1);
                row.addProperty("total_distance", String.format(Locale.US, "%.1f", ranking.get(i).getValue()));
                (i < StubServer.PAGE_SIZE ? top : you).add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("top", top);
        o.add("you", you);
        return o;
    }

    /**
     * A joined challenge's progress from the rides uploaded since joining and before its end:
     * kilometres for "distance", metres of climb for "elevation"; the best single ride when
     * type_details says "single", else the sum.
     */
    static double progress(JsonObject c, List<JsonObject> rides, ZonedDateTime joined) {
        ZonedDateTime from = joined.truncatedTo(ChronoUnit.SECONDS);
        ZonedDateTime end = LocalDateTime.parse(str(c, "end_date"), StubServer.STAMP).atZone(ZoneOffset.UTC);
        String key = "distance".equals(str(c, "type")) ? "distance" : "elevation_gain";
        double sum = 0;
        double best = 0;
        for (JsonObject a : rides) {
            ZonedDateTime at = LocalDateTime.parse(str(a, "created_at"), StubServer.STAMP).atZone(ZoneOffset.UTC);
            if (!at.isBefore(from) && !at.isAfter(end)) {
                sum += num(a, key);
                best = Math.max(best, num(a, key));
            }
        }
        return String.valueOf(str(c, "type_details")).contains("single") ? best : sum;
    }
}
