/*
 * Backend replacement of the app's server (not the real one). It stands in for
 * ServiceAPI.DINNER_ROOT_URL (every path of RestfulServiceAPI the app calls) and for WeChat's
 * sns/userinfo, on 127.0.0.1, for starting the app and for the tests. State lives in memory; every
 * answer is computed from it and from the request. JDK HttpServer plus Gson.
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
 * (optional argument: the port, default 8080). In a test: StubServer.start(0), url(), stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** error_code of an answer to a request without a valid token (AllOrderListFragment logs out on it). */
    public static final String NOT_LOGGED_IN = "10001";
    /** error_code of every other refusal. */
    public static final String FAIL = "1";

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- state, open to test code (lock on the server object when changing it from a test) ----
    /** server.properties */
    public final Properties settings = new Properties();
    /** data.json: trains, menu (with stock), pay methods */
    public final Catalog catalog;
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Member> members = new ArrayList<>();
    /** token -> member; a login adds one, logout removes it */
    public final Map<String, Member> tokens = new HashMap<>();
    /** order_id -> order, in creation order */
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** the server's clock: order times, end times, sign-in days */
    public Clock clock = Clock.systemDefaultZone();

    private final Accounts accounts = new Accounts(this);
    private final Shop shop = new Shop(this);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;

    StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("server.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/server.properties", e);
        }
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            catalog = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/data.json", e);
        }
        accounts.addRoutes(routes);
        shop.addRoutes(routes);
    }

    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + port, e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stubserver: backend replacement listening on " + server.url());
    }

    // ---- helpers for tests ----

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized Member member(String mobile) {
        for (Member m : members) {
            if (mobile.equals(m.mobile)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Order order(int orderId) {
        return orders.get(orderId);
    }

    public synchronized Catalog.Product product(int id) {
        return catalog.product(id);
    }

    // ---- plumbing ----

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    long nowSeconds() {
        return clock.millis() / 1000L;
    }

    /** A path the server serves itself, as an absolute URL. */
    String link(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : url() + path;
    }

    String setting(String key) {
        return settings.getProperty(key, "").trim();
    }

    /** A request: query and form fields, the JSON body, the token header. */
    static class Req {
        String path;
        final Map<String, String> params = new HashMap<>();
        String body = "";
        String token = "";

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int intP(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refusal: answered as {error_code, msg}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String msg) {
            this(FAIL, msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", "ok");
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    /** The member of the request's token, or the 10001 refusal. */
    Member member(Req r) {
        Member m = r.token.isEmpty() ? null : tokens.get(r.token);
        if (m == null) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.token = ex.getRequestHeaders().getFirst("token") == null ? "" : ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/json")) {
                r.body = new String(body, StandardCharsets.UTF_8);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }

            if (r.path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(r.path));
                return;
            }
            if (r.path.equals("/html/memberPointsRule.html")) {
                send(ex, 200, "text/html; charset=utf-8", accounts.pointsRulePage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (r.path.equals(setting("version.file"))) {
                send(ex, 200, "application/vnd.android.package-archive", downloadFile());
                return;
            }
            Function<Req, Object> route = routes.get(r.path);
            if (route == null) {
                System.out.println("stubserver: " + ex.getRequestMethod() + " " + r.path + " -> 404");
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (this) {
                shop.expireOrders();
                try {
                    answer = route.apply(r);
                } catch (Fail f) {
                    Map<String, Object> refusal = new LinkedHashMap<>();
                    refusal.put("error_code", f.code);
                    refusal.put("msg", f.getMessage());
                    answer = refusal;
                }
            }
            String json = GSON.toJson(answer);
            System.out.println("stubserver: " + ex.getRequestMethod() + " " + r.path + " " + r.params + " -> " + json);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The update file: plain text, not an APK, so the app's signature check refuses it. */
    private byte[] downloadFile() {
        StringBuilder sb = new StringBuilder();
        String line = "stubserver: update file of version " + setting("version.name")
                + " (not an APK, no signature)\n";
        while (sb.length() < 32 * 1024) {
            sb.append(line);
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 16x16 PNG in one colour taken from the path, so each picture differs. */
    static byte[] png(String path) throws IOException {
        int size = 16;
        int rgb = path.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
