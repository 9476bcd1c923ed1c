/*
 * Stand-in for the app's backend (test source root): api.md §10, games, players and their skills,
 * companion orders (paid, accepted, started, finished or refused, with the order notes the real service
 * sends into the private chat) and player applications.
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GameApi extends Api {

    static final int WAITING = 1, ACCEPTED = 2, START_ASKED = 3, IN_SERVICE = 4, DONE = 5, REFUSED = 6;
    static final String[] STATUS = {"", "待接单", "已接单", "待开始", "服务中", "已完成", "已取消"};

    GameApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("page/gamePlayer", this::gamePlayer);
        routes.put("game/getAllListByType", this::allGames);
        routes.put("game/getById", this::game);
        routes.put("page/getGameFilterConfig", this::filterConfig);
        routes.put("page/playerWithoutGame", this::playerWithoutGame);
        routes.put("page/playerWithGame", this::playerWithGame);
        routes.put("gameOrder/userPayOrder", this::payOrder);
        routes.put("gameOrder/getCurrentGameOrderBetweenUserAandUserB", this::current);
        routes.put("gameOrder/playerAgreeOrder", r -> step(r, true, WAITING, ACCEPTED, "陪陪已确认订单"));
        routes.put("gameOrder/playerRefuseOrder", r -> step(r, true, WAITING, REFUSED, "陪陪已拒绝订单"));
        routes.put("gameOrder/playerApplyService", r -> step(r, true, ACCEPTED, START_ASKED, "陪陪发起开始服务请求"));
        routes.put("gameOrder/userAgreeService", r -> step(r, false, START_ASKED, IN_SERVICE, "老板同意开始服务"));
        routes.put("gameOrder/userRefuseService", r -> step(r, false, START_ASKED, ACCEPTED, "老板拒绝开始服务"));
        routes.put("gameOrder/userFinishService", r -> step(r, false, IN_SERVICE, DONE, "订单已完成"));
        routes.put("gameOrder/getListByCon", this::orders);
        routes.put("gameOrder/getCanSettleFee", r -> ok(settleable(s, r.has("self_user_id") ? r.i("self_user_id", 0) : r.me().id)));
        routes.put("playerApply/apply", this::apply);
    }

    private State.Game gameParam(Req r, String k) {
        State.Game g = s.game(r.i(k, 0));
        if (g == null) throw fail(404, "游戏不存在");
        return g;
    }

    private static List<Object> named(List<State.Named> list, int gameId) {
        List<Object> out = new ArrayList<>();
        for (State.Named n : list) out.add(State.map("id", n.id, "name", n.name, "game_id", gameId));
        return out;
    }

    private Resp gamePlayer(Req r) {
        State.User me = r.me();
        List<Object> games = new ArrayList<>();
        for (State.Game g : s.games) games.add(map("id", g.id, "name", g.name, "img", g.img));
        return ok(map("games", games, "players", page(s.visiblePlayers(me), r)));
    }

    /** Games by category, with my application state for each ("1" reviewing, "2" approved). */
    private Resp allGames(Req r) {
        State.User me = r.me();
        State.Player mine = s.playerOfUser(me.id);
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (State.Game g : s.games) {
            String status = "";
            for (State.PlayerApply a : s.player_applies) {
                if (a.user_id == me.id && a.game_id == g.id) status = String.valueOf(a.status);
            }
            if (mine != null) for (State.PlayerGame pg : s.gamesOf(mine)) if (pg.game_id == g.id) status = "2";
            Map<String, Object> v = s.gameView(g);
            v.put("user_apply_status", status);
            byType.computeIfAbsent(g.category, k -> new ArrayList<>()).add(v);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byType.entrySet()) out.add(map("name", e.getKey(), "games", e.getValue()));
        return ok(out);
    }

    private Resp game(Req r) {
        State.Game g = gameParam(r, "id");
        Map<String, Object> v = s.gameView(g);
        v.put("game_zones", named(g.zones, g.id));
        v.put("game_player_levels", named(g.player_levels, g.id));
        v.put("game_labels", named(g.labels, g.id));
        return ok(v);
    }

    private Resp filterConfig(Req r) {
        State.Game g = gameParam(r, "game_id");
        List<Object> prices = new ArrayList<>();
        for (State.Price p : g.prices) prices.add(map("value", p.value, "price_string", p.price_string));
        return ok(map("game_zones", named(g.zones, g.id), "game_player_levels", named(g.player_levels, g.id),
                "game_prices", prices));
    }

    private State.Player playerParam(Req r) {
        State.Player p = s.player(r.i("player_id", 0));
        if (p == null) p = s.playerOfUser(r.i("player_id", 0));
        if (p == null) throw fail(404, "陪陪不存在");
        return p;
    }

    /** game_id here is a player_game id (or, failing that, a game id of the player's skills). */
    private Resp playerWithoutGame(Req r) {
        State.User me = r.me();
        State.Player p = playerParam(r);
        State.PlayerGame focus = s.playerGame(r.i("game_id", 0));
        if (focus == null || focus.player_id != p.id) focus = skillFor(p, r.i("game_id", 0));
        return ok(map("is_followed", s.follows(me.id, p.user_id) ? 1 : 0, "player", s.playerView(p, focus)));
    }

    private State.PlayerGame skillFor(State.Player p, int gameId) {
        for (State.PlayerGame pg : s.gamesOf(p)) if (pg.game_id == gameId) return pg;
        return null;
    }

    private Resp playerWithGame(Req r) {
        State.User me = r.me();
        State.Player p = playerParam(r);
        State.PlayerGame pg = skillFor(p, r.i("game_id", 0));
        if (pg == null) pg = s.playerGame(r.i("game_id", 0));
        if (pg == null || pg.player_id != p.id) throw fail(404, "该陪陪没有这个技能");
        List<Object> comments = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            State.Comment c = s.comments.get(i);
            if (c.player_game_id == pg.id) {
                comments.add(map("id", c.id, "user", s.userView(s.user(c.user_id)), "score", c.score,
                        "content", c.content, "created_at", c.created_at));
            }
        }
        return ok(map("player", s.playerView(p, pg), "player_game", s.pgameView(pg, false),
                "comments", page(comments, r), "is_followed", s.follows(me.id, p.user_id) ? 1 : 0));
    }

    // ---------------------------------------------------------------- orders
    Map<String, Object> orderView(State.GameOrder o) {
        State.PlayerGame pg = s.playerGame(o.player_game_id);
        return map("id", o.id, "from_user_id", o.from_user_id, "to_user_id", o.to_user_id,
                "player_game_id", o.player_game_id, "game_zone_id", o.game_zone_id, "user_account", o.user_account,
                "amount", o.amount, "b_value", o.b_value, "total_b_value", o.total, "user_b_value", o.user_b_value,
                "service_status", o.service_status, "service_status_str", STATUS[o.service_status],
                "order_status", o.order_status, "pay_at", o.pay_at, "created_at", o.created_at,
                "from_user", s.userView(s.user(o.from_user_id)), "to_user", s.userView(s.user(o.to_user_id)),
                "player_game", pg == null ? null : s.pgameView(pg, false));
    }

    static boolean open(State.GameOrder o) {
        return o.service_status >= WAITING && o.service_status <= IN_SERVICE;
    }

    /** 902 no such service, 606 an unfinished order with this player, 601 B purse short; else pays. */
    private Resp payOrder(Req r) {
        State.User me = r.me();
        State.PlayerGame pg = s.playerGame(r.i("player_game_id", 0));
        State.Player p = pg == null ? null : s.player(pg.player_id);
        if (p == null) throw fail(902, "该服务不存在");
        if (p.user_id == me.id) throw fail(400, "不能给自己下单");
        for (State.GameOrder o : s.game_orders) {
            if (open(o) && o.from_user_id == me.id && o.to_user_id == p.user_id) throw fail(606, "您与该陪陪还有未完成的订单");
        }
        int amount = r.i("amount", 1);
        if (amount < 1 || amount > 50) throw fail(400, "数量错误");
        double total = pg.b_value * amount;
        if (me.b_value < total) throw fail(601, "余额不足，请充值");
        State.GameOrder o = new State.GameOrder();
        o.id = s.next("game_orders");
        o.from_user_id = me.id;
        o.to_user_id = p.user_id;
        o.player_game_id = pg.id;
        o.game_zone_id = r.i("game_zone_id", 0);
        o.user_account = r.p("user_account");
        o.amount = amount;
        o.b_value = pg.b_value;
        o.total = total;
        o.service_status = WAITING;
        o.order_status = 1;
        o.created_at = o.pay_at = State.now();
        s.game_orders.add(o);
        s.purse(me, "b", -(int) Math.ceil(total), "陪玩下单");
        s.chatEvent(me, p.user_id, "老板已下单，请及时确认订单", "ext_message_gameOrder");
        return ok("下单成功", orderView(o));
    }

    private Resp current(Req r) {
        State.User me = r.me();
        int other = r.i("b_user_id", 0);
        State.GameOrder found = null;
        for (State.GameOrder o : s.game_orders) {
            boolean between = (o.from_user_id == me.id && o.to_user_id == other) || (o.from_user_id == other && o.to_user_id == me.id);
            if (between && open(o)) found = o;
        }
        return ok(found == null ? null : orderView(found));
    }

    /** Moves an order from one service status to the next; the player or the buyer acts. */
    private Resp step(Req r, boolean byPlayer, int from, int to, String note) {
        State.User me = r.me();
        State.GameOrder o = null;
        for (State.GameOrder x : s.game_orders) if (x.id == r.i("game_order_id", 0)) o = x;
        if (o == null) throw fail(404, "订单不存在");
        if ((byPlayer ? o.to_user_id : o.from_user_id) != me.id) throw fail(403, "无权操作该订单");
        if (o.service_status != from) throw fail(400, "订单状态已变化");
        o.service_status = to;
        if (to == REFUSED) {
            o.order_status = 3;
            s.purse(s.user(o.from_user_id), "b", (int) Math.ceil(o.total), "陪玩订单退款");
        }
        if (to == DONE) {
            o.order_status = 2;
            o.user_b_value = o.total;
            State.PlayerGame pg = s.playerGame(o.player_game_id);
            if (pg != null) {
                pg.order_num++;
                State.Player p = s.player(pg.player_id);
                if (p != null) p.order_num++;
            }
        }
        s.chatEvent(me, byPlayer ? o.from_user_id : o.to_user_id, note, "ext_message_gameOrder");
        return ok(orderView(o));
    }

    private Resp orders(Req r) {
        State.User me = r.me();
        int toUser = r.i("to_user_id", 0);
        int fromUser = r.i("from_user_id", 0);
        if (toUser == 0 && fromUser == 0) toUser = me.id;
        List<Integer> orderStatus = r.ints("order_status_arr");
        List<Object> rows = new ArrayList<>();
        for (int i = s.game_orders.size() - 1; i >= 0; i--) {
            State.GameOrder o = s.game_orders.get(i);
            if (toUser != 0 && o.to_user_id != toUser) continue;
            if (fromUser != 0 && o.from_user_id != fromUser) continue;
            if (r.has("service_status") && o.service_status != r.i("service_status", 0)) continue;
            if (!orderStatus.isEmpty() && !orderStatus.contains(o.order_status)) continue;
            rows.add(orderView(o));
        }
        return ok(page(rows, r));
    }

    /** Income of finished orders to this user not yet taken into a settlement. */
    static double settleable(State s, int userId) {
        double sum = 0;
        for (State.GameOrder o : s.game_orders) if (o.to_user_id == userId && o.service_status == DONE && !o.settled) sum += o.user_b_value;
        return sum;
    }

    // ---------------------------------------------------------------- player applications
    private Resp apply(Req r) {
        State.User me = r.me();
        State.Game g = gameParam(r, "game_id");
        if (!r.has("user_img")) throw fail(400, "请上传形象照");
        State.Player mine = s.playerOfUser(me.id);
        if (mine != null && skillFor(mine, g.id) != null) throw fail(400, "您已拥有该游戏技能");
        for (State.PlayerApply a : s.player_applies) {
            if (a.user_id == me.id && a.game_id == g.id && a.status == 1) throw fail(400, "已提交申请，请等待审核");
        }
        State.PlayerApply a = new State.PlayerApply();
        a.id = s.next("player_applies");
        a.user_id = me.id;
        a.game_id = g.id;
        a.game_zone_ids = r.p("game_zone_ids");
        a.game_player_level_id = r.p("game_player_level_id");
        a.level_img = r.p("level_img");
        a.user_img = r.p("user_img");
        a.play_img = r.p("play_img");
        a.video = r.p("video");
        a.game_label_ids = r.p("game_label_ids");
        a.audio = r.p("audio");
        a.intro = r.p("intro");
        a.created_at = State.now();
        s.player_applies.add(a);
        return ok("提交成功，请等待审核", map("id", a.id, "status", a.status));
    }
}
