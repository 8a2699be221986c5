// Stand-in for the app's backend (it can't be had here): serves ApiService's calls and the new
// activities' actions from a data folder, with replies encrypted as SecurityUtil.decryptAES reads
// them, and takes the WebSocket presence messages. As the licence server it refuses every
// activation login.
package com.welnetix.proapp.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final File data;
    private final String secret;
    private final String endpointPath;
    /** What each client last said over the WebSocket, by its code. */
    public final Map<String, JsonObject> presence = new ConcurrentHashMap<>();
    /** The presence sockets open now. */
    public final java.util.Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    /** Path and headers of every request, in order (the player's requests among them). */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public BackendStandIn(File data, String secret, String endpointPath) {
        this.data = data;
        this.secret = secret;
        this.endpointPath = endpointPath;
        server.setDispatcher(this);
    }

    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return baseUrl();
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Presence());
        }
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.equals("/")) return file("index.html", "text/html");
            if (path.equals("/update.apk")) return file("update.apk", "application/vnd.android.package-archive");
            if (path.startsWith("/media/")) return file(path.substring(1), "application/octet-stream");
            if (!path.equals("/" + endpointPath)) return new MockResponse().setResponseCode(404);
            if (!Crypto.md5(secret).equals(request.getHeader("x-api-key"))) {
                return new MockResponse().setResponseCode(403).setBody("{\"status\":false,\"message\":\"Kunci API salah\"}");
            }
            return new MockResponse().setBody(Crypto.encrypt(api(url, request).toString(), secret));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private JsonObject api(HttpUrl url, RecordedRequest request) throws IOException {
        String user = url.queryParameter("user");
        String action = url.queryParameter("action");
        String source = url.queryParameter("source");
        if ("check_partner".equals(action)) {
            boolean known = read("partners.txt").lines().map(String::trim).anyMatch(p -> p.equals(url.queryParameter("package")));
            return known ? ok() : refuse("PARTNER", "Aplikasi ini bukan aplikasi resmi.");
        }
        if ("check_update".equals(action)) {
            JsonObject version = json("version.json");
            version.addProperty("status", true);
            version.addProperty("url", baseUrl() + "update.apk");
            return version;
        }
        if ("all".equals(source)) {
            // the licence server: no activation passes
            return refuse("LICENSE", "Aktivasi ditolak: kode tidak dapat diaktifkan di server lisensi.");
        }
        JsonObject account = json("accounts.json").getAsJsonObject(user == null ? "" : user);
        if (account == null) return refuse("INVALID_USER", "Kode " + user + " tidak terdaftar.");
        String device = account.has("device") ? account.get("device").getAsString() : null;
        if (device != null && !device.equals(request.getHeader("x-device-id"))) {
            return refuse("FORCE_LOGOUT", "Kode ini sedang dipakai di perangkat lain.");
        }
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(account.get("berlaku").getAsString()));
        if ("logout".equals(action)) {
            JsonObject reply = ok();
            reply.addProperty("message", "Logout berhasil");
            return reply;
        }
        if (url.queryParameter("get-info") != null) {
            JsonObject reply = account.deepCopy();
            reply.addProperty("status", true);
            reply.addProperty("kode", user);
            reply.addProperty("sisa", Math.max(left, 0) + " hari");
            return reply;
        }
        if (left < 0) return refuse("EXPIRED", "Masa aktif kode " + user + " telah habis.");
        if ("get_sources".equals(action)) return ok(json("sources.json").getAsJsonArray("data"));
        if ("vpn_servers".equals(action)) return ok(json("vpn.json").getAsJsonArray("data"));
        File playlist = new File(data, "playlists/" + source + ".m3u");
        if (source == null || !source.matches("[\\w-]+") || !playlist.isFile()) {
            return refuse("SOURCE", "Sumber " + source + " tidak dikenal.");
        }
        JsonObject reply = ok();
        reply.addProperty("data", read("playlists/" + source + ".m3u").replace("{base}", baseUrl()));
        return reply;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        return reply;
    }

    private static JsonObject ok(JsonArray items) {
        JsonObject reply = ok();
        reply.add("data", items);
        return reply;
    }

    private static JsonObject refuse(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private JsonObject json(String name) throws IOException {
        return JsonParser.parseString(read(name)).getAsJsonObject();
    }

    private MockResponse file(String name, String type) throws IOException {
        File file = new File(data, name);
        if (!file.isFile()) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
    }

    /** Keeps each client's last presence message (register, watching) by its code. */
    private final class Presence extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            sockets.remove(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = new Gson().fromJson(text, JsonObject.class);
            if (message.has("code")) presence.put(message.get("code").getAsString(), message);
        }
    }
}
