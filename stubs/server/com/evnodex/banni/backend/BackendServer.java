/*
 * Stand-in for the app's backend (test source root): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every path of api.md under /api/ from in-memory state seeded by
 * seed.json, serves uploads and placeholder media under /files/, and pushes the room events of the real
 * service through the IM stand-in (com.hyphenate.chat.EMServerSide). Tests and the start command run it
 * in-process on 127.0.0.1.
 */
package com.evnodex.banni.backend;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServerSide;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The backend stand-in: start it, point the app's base URL at {@link #baseUrl()}, read its state. */
public class BackendServer {

    /** Paths that answer without a logged-in caller (api.md §1.4). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("user/commonLogin", "user/commonRegister",
            "common/sendVertifyCode", "config/getListByCon", "ad/getListByCon", "ad/getById",
            "giftVersionRecord/getLatest", "ruleTw/getListByCon", "user/verificationCode"));

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");

    private final State state;
    private final Map<String, Api.Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer(State state) {
        this.state = state;
        for (Api api : new Api[]{new AccountApi(state), new ContentApi(state), new PageApi(state),
                new SocialApi(state), new RoomApi(state), new GameApi(state), new WalletApi(state)}) {
            api.register(routes);
        }
    }

    /** Starts a server on 127.0.0.1 and the given port (0 = a free one), seeded from seed.json. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer b = new BackendServer(State.load(http.getAddress().getPort()));
            b.http = http;
            b.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.createContext("/", b::handle);
            http.setExecutor(b.pool);
            http.start();
            log("listening on " + b.baseUrl());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    public int port() {
        return state.port;
    }

    /** http://127.0.0.1:&lt;port&gt;/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + state.port + "/api/";
    }

    /** http://127.0.0.1:&lt;port&gt;/files/ (uploads and placeholder media). */
    public String filesUrl() {
        return state.filesUrl();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- HTTP
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/api/")) {
                serveApi(ex, path.substring("/api/".length()).replaceAll("/+$", ""));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Api.Req r = new Api.Req();
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
        if (path.equals("qiniu/upload")) {
            upload(ex, r);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Api.Route route = routes.get(path);
        List<State.Im> out;
        Api.Resp resp;
        synchronized (state) {
            if (auth != null) {
                r.token = auth.replaceFirst("^(Bearer|Bear)\\s+", "").trim();
                State.Session session = state.sessions.get(r.token);
                State.User u = session == null ? null : state.user(session.user_id);
                r.user = u != null && u.status == 1 ? u : null;
            }
            try {
                if (route == null) throw new Api.Fail(404, "没有这个接口: " + path);
                if (r.user == null && !OPEN.contains(path)) throw new Api.Fail(401, "请先登录");
                resp = route.handle(r);
            } catch (Api.Fail f) {
                resp = new Api.Resp(f.code, f.getMessage(), new HashMap<>());
                state.outbox.clear();
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = new Api.Resp(500, "服务器错误", new HashMap<>());
                state.outbox.clear();
            }
            out = new ArrayList<>(state.outbox);
            state.outbox.clear();
        }
        log(ex.getRequestMethod() + " " + path + " " + r.params.keySet() + " -> " + resp.code
                + (r.user == null ? "" : " (user " + r.user.id + ")"));
        for (State.Im im : out) deliver(im);
        send(ex, route != null ? 200 : 404, "application/json; charset=utf-8", resp.json().getBytes(StandardCharsets.UTF_8));
    }

    /** Hands one pushed message to the IM stand-in (AGREEMENTS §3). */
    private static void deliver(State.Im im) {
        try {
            EMMessage m = EMMessage.createTxtSendMessage(im.text, im.to);
            m.setChatType(im.room ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
            m.setFrom(im.from);
            for (Map.Entry<String, String> e : im.attrs.entrySet()) m.setAttribute(e.getKey(), e.getValue());
            log("IM " + (im.room ? "room " : "user ") + im.to + " " + im.attrs.get("type"));
            EMServerSide.deliver(m);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become params, file parts go to files. */
    private static void parseMultipart(byte[] body, String type, Api.Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "");
        if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name");
            if (name != null) {
                if (headerParam(head, "filename") != null) r.files.put(name, data);
                else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- uploads and files (AGREEMENTS §4)
    private void upload(HttpExchange ex, Api.Req r) throws IOException {
        byte[] file = r.files.get("file");
        String json;
        int status;
        synchronized (state) {
            if (!state.upload_tokens.contains(r.p("token"))) {
                status = 401;
                json = State.GSON.toJson(State.map("error", "invalid upload token"));
            } else if (file == null) {
                status = 400;
                json = State.GSON.toJson(State.map("error", "no file"));
            } else {
                // This stub's hash is the lowercase hex SHA-1 of the bytes; Qiniu's upload reply
                // gives a URL-safe Base64 etag instead, so the two never match for the same file.
                String hash = sha1(file);
                String key = r.has("key") ? r.p("key") : hash;
                state.files.put(key, file);
                status = 200;
                json = State.GSON.toJson(State.map("key", key, "hash", hash,
                        "url", filesUrl() + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("+", "%20")));
            }
        }
        log("POST qiniu/upload " + r.p("key") + " (" + (file == null ? 0 : file.length) + " bytes) -> " + status);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.files.get(name);
        }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type;
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp": type = "image/" + ext; break;
            case "svga": type = "application/octet-stream"; break;
            case "mp3": case "amr": type = "audio/mpeg"; break;
            case "mp4": type = "video/mp4"; break;
            case "html": type = "text/html; charset=utf-8"; break;
            default: type = "application/octet-stream";
        }
        // In this stub, a name with nothing uploaded still answers: an image gets a small PNG,
        // html a fixed page and these media types four zero bytes, where a file host answers 404
        // for a key it does not hold.
        if (data == null) {
            if (type.startsWith("image/")) {
                data = PNG;
                type = "image/png";
            } else if (ext.equals("html")) {
                data = "<html><body><p>伴你</p></body></html>".getBytes(StandardCharsets.UTF_8);
            } else if (ext.equals("svga") || ext.equals("mp3") || ext.equals("mp4") || ext.equals("amr")) {
                data = new byte[]{0, 0, 0, 0};
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        // like a file server or CDN: a "Range: bytes=from-[to]" request gets that part (206)
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // A start past the end of the data falls through to a full 200 in this stub, where RFC
        // 7233 has a server answer 416; suffix ranges such as "bytes=-500" and lists of ranges do
        // not match the pattern and also get the whole body.
        if (range != null && range.matches("bytes=\\d+-\\d*") && data.length > 0) {
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            String end = range.substring(range.indexOf('-') + 1);
            int to = end.isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(end), data.length - 1);
            if (from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
                return;
            }
        }
        send(ex, 200, type, data);
    }

    // ---------------------------------------------------------------- accessors for tests
    /** The whole state (public tables); change it only inside synchronized (server.state()). */
    public State state() {
        return state;
    }

    public State.User user(int id) {
        synchronized (state) {
            return state.user(id);
        }
    }

    public State.User userByPhone(String phone) {
        synchronized (state) {
            return state.userByPhone(phone);
        }
    }

    /** B purse (spendable coins) of a user. */
    public int bBalance(int userId) {
        synchronized (state) {
            return state.user(userId).b_value;
        }
    }

    /** Sets a user's B purse (the only way coins grow here: no payment completes). */
    public void setBBalance(int userId, int value) {
        synchronized (state) {
            state.user(userId).b_value = value;
        }
    }

    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.sms_codes.get(phone);
        }
    }

    /** A session token for a user, as if they had logged in (send it as "Authorization: Bear &lt;token&gt;"). */
    public String tokenFor(int userId) {
        synchronized (state) {
            return AccountApi.session(state, state.user(userId)).token;
        }
    }

    public boolean isFollowing(int userId, int targetUserId) {
        synchronized (state) {
            return state.follows(userId, targetUserId);
        }
    }

    public boolean isBlacklisted(int userId, int targetUserId) {
        synchronized (state) {
            return state.unlikes(userId, targetUserId);
        }
    }

    public List<State.Report> reports() {
        synchronized (state) {
            return new ArrayList<>(state.reports);
        }
    }

    public List<State.Feedback> feedbacks() {
        synchronized (state) {
            return new ArrayList<>(state.feedbacks);
        }
    }

    public List<State.PlayerApply> playerApplies() {
        synchronized (state) {
            return new ArrayList<>(state.player_applies);
        }
    }

    public List<State.GameOrder> gameOrders() {
        synchronized (state) {
            return new ArrayList<>(state.game_orders);
        }
    }

    public List<State.GiftOrder> giftOrders() {
        synchronized (state) {
            return new ArrayList<>(state.gift_orders);
        }
    }

    public List<State.RechargeOrder> rechargeOrders() {
        synchronized (state) {
            return new ArrayList<>(state.recharge_orders);
        }
    }

    public List<State.PurseRecord> purseRecords(int userId) {
        synchronized (state) {
            List<State.PurseRecord> out = new ArrayList<>();
            for (State.PurseRecord p : state.purse_records) if (p.user_id == userId) out.add(p);
            return out;
        }
    }

    public State.Room room(int id) {
        synchronized (state) {
            return state.room(id);
        }
    }

    /** The seat at mike_pos 1..8 of a room. */
    public State.Mike seat(int roomId, int pos) {
        synchronized (state) {
            return State.seat(state.room(roomId), pos);
        }
    }

    /** The pending mic applications of a room. */
    public List<State.MikeApply> mikeApplies(int roomId) {
        synchronized (state) {
            return state.pendingApplies(roomId);
        }
    }

    /** The bytes uploaded under a key (null if none). */
    public byte[] uploadedFile(String key) {
        synchronized (state) {
            return state.files.get(key);
        }
    }
}
