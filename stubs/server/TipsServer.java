// TipsServer: a stand-in for the app's own tips server, serving from data files.
// Every answer is built from the JSON/HTML/PNG files in DATA_DIR and the request parameters;
// favourite counts and push registrations are kept in memory only.
// Run from the project root:  java stubs/server/TipsServer.java PORT [DATA_DIR]
// (PORT 0 picks a free port; DATA_DIR defaults to stubs/server/data). Each request is logged to
// stdout as "<METHOD> <path> <params>", params being the decoded k=v pairs in arrival order.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TipsServer {
    static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    static final Instant BASE = Instant.now().truncatedTo(ChronoUnit.MINUTES); // tip times are offsets from this
    static final Pattern IMAGE = Pattern.compile("Includes/img/(products|flags)/([A-Za-z0-9_-]+)(@[^/]*)?\\.png");
    static final Map<Integer, Integer> favorites = new ConcurrentHashMap<>();
    static final Map<Integer, Instant> lastmod = new ConcurrentHashMap<>();
    static final Set<String> registrations = Collections.synchronizedSet(new LinkedHashSet<>());
    static Path dir;
    static Map<String, Object> settings;
    static List<Map<String, Object>> tips, products, articles, history;
    static String pageTemplate;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        dir = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        settings = map(load("settings.json"));
        tips = list(load("tips.json"));
        products = list(load("products.json"));
        articles = list(load("articles.json"));
        history = list(load("history.json"));
        pageTemplate = Files.readString(dir.resolve("page.html"));
        for (Map<String, Object> t : tips) {
            favorites.put(num(t, "id"), num(t, "favorites"));
            lastmod.put(num(t, "id"), BASE);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TipsServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        OUT.println("TipsServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        OUT.flush();
    }

    // ---- request handling ---------------------------------------------------------------------

    static void handle(HttpExchange ex) {
        try {
            List<String[]> params = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String path = ex.getRequestURI().getPath();
            StringJoiner log = new StringJoiner("&");
            for (String[] p : params) log.add(p[0] + "=" + p[1]);
            synchronized (OUT) {
                OUT.println(ex.getRequestMethod() + " " + path + " " + log.toString().replace("\r", "\\r").replace("\n", "\\n"));
                OUT.flush();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            Request r = new Request(params, base);
            switch (path.startsWith("/") ? path.substring(1) : path) {
                case "getRowlist.php" -> json(ex, 200, rowList(r));
                case "favoriteAdded.php" -> json(ex, 200, favoriteAdded(r));
                case "getRowDetails.php" -> rowDetails(ex, r);
                case "getArticlelist.php" -> json(ex, 200, articleList());
                case "getArticleText.php" -> articleText(ex, r);
                case "getHistory.php" -> html(ex, 200, page(r, "Results", "#015138", historyBody(r)));
                case "getAdvertistment.php" -> html(ex, 200, advert(r));
                case "getProductlist.php" -> json(ex, 200, productList());
                case "VerifyPurchase.php" -> json(ex, 200, verifyPurchase(r));
                case "gcm/register.php" -> json(ex, 200, register(r));
                default -> image(ex, path.startsWith("/") ? path.substring(1) : path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain; charset=utf-8", ("Server error: " + t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    record Request(List<String[]> params, String base) {
        String get(String key) {
            for (String[] p : params) if (p[0].equals(key)) return p[1];
            return null;
        }
        int id() {
            try { return Integer.parseInt(get("id").trim()); } catch (Exception e) { return Integer.MIN_VALUE; }
        }
        String lang() {
            String l = get("lang") != null ? get("lang") : get("hl");
            return l == null || l.isBlank() ? "en" : l;
        }
        ZoneId zone() { // values arrive unencoded, so a "+" in e.g. Etc/GMT+1 may have been decoded to a space
            String tz = get("tz");
            for (String z : tz == null ? new String[0] : new String[]{tz, tz.replace(' ', '+')}) {
                try { return ZoneId.of(z); } catch (Exception ignored) { }
            }
            return ZoneOffset.UTC;
        }
        String time(Instant t, String pattern) { return DateTimeFormatter.ofPattern(pattern).withZone(zone()).format(t); }
    }

    static void parseForm(String s, List<String[]> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))});
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    // ---- JSON endpoints -----------------------------------------------------------------------

    static Map<String, Object> state(String value) { return obj("value", value); }

    static Map<String, Object> rowList(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : tips) {
            int id = num(t, "id");
            Instant start = BASE.plus(num(t, "startInMinutes"), ChronoUnit.MINUTES);
            String f = "yyyy-MM-dd HH:mm:ss";
            rows.add(obj("id", id, "nameHome", s(t, "nameHome"), "nameAway", s(t, "nameAway"), "odds", s(t, "odds"),
                    "base", s(t, "base"), "advice", s(t, "advice"), "win", num(t, "win"), "strategy", s(t, "strategy"),
                    "league", s(t, "league"), "flagHome", r.base() + "Includes/img/flags/" + s(t, "flagHome") + ".png",
                    "flagAway", r.base() + "Includes/img/flags/" + s(t, "flagAway") + ".png", "sport", s(t, "sport"),
                    "time", s(t, "time"), "favorites", String.valueOf(favorites.get(id)),
                    "dateStart", r.time(start, f), "dateEnd", r.time(start.plus(num(t, "durationMinutes"), ChronoUnit.MINUTES), f),
                    "lastmod", r.time(lastmod.get(id), f), "productcode", s(t, "productcode"),
                    "deprecated_productcode", s(t, "deprecated_productcode")));
        }
        boolean ads = Boolean.TRUE.equals(map(settings.get("advertisement")).get("enabled"));
        return obj("state", state("SUCCESS"), "rows", rows, "advertistment", obj("enabled", ads));
    }

    static Map<String, Object> favoriteAdded(Request r) {
        int id = r.id();
        if (!favorites.containsKey(id))
            return obj("state", obj("value", "ERROR", "message", "Unknown tip id: " + r.get("id")));
        int count = favorites.merge(id, 1, Integer::sum);
        lastmod.put(id, Instant.now());
        return obj("state", state("SUCCESS"), "id", id, "favorites", String.valueOf(count));
    }

    static Map<String, Object> articleList() throws Exception {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            byte[] png = Files.readAllBytes(dir.resolve("img/articles/" + s(a, "thumbnail") + ".png"));
            rows.add(obj("id", num(a, "id"), "title", s(a, "title"), "lead", s(a, "lead"),
                    "thumbnail", Base64.getEncoder().encodeToString(png), "productcode", s(a, "productcode"),
                    "color1", s(a, "color1"), "color2", s(a, "color2")));
        }
        return obj("state", state("SUCCESS"), "rows", rows);
    }

    static Map<String, Object> productList() {
        List<Object> subs = new ArrayList<>();
        for (Map<String, Object> p : products)
            subs.add(obj("name", s(p, "name"), "color1", s(p, "color1"), "color2", s(p, "color2")));
        return obj("state", state("SUCCESS"), "subs", subs);
    }

    static Map<String, Object> verifyPurchase(Request r) { // the billing stand-in never reports a paid purchase
        String data = r.get("purchase_data");
        int records = data == null || data.isBlank() ? 0 : data.split(";").length;
        return obj("state", "ERROR", "message", records == 0 ? "No purchase data received"
                : "None of the " + records + " purchase record(s) could be verified");
    }

    static Map<String, Object> register(Request r) {
        String regId = r.get("regId");
        if (regId == null || regId.isBlank()) return obj("state", obj("value", "ERROR", "message", "Missing regId"));
        registrations.add(regId);
        return obj("state", state("SUCCESS"), "registrations", registrations.size());
    }

    // ---- HTML endpoints -----------------------------------------------------------------------

    static String page(Request r, String title, String color, String body) {
        Map<String, String> v = Map.of("lang", h(r.lang()), "title", h(title), "color", h(color), "body", body);
        return Pattern.compile("\\{\\{(\\w+)}}").matcher(pageTemplate)
                .replaceAll(m -> Matcher.quoteReplacement(v.getOrDefault(m.group(1), "")));
    }

    static void rowDetails(HttpExchange ex, Request r) throws Exception {
        Map<String, Object> t = find(tips, "id", r.id()), done = find(history, "id", r.id());
        if (t == null && done != null) { // a finished tip (opened from the history page): its result is public
            html(ex, 200, page(r, s(done, "nameHome") + " - " + s(done, "nameAway"), "#015138", "<div class=\"card "
                    + h(s(done, "result")) + "\"><span class=\"result\">" + h(s(done, "result")) + "</span><div class=\"meta\">"
                    + h(s(done, "sport")) + " &middot; " + h(s(done, "league")) + "</div><h2>" + h(s(done, "nameHome")) + " &ndash; "
                    + h(s(done, "nameAway")) + " " + h(s(done, "score")) + "</h2><p class=\"meta\">Start: "
                    + h(r.time(BASE.plus(num(done, "startInMinutes"), ChronoUnit.MINUTES), "yyyy-MM-dd HH:mm")) + " &middot; Finished</p>"
                    + "<p>Tip: " + h(s(done, "strategy")) + " @ " + h(s(done, "odds")) + "</p></div>"));
            return;
        }
        if (t == null) {
            html(ex, 404, page(r, "Tip not found", "#757575", "<div class=\"card\"><h2>Tip not found</h2><p>The tip #"
                    + h(String.valueOf(r.get("id"))) + " was not found. It may have been withdrawn.</p></div>"));
            return;
        }
        // No token unlocks anything here (the billing stand-in never issues one), so every visitor gets the teaser.
        Map<String, Object> p = find(products, "name", s(t, "productcode"));
        String title = p != null ? s(p, "title") : s(t, "productcode");
        String color = p != null ? s(p, "color1") : "#015138";
        String time = s(t, "time");
        String status = time.isEmpty() ? "Not started" : time.equals("Halftime") ? "Live: half time" : "Live: " + time;
        String body = "<div class=\"card\"><div class=\"meta\">" + h(s(t, "sport")) + " &middot; " + h(s(t, "league")) + "</div>"
                + "<h2>" + h(s(t, "nameHome")) + " &ndash; " + h(s(t, "nameAway")) + "</h2>"
                + "<p class=\"meta\">Start: " + h(r.time(BASE.plus(num(t, "startInMinutes"), ChronoUnit.MINUTES), "yyyy-MM-dd HH:mm"))
                + " &middot; " + h(status) + "</p>"
                + "<div class=\"locked\">Advice: <b>locked</b><br>The advice and its confidence are part of " + h(title) + ".</div>"
                + "<button onclick=\"Application.startBuy('" + js(s(t, "productcode") + ".hu.bellatia") + "', '"
                + js(p != null ? s(p, "category") : "tip-details") + "')\">Unlock with " + h(title) + "</button></div>";
        html(ex, 200, page(r, s(t, "nameHome") + " - " + s(t, "nameAway"), color, body));
    }

    static void articleText(HttpExchange ex, Request r) throws Exception {
        Map<String, Object> a = find(articles, "id", r.id());
        if (a == null) {
            html(ex, 404, page(r, "Article not found", "#757575", "<div class=\"card\"><h2>Article not found</h2><p>The article #"
                    + h(String.valueOf(r.get("id"))) + " was not found.</p></div>"));
            return;
        }
        Map<String, Object> texts = map(a.get("text"));
        Object text = texts.containsKey(r.lang()) ? texts.get(r.lang()) : texts.getOrDefault("en", texts.values().iterator().next());
        html(ex, 200, page(r, s(a, "title"), s(a, "color1"), "<div class=\"card\"><h1>" + h(s(a, "title")) + "</h1><p><b>"
                + h(s(a, "lead")) + "</b></p>" + text + "</div>"));
    }

    static String historyBody(Request r) {
        StringBuilder b = new StringBuilder();
        int won = 0;
        for (Map<String, Object> e : history) {
            String result = s(e, "result");
            if (result.equals("won")) won++;
            b.append("<div class=\"card ").append(h(result)).append("\" onclick=\"Application.openTip('").append(js(s(e, "id")))
                    .append("', '").append(js(s(e, "nameHome"))).append("', '").append(js(s(e, "nameAway"))).append("')\">")
                    .append("<span class=\"result\">").append(h(result)).append("</span><div class=\"meta\">")
                    .append(h(r.time(BASE.plus(num(e, "startInMinutes"), ChronoUnit.MINUTES), "yyyy-MM-dd HH:mm")))
                    .append(" &middot; ").append(h(s(e, "sport"))).append(" &middot; ").append(h(s(e, "league"))).append("</div><h2>")
                    .append(h(s(e, "nameHome"))).append(" &ndash; ").append(h(s(e, "nameAway"))).append(" ").append(h(s(e, "score")))
                    .append("</h2><div>").append(h(s(e, "strategy"))).append(" @ ").append(h(s(e, "odds"))).append("</div></div>");
        }
        return "<h1>Results: " + won + " won, " + (history.size() - won) + " lost</h1>" + b;
    }

    static String advert(Request r) {
        Map<String, Object> ad = map(settings.get("advertisement"));
        return page(r, "Offer", s(ad, "color2"), "<a href=\"" + h(s(ad, "url")) + "\" style=\"display:block;text-align:center;"
                + "padding:10px;text-decoration:none;font-weight:bold;background:" + h(s(ad, "color1")) + ";color:" + h(s(ad, "color2"))
                + "\">" + h(s(ad, "text")) + "</a>");
    }

    static void image(HttpExchange ex, String path) throws Exception {
        Matcher m = IMAGE.matcher(path);
        Path file = m.matches() ? dir.resolve("img/" + m.group(1) + "/" + m.group(2) + ".png") : null;
        if (file != null && Files.isRegularFile(file)) send(ex, 200, "image/png", Files.readAllBytes(file));
        else send(ex, 404, "text/plain; charset=utf-8", ("Not found: /" + path).getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ------------------------------------------------------------------------------

    static void json(HttpExchange ex, int code, Object body) throws Exception {
        send(ex, code, "application/json; charset=utf-8", toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, int code, String body) throws Exception {
        send(ex, code, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String js(String s) { return h(s.replace("\\", "\\\\").replace("'", "\\'")); } // JS string inside an HTML attribute

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (s(m, key).equals(String.valueOf(value))) return m;
        return null;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? "" : v.toString(); }

    static int num(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? 0 : ((Number) v).intValue(); }

    @SuppressWarnings("unchecked") static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked") static List<Map<String, Object>> list(Object o) { return (List<Map<String, Object>>) o; }

    static Object load(String name) throws Exception { return new JsonReader(Files.readString(dir.resolve(name))).read(); }

    static String toJson(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringJoiner j;
        if (o instanceof Map<?, ?> m) {
            j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : m.entrySet()) j.add(toJson(e.getKey().toString()) + ":" + toJson(e.getValue()));
            return j.toString();
        }
        if (o instanceof List<?> l) {
            j = new StringJoiner(",", "[", "]");
            for (Object e : l) j.add(toJson(e));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** Minimal JSON reader for the data files: objects, arrays, strings, numbers, true/false/null. */
    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) { this.s = s; }

        Object read() {
            Object v = value();
            skip();
            if (i != s.length()) throw error();
            return v;
        }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        RuntimeException error() { return new IllegalArgumentException("Bad JSON at offset " + i); }

        void expect(char c) { skip(); if (i >= s.length() || s.charAt(i) != c) throw error(); i++; }

        boolean next(char c) { skip(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

        Object value() {
            skip();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (next('}')) return m;
                do { skip(); String k = string(); expect(':'); m.put(k, value()); } while (next(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (next(']')) return l;
                do l.add(value()); while (next(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error();
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
        }
    }
}
