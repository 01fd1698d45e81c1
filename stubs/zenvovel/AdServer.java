package zenvovel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the com.zenvovel.ads SDK's ad server (an ad service, not available here): a small
 * HTTP server on 127.0.0.1 answering sdk/config, sdk/request/ad, log/* and consent from the data
 * file stubs/zenvovel/ads.json (path overridable with -Dzenvovel.serverData), in the SDK's
 * ApiResponse form {success, data, error}. The config is given only to a known asset key; an ad
 * request gets the ads listed for its adUnitId (none: an error). Logged events (posted to log/* or
 * fetched from it by the ads' trackers) are kept in {@link #events}. It also serves the ads'
 * creatives under media/: a generated image (ad.png), a second of silence (reward.wav) and the
 * rewarded ad's VAST document (reward.xml, from stubs/zenvovel/reward.xml). The data's
 * http://127.0.0.1/ links point at the server itself. {@link #start()} starts it once on a free
 * port and sets the system property zenvovel.server, which ZenvovelSdk.serverUrl reads.
 */
public final class AdServer {
    static HttpServer server;
    static JsonObject data;
    static byte[] vast;
    public static String url;
    public static final List<String> events = new CopyOnWriteArrayList<>();
    static final AtomicInteger requests = new AtomicInteger();

    public static synchronized String start() throws IOException {
        if (server != null) return url;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        File dataFile = new File(System.getProperty("zenvovel.serverData", "stubs/zenvovel/ads.json"));
        data = JsonParser.parseString(read(dataFile)).getAsJsonObject();
        vast = read(new File(dataFile.getParentFile(), "reward.xml")).getBytes(StandardCharsets.UTF_8);
        server.createContext("/", AdServer::serve);
        server.start();
        System.setProperty("zenvovel.server", url);
        return url;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("http://127.0.0.1/", url);
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("media/")) {
            serveMedia(ex, path.substring(6));
            return;
        }
        if (ex.getRequestMethod().equals("GET") && path.startsWith("log/")) {
            events.add(path + " " + ex.getRequestURI().getQuery());
        }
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
                // each answer has its own request id, as a served ad does (the SDK tracks an id's impression once)
                JsonArray served = ads.getAsJsonArray().deepCopy();
                for (JsonElement ad : served) ad.getAsJsonObject().addProperty("requestId", ad.getAsJsonObject().get("requestId").getAsString() + "-" + requests.incrementAndGet());
                result.add("ads", served);
                ok(answer, result);
            } else fail(answer, 204, "No fill");
        } else if (path.startsWith("log/") || path.startsWith("consent")) {
            if (ex.getRequestMethod().equals("POST")) events.add(path + " " + body);
            answer.addProperty("success", true);
        } else fail(answer, 404, "Unknown path " + path);
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        if (name.equals("ad.png")) {
            bytes = png(320, 480, 0x3366cc);
            type = "image/png";
        } else if (name.equals("reward.wav")) {
            bytes = silenceWav(8000, 1);
            type = "audio/wav";
        } else if (name.equals("reward.xml")) {
            bytes = vast;
            type = "application/xml";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PNG of one colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        out.write(ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(name);
        out.write(content);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Mono 16-bit silence. */
    static byte[] silenceWav(int rate, int seconds) {
        int size = rate * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        return b.array();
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
