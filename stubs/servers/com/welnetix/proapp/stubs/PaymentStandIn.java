// Stand-in for the payment server (LoginActivity's TRX_BASE_URL, setting proapp.trx.url; it can't be
// had here): prices from a data file, real transactions with their own ids and a QR image, and a
// status that stays unpaid until markPaid, which only a test calls.
package com.welnetix.proapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class PaymentStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final File prices;
    private final AtomicInteger counter = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    /** Transactions by ref_id. */
    public final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();

    public PaymentStandIn(File prices) {
        this.prices = prices;
        server.setDispatcher(this);
    }

    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/").toString();
    }

    /** The payment arrives: from now on checkStatus answers PAID. */
    public void markPaid(String refId) {
        transactions.get(refId).addProperty("status", "PAID");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.equals("/transaksi/apitrx.php") && "price".equals(url.queryParameter("get"))) {
                return json(reply(true, "OK", priceList()));
            }
            if (path.equals("/transaksi/apitrx.php")) return json(create(url));
            if (path.equals("/transaksi/cek.php")) {
                JsonObject trx = transactions.get(String.valueOf(url.queryParameter("ref_id")));
                if (trx == null || !trx.get("ref").getAsString().equals(url.queryParameter("ref"))) {
                    return json(reply(false, "Transaksi tidak ditemukan", null));
                }
                return json(reply(true, "OK", trx));
            }
            if (path.startsWith("/qr/") && path.endsWith(".png")) {
                JsonObject trx = transactions.get(path.substring(4, path.length() - 4));
                if (trx == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(qrImage(trx.get("ref").getAsString())));
            }
            return new MockResponse().setResponseCode(404);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private JsonArray priceList() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(prices.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private JsonObject create(HttpUrl url) throws IOException {
        String nama = url.queryParameter("nama");
        String no = url.queryParameter("no");
        String durasi = url.queryParameter("durasi");
        if (isBlank(nama) || isBlank(no) || isBlank(durasi)) return reply(false, "Data tidak lengkap", null);
        JsonObject price = null;
        for (JsonElement item : priceList()) {
            if (item.getAsJsonObject().get("durasi").getAsString().equals(durasi)) price = item.getAsJsonObject();
        }
        if (price == null) return reply(false, "Durasi tidak tersedia", null);
        String refId = "TRX" + counter.incrementAndGet();
        JsonObject trx = new JsonObject();
        trx.addProperty("ref_id", refId);
        trx.addProperty("ref", Long.toHexString(random.nextLong()));
        trx.addProperty("target_url", server.url("/qr/" + refId + ".png").toString());
        trx.addProperty("nominal", price.get("display").getAsString());
        trx.addProperty("status", "PENDING");
        trx.addProperty("nama", nama);
        trx.addProperty("no", no);
        trx.addProperty("type", url.queryParameter("type"));
        trx.addProperty("username", url.queryParameter("username"));
        transactions.put(refId, trx);
        return reply(true, "OK", trx);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject reply(boolean status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** A 16x16 black and white PNG whose modules are the bits of the reference. */
    static byte[] qrImage(String ref) throws IOException {
        byte[] bits = ref.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                int bit = (bits[(y * 16 + x) / 8 % bits.length] >> (x % 8)) & 1;
                raw.write(bit == 1 ? 0 : 255);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(idat)) {
            deflate.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
