package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend (not available here): a small HTTP server on 127.0.0.1 that
 * answers the paths of ApiInterface, StartupApiService and MobileApiClient.AuthApi from the data
 * file stubs/backend/data.json (path overridable with -Deasyplex.backendData). Each answer is
 * computed from the data and the request: logins check the password, lists filter by genre and
 * page, favourites, comments, credits and watch history are kept in memory while it runs. The
 * node-licence answer (system/node) always refuses, as does Play Integrity verification.
 * {@link #startForApp()} starts it once on a free port and sets the system property
 * easyplex.baseUrl, which EmbedUrlResolver.loadBaseUrl() consults before its built-in value; it
 * also starts the ad SDK's server (zenvovel.AdServer), which sets zenvovel.server.
 */
public final class ReplacementServer {
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    static final class Req {
        String method;
        List<String> args = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        Integer userId;

        String p(String name) {
            return params.containsKey(name) ? params.get(name) : body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }

        int user() {
            if (userId == null) throw new Fail(401, "Unauthenticated.");
            return userId;
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    static final int PAGE_SIZE = 12;
    static HttpServer server;
    static final String SERVING = "backend.ReplacementServer.serving";
    static String baseUrl;
    static JsonObject data;
    static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    static final Map<String, Boolean> favourites = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> history = new ConcurrentHashMap<>();
    static final Map<Integer, Integer> credits = new ConcurrentHashMap<>();
    static final Map<String, Boolean> unlocked = new ConcurrentHashMap<>();
    /** The mails it sent, as a mail service would: "email reset" / "email verify" to the token in the last such mail. */
    public static final Map<String, String> outbox = new ConcurrentHashMap<>();
    static final Map<Integer, JsonArray> creditTransactions = new ConcurrentHashMap<>();
    static final Map<Integer, JsonArray> offlineRequests = new ConcurrentHashMap<>();
    static final Map<String, Integer> loginCodes = new ConcurrentHashMap<>();
    static final Map<String, String> reactions = new ConcurrentHashMap<>();
    static final Map<Pattern, Map<String, Handler>> routes = new LinkedHashMap<>();

    private ReplacementServer() {
    }

    /**
     * Starts the server once (later calls do nothing) and points the app's base URL at it. A test class with
     * other Robolectric settings (native graphics) loads this class again in the same JVM: the copy whose
     * test runs takes the port over from the other, which it finds in the JVM's properties.
     */
    public static synchronized void startForApp() throws IOException {
        Object serving = System.getProperties().get(SERVING);
        if (server != null && server == serving) return;
        if (serving instanceof HttpServer) ((HttpServer) serving).stop(0);
        boolean first = server == null;
        // the port -Deasyplex.port gives (the build reserves one before the tests and names it in -Deasyplex.baseUrl), else a free one
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("easyplex.port", 0)), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        if (first) {
            reset();
            defineRoutes();
        }
        server.createContext("/api/", ReplacementServer::serve);
        server.start();
        System.getProperties().put(SERVING, server);
        System.setProperty("easyplex.baseUrl", baseUrl);
        // the ad SDK's server (stubs/zenvovel), for the zenvovel ads the settings turn on
        System.setProperty("zenvovel.server", zenvovel.AdServer.start());
    }

    /** Starts over from the data file: what earlier runs kept (sign-ins, favourites, history, credits, mails, edits) is forgotten. */
    public static synchronized void reset() throws IOException {
        // The data's video, subtitle, live and reel links name no port; they point at this server's video/{name}, subtitles/{name},
        // live/{name} and reels/{name} routes.
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(
                System.getProperty("easyplex.backendData", "stubs/backend/data.json")).toPath()), StandardCharsets.UTF_8)
                .replace("http://127.0.0.1/video/", baseUrl + "video/").replace("http://127.0.0.1/subtitles/", baseUrl + "subtitles/")
                .replace("http://127.0.0.1/live/", baseUrl + "live/").replace("http://127.0.0.1/reels/", baseUrl + "reels/")).getAsJsonObject();
        for (Map<?, ?> kept : List.of(tokens, favourites, history, credits, unlocked, outbox, creditTransactions, offlineRequests, loginCodes, reactions, reelLikes)) {
            kept.clear();
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    static void route(String method, String path, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        routes.computeIfAbsent(pattern, k -> new HashMap<>()).put(method, handler);
    }

    static void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object result;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().substring("/api/".length());
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (type.contains("json") && !body.isEmpty()) r.body = JsonParser.parseString(body).getAsJsonObject();
            else if (type.contains("multipart")) parseMultipart(body, type, r.params);
            else parseForm(body, r.params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.userId = tokens.get(auth.substring(7).trim());
            result = dispatch(path, r);
        } catch (Fail f) {
            code = f.code;
            JsonObject error = new JsonObject();
            error.addProperty("message", f.getMessage());
            result = error;
        } catch (RuntimeException e) {
            code = 500;
            result = JsonParser.parseString("{\"message\":\"Server error\"}");
        }
        byte[] bytes = result instanceof byte[] ? (byte[]) result : (result instanceof CharSequence ? result.toString() : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "audio/wav" : result instanceof CharSequence ? "audio/x-mpegurl" : "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Object dispatch(String path, Req r) throws IOException {
        for (Map.Entry<Pattern, Map<String, Handler>> e : routes.entrySet()) {
            Matcher m = e.getKey().matcher(path);
            if (!m.matches() || !e.getValue().containsKey(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.args.add(URLDecoder.decode(m.group(i), "UTF-8"));
            return e.getValue().get(r.method).handle(r);
        }
        throw new Fail(404, "Not found: " + path);
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static void parseMultipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*)\\r\\n", Pattern.DOTALL).matcher(part);
            if (m.find()) into.put(m.group(1), m.group(2));
        }
    }

    // ---- data helpers ----

    static JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    static String collection(String kind) {
        switch (kind) {
            case "serie": case "series": return "series";
            case "anime": case "animes": return "animes";
            case "streaming": return "streaming";
            default: return "movies";
        }
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    static JsonObject item(String kind, String id) {
        JsonObject o = find(list(collection(kind)), "id", id);
        if (o == null) throw new Fail(404, "No such " + kind + ": " + id);
        return o;
    }

    static boolean hasGenre(JsonObject o, int genreId) {
        for (JsonElement g : o.getAsJsonArray("genres")) if (g.getAsJsonObject().get("id").getAsInt() == genreId) return true;
        return false;
    }

    static JsonObject page(List<JsonElement> items, String pageParam) {
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) slice.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("globaldata", slice);
        out.addProperty("current_page", page);
        out.addProperty("last_page", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        out.addProperty("total", items.size());
        return out;
    }

    static List<JsonElement> titles(String... kinds) {
        List<JsonElement> out = new ArrayList<>();
        for (String kind : kinds) list(kind).forEach(out::add);
        return out;
    }

    static String releaseDate(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        JsonElement d = o.has("release_date") ? o.get("release_date") : o.get("first_air_date");
        return d == null || d.isJsonNull() ? "" : d.getAsString();
    }

    static List<JsonElement> newestFirst(List<JsonElement> items) {
        items.sort((a, b) -> releaseDate(b).compareTo(releaseDate(a)));
        return items;
    }

    /** Titles whose original_language is the given code or name (titles without one are left out). */
    static List<JsonElement> withLanguage(List<JsonElement> items, String lang) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonElement l = e.getAsJsonObject().get("original_language");
            if (l != null && !l.isJsonNull() && l.getAsString().equalsIgnoreCase(lang)) out.add(e);
        }
        return out;
    }

    /** library/filter: types, genres (comma-separated), year or from/to years, sort (views, rating, year, title). */
    static List<JsonElement> filtered(Req r) {
        String types = r.p("types");
        List<JsonElement> out = new ArrayList<>();
        for (String kind : types == null ? new String[]{"movie", "serie", "anime"} : types.split(",")) {
            for (JsonElement e : list(collection(kind.trim()))) {
                String year = releaseDate(e).length() >= 4 ? releaseDate(e).substring(0, 4) : "";
                if (r.p("year") != null && !year.equals(r.p("year"))) continue;
                if (r.p("from") != null && year.compareTo(r.p("from")) < 0) continue;
                if (r.p("to") != null && year.compareTo(r.p("to")) > 0) continue;
                boolean genreOk = r.p("genres") == null;
                if (!genreOk) for (String g : r.p("genres").split(",")) genreOk |= hasGenre(e.getAsJsonObject(), Integer.parseInt(g.trim()));
                if (genreOk) out.add(e);
            }
        }
        String sort = r.p("sort");
        if ("year".equals(sort)) newestFirst(out);
        else if ("title".equals(sort)) out.sort((a, b) -> a.getAsJsonObject().get("title").getAsString().compareToIgnoreCase(b.getAsJsonObject().get("title").getAsString()));
        else if ("rating".equals(sort)) out.sort((a, b) -> Double.compare(b.getAsJsonObject().get("vote_average").getAsDouble(), a.getAsJsonObject().get("vote_average").getAsDouble()));
        return out;
    }

    static List<JsonElement> byGenre(String kind, int genreId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(collection(kind))) if (hasGenre(e.getAsJsonObject(), genreId)) out.add(e);
        return out;
    }

    /** The home feed's featured row: each entry of the data's "featured" list, as the title it names. */
    static JsonArray featured() {
        JsonArray out = new JsonArray();
        for (JsonElement ref : list("featured")) {
            JsonObject o = item(ref.getAsJsonObject().get("kind").getAsString(), ref.getAsJsonObject().get("id").getAsString());
            String kind = collection(ref.getAsJsonObject().get("kind").getAsString());
            JsonArray genres = o.getAsJsonArray("genres");
            out.add(obj("featured_id", o.get("id").getAsInt(), "type", "series".equals(kind) ? "Serie" : "animes".equals(kind) ? "Anime" : "Movie",
                    "title", (o.has("title") ? o : obj("title", o.get("name"))).get("title"), "poster_path", o.get("poster_path"),
                    "genre", genres.size() > 0 ? genres.get(0).getAsJsonObject().get("name") : "", "release_date", releaseDate(o),
                    "vote_average", o.get("vote_average"), "premuim", o.get("premuim")));
        }
        return out;
    }

    static List<JsonElement> related(String kind, String id) {
        JsonObject self = item(kind, id);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(collection(kind))) {
            if (e == self) continue;
            for (JsonElement g : self.getAsJsonArray("genres")) if (hasGenre(e.getAsJsonObject(), g.getAsJsonObject().get("id").getAsInt())) {
                out.add(e);
                break;
            }
        }
        return out;
    }

    static JsonArray episodes(String kind, String id) {
        for (JsonElement e : list(collection(kind))) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                if (season.get("id").getAsString().equals(id) || e.getAsJsonObject().get("id").getAsString().equals(id)) return season.getAsJsonArray("episodes");
            }
        }
        throw new Fail(404, "No such season: " + id);
    }

    /** One episode (by episode id) flattened with its season and show, as the episode page reads it; null if no episode has the id. */
    static JsonObject latestEpisode(String kind, String id) {
        for (JsonElement e : list(collection(kind))) {
            JsonObject show = e.getAsJsonObject();
            for (JsonElement s : show.getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                for (JsonElement ep : season.getAsJsonArray("episodes")) {
                    JsonObject episode = ep.getAsJsonObject();
                    if (!episode.get("id").getAsString().equals(id)) continue;
                    JsonObject video = episode.getAsJsonArray("videos").get(0).getAsJsonObject();
                    return obj("id", show.get("id").getAsInt(), "type", "animes".equals(collection(kind)) ? "anime" : "serie",
                            "animes".equals(collection(kind)) ? "anime_episode_id" : "episode_id", episode.get("id").getAsInt(),
                            "name", show.get("name").getAsString(), "serie_name", show.get("name").getAsString(),
                            "episode_name", episode.get("name").getAsString(), "episode_number", episode.get("episode_number").getAsString(),
                            "epoverview", episode.get("overview").getAsString(), "still_path", episode.get("still_path").getAsString(),
                            "poster_path", show.get("poster_path").getAsString(), "season_id", season.get("id").getAsString(),
                            "season_number", season.get("season_number").getAsString(), "vote_average", show.get("vote_average").getAsFloat(),
                            "link", video.get("link").getAsString(), "server", video.get("server").getAsString(),
                            "lang", video.get("lang").getAsString(), "hls", video.get("hls").getAsInt(), "embed", video.get("embed").getAsString());
                }
            }
        }
        return null;
    }

    static JsonObject user(int id) {
        return find(list("users"), "id", String.valueOf(id));
    }

    static int balance(int userId) {
        return credits.computeIfAbsent(userId, id -> user(id).has("credits") ? user(id).get("credits").getAsInt() : 0);
    }

    static JsonObject publicUser(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        return out;
    }

    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("refresh_token", UUID.randomUUID().toString());
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 86400);
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String required(Req r, String name) {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(422, "The " + name + " field is required.");
        return v;
    }

    /** Sends a mail with a new token (kept in the outbox under its subject, replacing an older one). */
    static void mail(String subject) {
        outbox.put(subject, UUID.randomUUID().toString().substring(0, 8));
    }

    /** Whether the token is the one last mailed under that subject. */
    static boolean mailed(String subject, String token) {
        return outbox.containsKey(subject) && outbox.get(subject).equals(token);
    }

    // ---- routes ----

    static void defineRoutes() {
        // start chain
        route("GET", "settings", r -> {
            JsonObject s = data.getAsJsonObject("settings").deepCopy();
            s.addProperty("m3uplaylistpath", baseUrl + "iptv/playlist.m3u");
            return s;
        });
        // the M3U playlist the settings point at: one #EXTINF + URL per "iptv" entry; an entry without title keeps only tvg-name
        route("GET", "iptv/playlist.m3u", r -> {
            StringBuilder m3u = new StringBuilder("#EXTM3U\n");
            for (JsonElement e : list("iptv")) {
                JsonObject c = e.getAsJsonObject();
                m3u.append("#EXTINF:-1 tvg-id=\"").append(c.get("tvg_id").getAsString()).append("\" tvg-name=\"").append(c.get("name").getAsString())
                        .append("\" group-title=\"").append(c.get("group").getAsString()).append("\",").append(c.has("title") ? c.get("title").getAsString() : "")
                        .append('\n').append(c.get("link").getAsString()).append('\n');
            }
            return m3u;
        });
        route("GET", "ads", r -> data.get("ads"));
        // a title's video file, for the player and downloads: a minute of silence (WAV, 8 kHz 16-bit mono); an .m3u8 one is the
        // same minute as an HLS playlist of the live channels' segments
        Handler video = r -> r.args.get(0).endsWith(".m3u8") ? hls("../live/" + r.args.get(0).replace(".m3u8", ""), 0, 30, true)
                : silence(60);
        route("GET", "video/{name}", video);
        // a reel: four seconds of the same silence, as short as reels are, so that its player holds it whole
        route("GET", "reels/{name}", r -> silence(4));
        // a live channel: a sliding HLS playlist of the last five two-second segments of silence (fragmented MP4 of raw PCM, 8 kHz 16-bit mono)
        route("GET", "live/{name}", r -> hls(r.args.get(0).replace(".m3u8", ""), System.currentTimeMillis() / 2000 - 5, 5, false));
        route("GET", "live/{channel}/{segment}", r -> {
            int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
            if (r.args.get(1).equals("init.mp4")) return concat(box("ftyp", "iso6", 0, "iso6"), box("moov",
                    box("mvhd", 0, 0, 0, 8000, 0, 0x10000, 0x1000000, 0, 0, matrix, new int[6], 2),
                    box("trak", box("tkhd", 7, 0, 0, 1, 0, 0, 0, 0, 0, 0x1000000, matrix, 0, 0), box("mdia", box("mdhd", 0, 0, 0, 8000, 0, 0x55c40000),
                            box("hdlr", 0, 0, "soun", 0, 0, 0, new byte[1]), box("minf", box("smhd", 0, 0), box("stbl",
                                    box("stsd", 0, 1, box("sowt", 0, 1, 0, 0, 0x10010, 0, 8000 << 16)),
                                    box("stts", 0, 0), box("stsc", 0, 0), box("stsz", 0, 0, 0), box("stco", 0, 0))))),
                    box("mvex", box("trex", 0, 1, 1, 800, 1600, 0))));
            long seq = Long.parseLong(r.args.get(1).replace(".mp4", ""));
            // the fragment's 20 samples of 1600 bytes start right after the moof (88 bytes) and the mdat's header
            return concat(box("moof", box("mfhd", 0, (int) seq), box("traf", box("tfhd", 0x20000, 1), box("tfdt", 0x1000000, seq * 16000),
                    box("trun", 1, 20, 96))), box("mdat", new byte[32000]));
        });
        // a title's subtitle file: one cue
        route("GET", "subtitles/{name}", r -> "WEBVTT\n\n00:00.000 --> 00:05.000\n" + r.args.get(0) + "\n");
        route("GET", "system/node", r -> obj("active", false, "reason", "unlicensed", "expires_at", null));
        route("POST", "install", r -> obj("status", "ok"));
        route("POST", "signature/verify", r -> {
            throw new Fail(403, "Signature not recognised.");
        });
        // mobile JWT and security (MobileApiClient.AuthApi)
        route("POST", "tokens/mobile/generate", r -> obj("access_token", UUID.randomUUID().toString(), "token_type", "bearer",
                "expires_in", 3600, "session_id", UUID.randomUUID().toString(), "client_id", required(r, "app_id")));
        route("POST", "tokens/refresh", r -> obj("access_token", UUID.randomUUID().toString(), "token_type", "bearer",
                "expires_in", 3600, "session_id", required(r, "session_id")));
        route("POST", "tokens/validate", r -> obj("valid", r.params.isEmpty()));
        route("POST", "security/startup-check", r -> obj("blocked", false));
        route("POST", "security/integrity/challenge", r -> obj("challenge", UUID.randomUUID().toString()));
        route("POST", "security/integrity/verify", r -> {
            throw new Fail(403, "Integrity attestation rejected.");
        });
        route("GET", "security/policy", r -> new JsonObject());
        route("GET", "security/vpn", r -> obj("vpn", false, "risk_score", 0));
        // accounts
        route("POST", "login", r -> {
            JsonObject u = find(list("users"), "email", required(r, "username"));
            if (u == null || !u.get("password").getAsString().equals(required(r, "password")))
                throw new Fail(401, "These credentials do not match our records.");
            return login(u);
        });
        route("POST", "register", r -> {
            String email = required(r, "email");
            if (find(list("users"), "email", email) != null) throw new Fail(422, "The email has already been taken.");
            if (!required(r, "password").equals(r.p("password_confirmation"))) throw new Fail(422, "The password confirmation does not match.");
            JsonObject u = obj("id", list("users").size() + 1, "name", required(r, "name"), "email", email,
                    "password", r.p("password"), "premuim", 0, "active", 1, "verified", 0, "profiles", new JsonArray());
            list("users").add(u);
            return login(u);
        });
        route("POST", "social/logingoogle", r -> {
            JsonObject u = find(list("users"), "email", required(r, "email"));
            if (u == null) throw new Fail(401, "No account for this Google email.");
            return login(u);
        });
        route("POST", "social/loginfacebook", r -> {
            throw new Fail(401, "Facebook login is not set up.");
        });
        route("POST", "password/email", r -> {
            if (find(list("users"), "email", required(r, "email")) == null) throw new Fail(404, "We can't find a user with that email address.");
            mail(r.p("email") + " reset");
            return obj("message", "We have emailed your password reset link.");
        });
        route("POST", "password/reset", r -> {
            JsonObject u = find(list("users"), "email", required(r, "email"));
            if (u == null || !mailed(r.p("email") + " reset", r.p("token"))) throw new Fail(422, "This password reset token is invalid.");
            u.addProperty("password", required(r, "password"));
            return login(u);
        });
        // TV code login: the TV asks for an 8-character code; a signed-in phone that sends it signs the TV in as its own user
        route("POST", "tokens/generate", r -> {
            StringBuilder code = new StringBuilder();
            for (int n = 1000 + loginCodes.size(), i = 0; i < 8; i++, n /= 3) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt((n * 7 + i * 13) % 32));
            loginCodes.put(code.toString(), 0);
            return obj("login_code", code.toString());
        });
        route("POST", "authenticate-with-code", r -> {
            String code = String.valueOf(r.p("code"));
            if (!loginCodes.containsKey(code) || loginCodes.get(code) != 0) throw new Fail(401, "Invalid or expired code.");
            loginCodes.put(code, r.user());
            return login(user(r.user()));
        });
        route("GET", "user", r -> publicUser(user(r.user())));
        route("POST", "user/logout", r -> {
            tokens.values().remove(r.user());
            return obj("message", "Logged out");
        });
        route("POST", "user/update", r -> {
            JsonObject u = user(r.user());
            if (r.p("name") != null) u.addProperty("name", r.p("name"));
            if (r.p("avatar") != null) u.addProperty("avatar", r.p("avatar"));
            if (r.p("email") != null) u.addProperty("email", r.p("email"));
            return publicUser(u);
        });
        route("POST", "user/profiles", r -> {
            JsonObject u = user(r.user());
            u.getAsJsonArray("profiles").add(obj("id", 100 + u.getAsJsonArray("profiles").size(), "name", required(r, "name"), "user_id", r.user()));
            return publicUser(u);
        });
        route("DELETE", "user/profiles/{id}", r -> {
            JsonArray profiles = user(r.user()).getAsJsonArray("profiles");
            JsonObject p = find(profiles, "id", r.args.get(0));
            if (p == null) throw new Fail(404, "No such profile.");
            profiles.remove(p);
            return p;
        });
        // e-mail verification: a resend mails the account a token, which marks it verified
        route("POST", "email/resend", r -> {
            mail(user(r.user()).get("email").getAsString() + " verify");
            return publicUser(user(r.user()));
        });
        route("POST", "email/verify", r -> {
            if (!mailed(user(r.user()).get("email").getAsString() + " verify", r.p("token"))) throw new Fail(422, "This verification token is invalid.");
            user(r.user()).addProperty("verified", 1);
            user(r.user()).addProperty("email_verified_at", "2026-01-01 00:00:00");
            return publicUser(user(r.user()));
        });
        // devices of the account (device limit screen)
        route("POST", "user/devices", r -> {
            JsonObject u = user(r.user());
            if (!u.has("devices")) u.add("devices", new JsonArray());
            JsonArray devices = u.getAsJsonArray("devices");
            if (find(devices, "serial_number", required(r, "device_id")) == null)
                devices.add(obj("name", r.p("name"), "serial_number", r.p("device_id")));
            return publicUser(u);
        });
        route("DELETE", "user/devices/{id}", r -> {
            JsonObject u = user(r.user());
            JsonObject d = u.has("devices") ? find(u.getAsJsonArray("devices"), "serial_number", r.args.get(0)) : null;
            if (d == null) throw new Fail(404, "No such device.");
            u.getAsJsonArray("devices").remove(d);
            return publicUser(u);
        });
        // title requests of the asking user; a request is pending until cancelled
        route("GET", "user/requests", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list("requests")) if (e.getAsJsonObject().get("user_id").getAsInt() == r.user()) out.add(e);
            return obj("globaldata", out);
        });
        route("POST", "user/requests", r -> {
            String tmdb = required(r, "tmdb_id");
            JsonObject title = null;
            for (String kind : new String[]{"movies", "series", "animes"}) if (title == null) title = find(list(kind), "tmdb_id", tmdb);
            if (title == null) throw new Fail(404, "Title not found.");
            JsonObject q = obj("id", String.valueOf(list("requests").size() + 1), "user_id", r.user(), "tmdb_id", tmdb, "imdb_id", r.p("imdb_id"),
                    "type", r.p("type"), "title", title.get("title").getAsString(), "poster_path", title.get("poster_path").getAsString(), "status", "pending");
            list("requests").add(q);
            return obj("success", true, "status", 200, "message", "Request submitted.", "data", obj("request", q));
        });
        route("DELETE", "user/requests/{id}", r -> {
            JsonObject q = find(list("requests"), "id", r.args.get(0));
            if (q == null || q.get("user_id").getAsInt() != r.user()) throw new Fail(404, "No such request.");
            q.addProperty("status", "cancelled");
            return obj("success", true, "status", 200, "message", "Request cancelled.");
        });
        route("POST", "suggest", r -> {
            list("suggestions").add(obj("user_id", r.userId, "type", r.p("type"), "name", required(r, "name"), "message", r.p("message")));
            return obj("message", "Thank you for your suggestion.");
        });
        route("POST", "user/verified", r -> {
            user(r.user()).addProperty("verified", 1);
            return publicUser(user(r.user()));
        });
        // catalogue
        route("GET", "settings/plans", r -> obj("plans", list("plans")));
        route("GET", "media/detail/{id}/{key}", r -> item("movie", r.args.get(0)));
        // a cast member's titles: the movies or series whose casterslist holds the member's id
        route("GET", "credits/(movie|serie)/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(collection(r.args.get(0))))
                if (e.getAsJsonObject().has("casterslist")) for (JsonElement c : e.getAsJsonObject().getAsJsonArray("casterslist")) if (c.getAsJsonObject().get("id").getAsString().equals(r.args.get(1))) out.add(e);
            return obj("credits", out);
        });
        route("GET", "media/casters/{id}/{key}", r -> obj("casters", item("movie", r.args.get(0)).has("casts") ? item("movie", r.args.get(0)).get("casts") : new JsonArray()));
        route("GET", "series/show/{id}/{key}", r -> item("serie", r.args.get(0)));
        route("GET", "animes/show/{id}/{key}", r -> item("anime", r.args.get(0)));
        // The live tab's row of one genre: the channels of that genre.
        route("GET", "streaming/show/{id}/{key}", r -> obj("globaldata", GSON.toJsonTree(byGenre("streaming", Integer.parseInt(r.args.get(0))))));
        route("GET", "streaming/detail/{id}/{key}", r -> item("streaming", r.args.get(0)));
        route("GET", "media/random/{key}", r -> list("movies").get((int) (Math.random() * list("movies").size())));
        route("GET", "home/{key}", r -> obj("globaldata", list("movies"), "genres", list("genres"), "featured", featured()));
        route("GET", "media/suggested/{key}", r -> {
            List<JsonElement> movies = new ArrayList<>();
            list("movies").forEach(movies::add);
            movies.sort((a, b) -> Double.compare(b.getAsJsonObject().get("vote_average").getAsDouble(), a.getAsJsonObject().get("vote_average").getAsDouble()));
            return page(movies, r.p("page"));
        });
        route("GET", "media/all/{key}", r -> {
            List<JsonElement> movies = new ArrayList<>();
            list("movies").forEach(movies::add);
            return page(movies, r.p("page"));
        });
        route("GET", "series/byyear/{key}", r -> {
            List<JsonElement> series = new ArrayList<>();
            list("series").forEach(series::add);
            series.sort((a, b) -> b.getAsJsonObject().get("first_air_date").getAsString().compareTo(a.getAsJsonObject().get("first_air_date").getAsString()));
            return page(series, r.p("page"));
        });
        // browse lists (GenresViewModel's sources): each pages over the data file's titles
        route("GET", "animes/(all|byseason)/{key}", r -> page(titles("animes"), r.p("page")));
        route("GET", "animes/byyear/{key}", r -> page(newestFirst(titles("animes")), r.p("page")));
        route("GET", "(genres|languages|countries|verdans)/all/{key}", r -> page(titles("movies", "series", "animes"), r.p("page")));
        route("GET", "(media|series|animes)/language/{lang}/{key}", r -> page(withLanguage(titles(collection("media".equals(r.args.get(0)) ? "movie" : r.args.get(0))), r.args.get(1)), r.p("page")));
        route("GET", "languages/(name|id)/{lang}/{key}", r -> page(withLanguage(titles("movies", "series", "animes"), r.args.get(1)), r.p("page")));
        route("GET", "library/filter", r -> page(filtered(r), r.p("page")));
        route("GET", "upcoming/{key}", r -> obj("globaldata", list("upcoming")));
        route("GET", "upcoming/show/{id}/{key}", r -> {
            JsonObject u = find(list("upcoming"), "id", r.args.get(0));
            if (u == null) throw new Fail(404, "No such upcoming title: " + r.args.get(0));
            return u;
        });
        route("GET", "genres/list/{key}", r -> obj("genres_player", list("genres"), "genres", list("genres")));
        route("GET", "genres/(movies|series|animes)/{id}/{key}", r -> page(byGenre(r.args.get(0), Integer.parseInt(r.args.get(1))), r.p("page")));
        route("GET", "streaming/genres/{key}", r -> {
            JsonArray genres = new JsonArray();
            for (JsonElement e : list("streaming")) genres.addAll(e.getAsJsonObject().getAsJsonArray("genres"));
            return obj("genres", genres, "globaldata", list("streaming"));
        });
        route("GET", "networks/{key}", r -> obj("networks", data.get("networks")));
        route("GET", "collections/{key}", r -> obj("globaldata", new JsonArray()));
        route("GET", "languages/{key}", r -> obj("globaldata", new JsonArray()));
        route("GET", "library/filters", r -> obj("genres", list("genres"), "servers", new String[]{"Local"}, "oldest_release_date", "2018-01-01"));
        route("GET", "(media|series|animes|streaming)/relateds/{id}/{key}", r -> obj("globaldata",
                GSON.toJsonTree(related("media".equals(r.args.get(0)) ? "movie" : r.args.get(0), r.args.get(1)))));
        route("GET", "(series|animes)/episodes/{id}/{key}", r -> latestEpisode(r.args.get(0), r.args.get(1)) != null
                ? obj("latest_episodes", new JsonElement[]{latestEpisode(r.args.get(0), r.args.get(1))}) : obj("episodes", episodes(r.args.get(0), r.args.get(1))));
        // the episode after the given one in the show's seasons, or none after the last
        route("GET", "(series|animes)/next/{id}/{key}", r -> {
            JsonArray next = new JsonArray();
            boolean found = false;
            for (JsonElement show : list(r.args.get(0)))
                for (JsonElement s : show.getAsJsonObject().getAsJsonArray("seasons"))
                    for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (found && next.size() == 0) next.add(ep);
                        found |= ep.getAsJsonObject().get("id").getAsString().equals(r.args.get(1));
                    }
            return obj("episode", next);
        });
        // an episode's subtitles (by episode id), as its data lists them; none for an episode without
        route("GET", "(series|animes)/substitle/{id}/{key}", r -> {
            for (JsonElement show : list(r.args.get(0)))
                for (JsonElement s : show.getAsJsonObject().getAsJsonArray("seasons"))
                    for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes"))
                        if (ep.getAsJsonObject().get("id").getAsString().equals(r.args.get(1)))
                            return ep.getAsJsonObject().has("substitles") ? ep.getAsJsonObject().get("substitles") : new JsonArray();
            throw new Fail(404, "No such episode: " + r.args.get(1));
        });
        route("GET", "search/{query}/{key}", r -> {
            JsonArray hits = new JsonArray();
            for (String kind : new String[]{"movies", "series", "animes", "streaming"})
                for (JsonElement e : list(kind)) if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(r.args.get(0).toLowerCase())) hits.add(e);
            return obj("search", hits);
        });
        // the request screen's title search (TMDB's multi search shape): the titles whose name holds the query
        route("GET", "search/multi", r -> {
            JsonArray hits = new JsonArray();
            for (JsonElement e : titles("movies", "series", "animes")) if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(required(r, "query").toLowerCase())) hits.add(e);
            return obj("results", hits);
        });
        // comment reactions (kept in reactions): one like or dislike a user a comment, counted on the comment; DELETE takes the user's back
        Handler react = r -> {
            JsonObject c = find(list("comments"), "id", r.args.get(0));
            if (c == null) throw new Fail(404, "No such comment.");
            String reaction = "POST".equals(r.method) ? required(r, "reaction") : null;
            if (reaction != null && !reaction.matches("like|dislike")) throw new Fail(422, "Unknown reaction.");
            String key = r.user() + ":" + r.args.get(0);
            String old = reaction == null ? reactions.remove(key) : reactions.put(key, reaction);
            if (old != null) c.addProperty(old + "s_count", c.get(old + "s_count").getAsInt() - 1);
            if (reaction != null) c.addProperty(reaction + "s_count", c.get(reaction + "s_count").getAsInt() + 1);
            return obj("counts", obj("likes_count", c.get("likes_count"), "dislikes_count", c.get("dislikes_count")), "my_reaction", reaction);
        };
        route("POST", "comments/{id}/react", react);
        route("DELETE", "comments/{id}/react", react);
        // comments
        route("GET", "comments/{type}/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : list("comments")) if (c.getAsJsonObject().get("target").getAsString().equals(r.args.get(0) + ":" + r.args.get(1))) out.add(c);
            return obj("comments", out, "comments_count", out.size());
        });
        route("POST", "comments/{type}/{id}", r -> {
            JsonObject u = user(r.user());
            JsonObject c = obj("id", list("comments").size() + 1, "target", r.args.get(0) + ":" + r.args.get(1), "user_id", r.user(),
                    "user_name", u.get("name").getAsString(), "comment", required(r, "comment"), "created_at", "now", "likes_count", 0, "dislikes_count", 0);
            list("comments").add(c);
            return c;
        });
        route("DELETE", "comments/{id}", r -> {
            JsonObject c = find(list("comments"), "id", r.args.get(0));
            if (c == null || c.get("user_id").getAsInt() != r.user()) throw new Fail(403, "Not your comment.");
            list("comments").remove(c);
            return obj("message", "Deleted");
        });
        // reels: the feed in pages of 10 with the asking user's likes; a like toggles per user, a view counts
        route("GET", "reels", r -> {
            int page = r.p("page") == null ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
            JsonArray all = list("reels");
            int last = Math.max(1, (all.size() + 9) / 10);
            JsonArray reels = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                JsonObject reel = all.get(i).getAsJsonObject().deepCopy();
                reel.addProperty("liked_by_user", r.userId != null && reelLikes.containsKey(r.userId + ":" + reel.get("id").getAsString()));
                reels.add(reel);
            }
            return obj("success", true, "data", obj("reels", reels, "pagination", obj("current_page", page, "last_page", last, "has_more", page < last)));
        });
        route("POST", "reels/{id}/like", r -> {
            JsonObject reel = reel(r.args.get(0));
            String key = r.user() + ":" + r.args.get(0);
            boolean liked = reelLikes.remove(key) == null;
            if (liked) reelLikes.put(key, true);
            reel.addProperty("likes_count", Math.max(0, reel.get("likes_count").getAsInt() + (liked ? 1 : -1)));
            return obj("success", true, "data", obj("is_liked", liked, "likes_count", reel.get("likes_count").getAsInt(), "views_count", reel.get("views_count").getAsInt()));
        });
        route("POST", "reels/{id}/view", r -> {
            JsonObject reel = reel(r.args.get(0));
            reel.addProperty("views_count", reel.get("views_count").getAsInt() + 1);
            return obj("success", true, "data", obj("views_count", reel.get("views_count").getAsInt(), "likes_count", reel.get("likes_count").getAsInt()));
        });
        // favourites (kept per user while the server runs)
        // the user's list of one type ("all": every type), paged
        route("GET", "favorites/{type}", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (String key : favourites.keySet()) {
                String[] k = key.split(":");
                if (Integer.parseInt(k[0]) == r.user() && ("all".equals(r.args.get(0)) || collection(k[1]).equals(collection(r.args.get(0))))) out.add(item(k[1], k[2]));
            }
            return page(out, r.p("page"));
        });
        route("GET", "favorites/{type}/{id}", r -> obj("status", favourites.containsKey(r.user() + ":" + r.args.get(0) + ":" + r.args.get(1)) ? 1 : 0));
        route("POST", "favorites/{type}/{id}", r -> {
            item(r.args.get(0), r.args.get(1));
            favourites.put(r.user() + ":" + r.args.get(0) + ":" + r.args.get(1), true);
            return obj("status", 1);
        });
        route("DELETE", "favorites/{type}/{id}", r -> {
            favourites.remove(r.user() + ":" + r.args.get(0) + ":" + r.args.get(1));
            return obj("status", 0);
        });
        route("POST", "rating", r -> obj("rating", Double.parseDouble(required(r, "rating"))));
        route("POST", "report/{key}", r -> obj("title", required(r, "title"), "message", r.p("message")));
        // watch history (kept per user while the server runs)
        route("POST", "watch-history/progress", r -> {
            String key = r.user() + ":" + r.p("content_type") + ":" + r.p("content_id") + ":" + r.p("episode_id");
            JsonObject h = r.body.deepCopy();
            h.addProperty("id", Math.abs(key.hashCode()));
            h.addProperty("user", r.user());
            h.addProperty("watchable_id", Integer.parseInt(required(r, "content_id")));
            h.addProperty("current_position", r.body.has("position") ? r.body.get("position").getAsInt() : 0);
            // as a continue-watching item: its type, the title from the data, percentage watched, when
            String type = required(r, "content_type");
            int duration = r.body.has("duration") ? r.body.get("duration").getAsInt() : 0;
            h.addProperty("type", type);
            h.add(type, find(list(collection(type)), "id", r.p("content_id")));
            h.addProperty("progress_percentage", duration > 0 ? h.get("current_position").getAsInt() * 100.0 / duration : 0);
            h.addProperty("last_watched_at", java.time.Instant.now().toString());
            history.put(key, h);
            return obj("data", h);
        });
        route("GET", "watch-history/progress", r -> {
            for (JsonObject h : history.values())
                if (h.get("user").getAsInt() == r.user() && String.valueOf(h.get("watchable_id")).equals(r.p("id"))) return obj("data", h);
            return obj("data", null);
        });
        route("GET", "watch-history/continue", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : history.values()) if (h.get("user").getAsInt() == r.user()) out.add(h);
            return obj("data", out);
        });
        route("GET", "watch-history/watched", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject h : history.values())
                if (h.get("user").getAsInt() == r.user() && String.valueOf(h.get("watchable_id")).equals(r.p("id")) && h.has("episode_id")) ids.add(h.get("episode_id"));
            return obj("watched_episode_ids", ids);
        });
        route("DELETE", "watch-history/(device|user)", r -> {
            history.values().removeIf(h -> h.get("user").getAsInt() == r.user());
            return obj("message", "Cleared");
        });
        route("DELETE", "watch-history/{id}", r -> {
            history.values().removeIf(h -> h.get("user").getAsInt() == r.user() && h.get("id").getAsString().equals(r.args.get(0)));
            return obj("message", "Removed");
        });
        // credits and payments
        route("GET", "credits/packages", r -> obj("data", list("credit_packages")));
        route("GET", "credits/transactions", r -> obj("transactions", creditTransactions.getOrDefault(r.user(), new JsonArray())));
        // card and PayPal payments are not verified here: a purchase never completes, the balance stays
        route("POST", "credits/purchase", r -> {
            throw new Fail(422, "Stripe is not configured.");
        });
        route("POST", "credits/purchase/confirm", r -> {
            throw new Fail(402, "Payment could not be verified.");
        });
        // offline requests wait for an admin's review (never given here)
        route("POST", "credits/offline", r -> {
            JsonObject pack = find(list("credit_packages"), "id", required(r, "package_id"));
            if (pack == null) throw new Fail(404, "No such credit package.");
            required(r, "reference");
            return obj("success", true, "message", "Request submitted. Credits are added once it is approved.");
        });
        route("POST", "payments/offline", r -> {
            JsonObject plan = find(list("plans"), "id", required(r, "plan_id"));
            if (plan == null) throw new Fail(404, "No such plan.");
            JsonObject request = obj("plan_name", plan.get("name").getAsString(), "amount", required(r, "amount"), "currency", plan.get("currency").getAsString(),
                    "reference", required(r, "reference"), "status", "pending", "created_at", "now");
            offlineRequests.computeIfAbsent(r.user(), k -> new JsonArray()).add(request);
            return obj("success", true, "message", "Request submitted.", "data", request);
        });
        route("POST", "(user/plan|user/paypal)", r -> {
            throw new Fail(402, "Payment could not be verified.");
        });
        route("POST", "user/coupon", r -> {
            JsonObject coupon = data.has("coupons") ? find(list("coupons"), "code", required(r, "coupon")) : null;
            if (coupon == null) throw new Fail(422, "Invalid coupon code.");
            return publicUser(user(r.user()));
        });
        route("POST", "user/subscription/(cancel|cancel-paypal)", r -> {
            JsonObject u = user(r.user());
            u.addProperty("premuim", 0);
            u.remove("pack_id");
            u.remove("pack_name");
            u.remove("expired_in");
            return publicUser(u);
        });
        route("GET", "credits/balance", r -> obj("balance", balance(r.user())));
        // a premium title or an episode costs 5 credits (a free movie, series or anime none); the starting balance is the user's "credits" in the data file; a title once unlocked is not charged again
        route("GET", "credits/check", r -> obj("credit_required", titles("movies", "series", "animes").stream().noneMatch(t -> t.getAsJsonObject().get("id").getAsString().equals(r.p("id"))
                && t.getAsJsonObject().get("premuim").getAsInt() == 0), "credits_required", 5, "balance", balance(r.user()),
                "already_unlocked", unlocked.containsKey(r.user() + ":" + r.p("type") + ":" + r.p("id")), "premium_bypass", user(r.user()).get("premuim").getAsInt() == 1));
        route("POST", "credits/spend", r -> {
            int balance = balance(r.user());
            String key = r.user() + ":" + required(r, "type") + ":" + required(r, "id");
            boolean refund = "refund".equals(r.p("action"));
            if (refund ? unlocked.remove(key) == null : unlocked.containsKey(key)) return obj("success", true, "balance", balance);
            if (!refund && balance < 5) throw new Fail(402, "Not enough credits.");
            credits.put(r.user(), balance + (refund ? 5 : -5));
            if (!refund) unlocked.put(key, true);
            creditTransactions.computeIfAbsent(r.user(), k -> new JsonArray()).add(obj("id", creditTransactions.get(r.user()).size() + 1, "type", refund ? "refund" : "spend",
                    "amount", refund ? 5 : -5, "balance_after", credits.get(r.user()), "description", r.p("type") + " " + r.p("id"), "created_at", "now"));
            return obj("success", true, "balance", credits.get(r.user()));
        });
        route("GET", "payments/methods", r -> obj("methods", new JsonArray()));
        route("GET", "payments/stripe/config", r -> obj("data", null));
        route("GET", "payments/offline", r -> obj("data", offlineRequests.getOrDefault(r.user(), new JsonArray())));
    }
    static final Map<String, Boolean> reelLikes = new ConcurrentHashMap<>();

    /** An HLS media playlist of count two-second segments from sequence number first, under the given path; a VOD one ends. */
    static StringBuilder hls(String path, long first, int count, boolean vod) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + first
                + (vod ? "\n#EXT-X-PLAYLIST-TYPE:VOD" : "") + "\n#EXT-X-MAP:URI=\"" + path + "/init.mp4\"\n");
        for (long seq = first; seq < first + count; seq++) m3u8.append("#EXTINF:2.0,\n").append(path).append('/').append(seq).append(".mp4\n");
        return vod ? m3u8.append("#EXT-X-ENDLIST\n") : m3u8;
    }

    /** An MP4 box: its size, its type and its fields (int, long, four-letter String, int[] or byte[]) in order. */
    static byte[] box(String type, Object... fields) {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (Object f : fields) {
            if (f instanceof int[]) for (int i : (int[]) f) body.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(i).array());
            else body.writeBytes(f instanceof byte[] ? (byte[]) f : f instanceof String ? ((String) f).getBytes(StandardCharsets.US_ASCII)
                    : f instanceof Long ? java.nio.ByteBuffer.allocate(8).putLong((Long) f).array() : java.nio.ByteBuffer.allocate(4).putInt((Integer) f).array());
        }
        return concat(java.nio.ByteBuffer.allocate(8).putInt(8 + body.size()).put(type.getBytes(StandardCharsets.US_ASCII)).array(), body.toByteArray());
    }

    static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** A WAV file of the given seconds of silence, 8 kHz 16-bit mono. */
    static byte[] silence(int seconds) {
        int size = seconds * 16000;
        return java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(36 + size)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size).array();
    }

    static JsonObject reel(String id) {
        for (JsonElement e : list("reels")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "Reel not found.");
    }
}
