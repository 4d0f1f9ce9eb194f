/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs).
 * This class is the HTTP side: a small HTTP/1.1 server on 127.0.0.1, request decoding (query,
 * form or JSON bodies, chunked or not), tokens, the reply envelope, the upload handler, the
 * static pages and the drawn images. The rules live in AccountApi, MallApi, OrderApi and MineApi;
 * the state in ShopState. Response headers are written by hand because the app looks up the
 * token header by its exact name "Access_Key", which com.sun.net.httpserver would rewrite.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

public class ShopServer {
    public static final String DEFAULT_DATA = "stubs/shop-data.json";

    /** What a handler gets: the decoded request and the user its token names (if any). */
    public static class Req {
        public String method, path;
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject params = new JsonObject();
        public byte[] body = new byte[0];
        public ShopState.User user;
        final Map<String, String> outHeaders = new LinkedHashMap<>();

        public String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        public String str(String k) {
            return J.str(params, k);
        }

        /** a required, non-empty parameter */
        public String need(String k, String desc) {
            String v = str(k).trim();
            if (v.isEmpty()) {
                throw J.bad(desc);
            }
            return v;
        }

        public com.google.gson.JsonArray arr(String k) {
            return J.arr(params, k);
        }

        /** first element of a JSON-in-a-string array parameter (dataset, searchfactor) */
        public JsonObject first(String k) {
            com.google.gson.JsonArray a = arr(k);
            return a.size() > 0 && a.get(0).isJsonObject() ? a.get(0).getAsJsonObject() : new JsonObject();
        }

        public ShopState.User user() {
            if (user == null) {
                throw new J.Fail(401, "401", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    interface Route {
        Object handle(Req r);
    }

    private static class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Object lock = new Object();
    private final String dataFile;
    private final Map<String, Route> routes = new HashMap<>();
    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Thread acceptThread;
    private volatile ShopState st;
    final MallApi mallApi;
    final OrderApi orderApi;

    public static ShopServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static ShopServer start(int port, String dataFile) {
        try {
            return new ShopServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ShopServer(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        this.st = ShopState.load(dataFile);
        new AccountApi(this);
        mallApi = new MallApi(this);
        orderApi = new OrderApi(this);
        new MineApi(this);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server-conn");
            t.setDaemon(true);
            return t;
        });
        acceptThread = new Thread(this::acceptLoop, "shop-server-" + port());
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** Port from args[0], else from api_base_url in src/main/assets/config.properties. */
    public static void main(String[] args) throws Exception {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream("src/main/assets/config.properties")) {
                p.load(in);
            }
            String base = p.getProperty("api_base_url", "http://127.0.0.1:18865").trim();
            port = Integer.parseInt(base.replaceAll("^.*:(\\d+).*$", "$1"));
        }
        ShopServer s = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Shop server listening on " + s.baseUrl() + " (data " + s.dataFile + ")");
        s.acceptThread.join();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public ShopState state() {
        return st;
    }

    /** Back to the seed data: users, stock, carts, orders, tokens and codes as the data file has them. */
    public void reset() {
        synchronized (lock) {
            try {
                st = ShopState.load(dataFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** last SMS code sent to this phone, for any purpose (null if none) */
    public String lastSmsCode(String phone) {
        return st.lastSms.get(phone);
    }

    /** the valid SMS code of one purpose: register, bindphone, resetpaypwd, findpwd, initphone */
    public String smsCode(String phone, String purpose) {
        ShopState.Sms s = st.sms.get(phone + "|" + purpose);
        return s == null ? null : s.code;
    }

    public String captchaAnswer(String vcid) {
        return st.captchas.get(vcid);
    }

    public String lastCaptchaAnswer() {
        return st.lastCaptchaId == null ? null : st.captchas.get(st.lastCaptchaId);
    }

    /** the shop's dispatch: 待发货 -> 已发货 with the express company and number */
    public void shipOrder(long orderId, String expressName, String expressNo) {
        synchronized (lock) {
            orderApi.ship(orderId, expressName, expressNo);
        }
    }

    /** the shop's refund: the returned line's points go back to the buyer */
    public void completeRefund(long refundId) {
        synchronized (lock) {
            orderApi.completeRefund(refundId);
        }
    }

    ShopState st() {
        return st;
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    /** absolute URL on this server for a relative path from the data */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http:") || path.startsWith("https:")) {
            return path == null ? "" : path;
        }
        return baseUrl() + (path.startsWith("/") ? path : "/" + path);
    }

    static void say(String msg) {
        System.out.println("[shop-server] " + msg);
    }

    // ---------------------------------------------------------------- HTTP

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
            } catch (RuntimeException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = new BufferedOutputStream(sock.getOutputStream());
            String head = readHead(in);
            if (head == null || head.isEmpty()) {
                return;
            }
            String[] lines = head.split("\r?\n");
            String[] rl = lines[0].split(" ");
            Req r = new Req();
            r.method = rl[0].toUpperCase(Locale.ROOT);
            String target = rl.length > 1 ? rl[1] : "/";
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) {
                    r.headers.put(lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[i].substring(c + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(r.header("Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body;
            if (r.header("Transfer-Encoding").toLowerCase(Locale.ROOT).contains("chunked")) {
                body = readChunked(in);
            } else if (!r.header("Content-Length").isEmpty()) {
                body = in.readNBytes(Integer.parseInt(r.header("Content-Length")));
            } else {
                body = new byte[0];
            }
            if (r.header("Content-Encoding").equalsIgnoreCase("gzip") && body.length > 0) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            r.body = body;
            Resp resp = dispatch(r, target);
            StringBuilder h = new StringBuilder();
            h.append("HTTP/1.1 ").append(resp.status).append(' ').append(reason(resp.status)).append("\r\n");
            h.append("Content-Type: ").append(resp.type).append("\r\n");
            h.append("Content-Length: ").append(resp.body.length).append("\r\n");
            for (Map.Entry<String, String> e : resp.headers.entrySet()) {
                h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
            h.append("Connection: close\r\n\r\n");
            out.write(h.toString().getBytes(StandardCharsets.UTF_8));
            if (!r.method.equals("HEAD")) {
                out.write(resp.body);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            if (!(e instanceof IOException)) {
                e.printStackTrace();
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        int last = 0;
        while ((c = in.read()) != -1) {
            b.write(c);
            if (b.size() > 65536) {
                throw new IOException("header too long");
            }
            last = (last << 8) | c;
            if (last == 0x0d0a0d0a || (last & 0xffff) == 0x0a0a) {
                return b.toString(StandardCharsets.UTF_8).trim();
            }
        }
        return b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8).trim();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        while (true) {
            String line = readLine(in).trim();
            int semi = line.indexOf(';');
            int size = Integer.parseInt(semi < 0 ? line : line.substring(0, semi), 16);
            if (size == 0) {
                String t;
                do {
                    t = readLine(in);
                } while (!t.isEmpty());
                return b.toByteArray();
            }
            b.write(in.readNBytes(size));
            readLine(in);
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    private Resp dispatch(Req r, String target) {
        int q = target.indexOf('?');
        r.path = decode(q < 0 ? target : target.substring(0, q), false);
        if (q >= 0) {
            parseForm(target.substring(q + 1), r.params);
        }
        try {
            Resp file;
            synchronized (lock) {
                file = staticResource(r);
            }
            if (file != null) {
                return file;
            }
            if (r.path.equalsIgnoreCase("/UploadHandler.ashx")) {
                return upload(r);
            }
            parseBody(r);
            Route route = routes.get(r.path);
            if (route == null) {
                throw J.notFound("接口不存在：" + r.path);
            }
            Object cao;
            synchronized (lock) {
                r.user = tokenUser(r);
                if (r.path.startsWith("/FunctionRestService/Query/Login")) {
                    if (!st().companyKeys.contains(r.header("Authorization"))) {
                        throw new J.Fail(401, "401", "企业认证已失效，请重新启动应用");
                    }
                } else if (!r.path.startsWith("/NonCheckRestService/")) {
                    r.user();
                }
                cao = route.handle(r);
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("Status", J.m("Code", "100", "Desc", "成功"));
            env.put("ClientAccessObject", cao);
            Resp resp = json(200, env);
            resp.headers.putAll(r.outHeaders);
            return resp;
        } catch (J.Fail f) {
            return error(f.http, f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "500", "服务器内部错误：" + e);
        }
    }

    private ShopState.User tokenUser(Req r) {
        String uid = st().tokens.get(r.header("Authorization"));
        if (uid == null) {
            return null;
        }
        ShopState.User u = st().users.get(uid);
        if (u == null || !"启用".equals(u.state)) {
            return null;
        }
        String claimed = r.header("Userid");
        return claimed.isEmpty() || claimed.equals(uid) ? u : null;
    }

    private Resp json(int status, Object body) {
        Resp resp = new Resp();
        resp.status = status;
        resp.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return resp;
    }

    private Resp error(int status, String code, String desc) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("Status", J.m("Code", code, "Desc", desc));
        env.put("Code", code);
        env.put("Desc", desc);
        env.put("ClientAccessObject", null);
        return json(status, env);
    }

    private static String decode(String s, boolean plus) {
        try {
            return URLDecoder.decode(plus ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseForm(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int e = pair.indexOf('=');
            String k = decode(e < 0 ? pair : pair.substring(0, e), true);
            String v = e < 0 ? "" : decode(pair.substring(e + 1), true);
            into.add(k, new JsonPrimitive(v));
        }
    }

    /** JSON when the body starts with '{' (whatever the Content-Type says), else urlencoded */
    private static void parseBody(Req r) {
        if (r.body.length == 0 || r.header("Content-Type").toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            return;
        }
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement e;
            try {
                e = JsonParser.parseString(text);
            } catch (RuntimeException ex) {
                throw J.bad("请求体不是有效的JSON");
            }
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                r.params.add(en.getKey(), en.getValue());
            }
        } else {
            parseForm(text, r.params);
        }
    }

    // ---------------------------------------------------------------- files, pages, images

    private Resp staticResource(Req r) {
        String p = r.path;
        if (p.startsWith("/ValidCode/") && p.endsWith(".png")) {
            String answer = st().captchas.get(p.substring(11, p.length() - 4));
            if (answer == null) {
                throw J.notFound("验证码不存在");
            }
            return bytes("image/png", captchaPng(answer));
        }
        String file = p.startsWith("/Mobile/") ? p.substring(8) : p.substring(1);
        if (file.startsWith("up/")) {
            byte[] b = st().files.get(file);
            if (b == null) {
                throw J.notFound("文件不存在");
            }
            return bytes(file.endsWith(".jpg") || file.endsWith(".jpeg") ? "image/jpeg" : "image/png", b);
        }
        if ((p.startsWith("/img/") || p.startsWith("/Mobile/")) && p.endsWith(".png")) {
            String name = p.substring(p.lastIndexOf('/') + 1);
            boolean wide = name.startsWith("banner") || name.startsWith("ad-") || name.startsWith("topic");
            return bytes("image/png", solidPng(wide ? 360 : 160, wide ? 150 : 160, colour(p)));
        }
        if (p.startsWith("/demo/demo_") && p.endsWith(".html")) {
            String key = p.substring(11, p.length() - 5);
            JsonObject pages = st().data.getAsJsonObject("pages");
            if (pages == null || !pages.has(key)) {
                throw J.notFound("页面不存在");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + key + "</title></head><body>"
                    + pages.get(key).getAsString() + "</body></html>";
            return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    private static Resp bytes(String type, byte[] b) {
        Resp resp = new Resp();
        resp.type = type;
        resp.body = b;
        return resp;
    }

    /** /UploadHandler.ashx?filename=/up/...: stores part "file"; replies "Successd|<path>" as plain text */
    private Resp upload(Req r) {
        String name = J.str(r.params, "filename").trim();
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        String reply;
        byte[] data = multipartFile(r);
        if (!name.startsWith("up/") || name.contains("..") || name.length() < 5) {
            reply = "文件名无效";
        } else if (data == null || data.length == 0) {
            reply = "未收到上传的文件";
        } else {
            synchronized (lock) {
                st().files.put(name, data);
            }
            say("upload " + name + " (" + data.length + " bytes)");
            // avatars are shown straight from IconUrl, so they come back as a full URL
            reply = "Successd|" + (name.startsWith("up/CompanyUsers/") ? abs("/" + name) : name);
        }
        return bytes("text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] multipartFile(Req r) {
        String ct = r.header("Content-Type");
        int bi = ct.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/") || bi < 0) {
            return r.body;
        }
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        byte[] any = null;
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String heads = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2 >= headEnd + 4 ? next - 2 : next;
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, end);
            if (heads.matches("(?is).*name=\"file\".*")) {
                return content;
            }
            if (heads.toLowerCase(Locale.ROOT).contains("filename=")) {
                any = content;
            }
            pos = next;
        }
        return any;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** a distinct, fairly bright colour per path, so different images tell apart */
    private static int colour(String key) {
        float hue = ((key.hashCode() & 0x7fffffff) % 360) / 360f;
        float s = 0.55f;
        float v = 0.85f;
        int hi = (int) (hue * 6) % 6;
        float f = hue * 6 - (int) (hue * 6);
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        float[] c = rgb[hi];
        return ((int) (c[0] * 255) << 16) | ((int) (c[1] * 255) << 8) | (int) (c[2] * 255);
    }

    static byte[] solidPng(int w, int h, int rgb) {
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, rgb);
        return png(w, h, px);
    }

    private static final String[] DIGITS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110", "01110100010000100010001000100011111",
        "11111000100010000010000011000101110", "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000", "01110100011000101110100011000101110",
        "01110100011000101111000010001001100"};

    /** the captcha: its digits drawn 4x in a 5x7 font on a light ground, with a few noise dots */
    static byte[] captchaPng(String text) {
        int scale = 4;
        int w = 12 + text.length() * 6 * scale;
        int h = 7 * scale + 12;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xF2F2E6);
        java.util.Random rnd = new java.util.Random(text.hashCode());
        for (int i = 0; i < text.length(); i++) {
            int d = text.charAt(i) - '0';
            if (d < 0 || d > 9) {
                continue;
            }
            int ox = 6 + i * 6 * scale;
            int oy = 6 + rnd.nextInt(3) - 1;
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 5; x++) {
                    if (DIGITS[d].charAt(y * 5 + x) == '1') {
                        for (int yy = 0; yy < scale; yy++) {
                            for (int xx = 0; xx < scale; xx++) {
                                int py = oy + y * scale + yy;
                                if (py >= 0 && py < h) {
                                    px[py * w + ox + x * scale + xx] = 0x1F3A93;
                                }
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < w * h / 25; i++) {
            px[rnd.nextInt(w * h)] = 0x888888;
        }
        return png(w, h, px);
    }

    /** a plain 8-bit RGB PNG */
    static byte[] png(int w, int h, int[] px) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) {
            z.write(buf, 0, def.deflate(buf));
        }
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
