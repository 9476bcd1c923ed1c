/*
 * Stand-in for the app's backend (test source root): the base of the handlers of BackendServer, one
 * subclass per section of api.md, with the request, the envelope and the paging they share.
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A group of backend paths (one section of api.md). */
abstract class Api {

    final State s;

    Api(State s) {
        this.s = s;
    }

    /** Adds this section's paths (relative to /api/) to the routes. */
    abstract void register(Map<String, Route> routes);

    interface Route {
        Resp handle(Req r);
    }

    /** One request: its parameters (query string and form body) and the caller. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        State.User user;

        /** A parameter, "" when missing. */
        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !p(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in caller (the server refuses per-user paths without one). */
        State.User me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        /** Comma-joined ints ("12,34"). */
        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            for (String part : p(k).split(",")) {
                try {
                    if (!part.trim().isEmpty()) out.add((int) Double.parseDouble(part.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail(400, "参数错误: " + k);
                }
            }
            return out;
        }
    }

    /** The envelope {code, message, result, ret}. */
    static class Resp {
        final int code;
        final String message;
        final Object ret;

        Resp(int code, String message, Object ret) {
            this.code = code;
            this.message = message;
            this.ret = ret;
        }

        String json() {
            return State.GSON.toJson(State.map("code", code, "message", message, "result", code == 200, "ret", ret));
        }
    }

    /** A refusal: answered as {code, message, ret:{}}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Resp ok(Object ret) {
        return new Resp(200, "操作成功", ret);
    }

    static Resp ok(String message, Object ret) {
        return new Resp(200, message, ret);
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    static Map<String, Object> map(Object... kv) {
        return State.map(kv);
    }

    /** PAGE<X> of the request's "page" (10 a page). */
    static Map<String, Object> page(List<?> rows, Req r) {
        int size = 10;
        int last = Math.max(1, (rows.size() + size - 1) / size);
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return map("current_page", page, "last_page", last, "per_page", size, "total", rows.size(),
                "data", new ArrayList<>(rows.subList(from, to)));
    }

    /** The room a request names by "chatroom_id" or "id". */
    State.Room room(Req r) {
        for (String k : new String[] {"chatroom_id", "id"}) {
            if (r.has(k)) {
                State.Room room = s.room(r.i(k, 0));
                if (room == null) throw fail(404, "房间不存在");
                return room;
            }
        }
        throw fail(400, "缺少房间参数");
    }

    State.User userParam(Req r, String k) {
        State.User u = s.user(s.userIdOf(r.i(k, 0)));
        if (u == null) throw fail(404, "用户不存在");
        return u;
    }
}
