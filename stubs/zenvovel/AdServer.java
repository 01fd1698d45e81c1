package zenvovel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the com.zenvovel.ads SDK's ad server (an ad service, not available here): a small
 * HTTP server on 127.0.0.1 answering sdk/config, sdk/request/ad, log/* and consent from the data
 * file stubs/zenvovel/ads.json (path overridable with -Dzenvovel.serverData), in the SDK's
 * ApiResponse form {success, data, error}. The config is given only to a known asset key; an ad
 * request gets the ads listed for its adUnitId (none: an error). Logged events are kept in
 * {@link #events}. {@link #start()} starts it once on a free port and sets the system property
 * zenvovel.server, which ZenvovelSdk.serverUrl reads.
 */
public final class AdServer {
    static HttpServer server;
    static JsonObject data;
    public static String url;
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static synchronized String start() throws IOException {
        if (server != null) return url;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(
                System.getProperty("zenvovel.serverData", "stubs/zenvovel/ads.json")).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", AdServer::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("zenvovel.server", url);
        return url;
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        JsonObject answer = new JsonObject();
        if (path.equals("sdk/config")) {
            boolean known = body.has("assetKey") && data.getAsJsonArray("assetKeys").contains(body.get("assetKey"));
            if (known) ok(answer, data.get("config")); else fail(answer, 401, "Unknown asset key");
        } else if (path.equals("sdk/request/ad")) {
            JsonElement ads = body.has("adUnitId") ? data.getAsJsonObject("ads").get(body.get("adUnitId").getAsString()) : null;
            if (ads != null && ads.getAsJsonArray().size() > 0) {
                JsonObject result = new JsonObject();
                result.add("ads", ads);
                ok(answer, result);
            } else fail(answer, 204, "No fill");
        } else if (path.startsWith("log/") || path.startsWith("consent")) {
            events.add(path + " " + body);
            answer.addProperty("success", true);
        } else fail(answer, 404, "Unknown path " + path);
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void ok(JsonObject answer, JsonElement value) {
        answer.addProperty("success", true);
        answer.add("data", value);
    }

    static void fail(JsonObject answer, int code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        answer.addProperty("success", false);
        answer.add("error", error);
    }
}
