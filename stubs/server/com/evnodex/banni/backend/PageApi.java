/*
 * Stand-in for the app's backend (test source root): api.md §4 (home, list pages, search, my page, level
 * page) and §9 (rankings, summed from the gift and game orders of the period).
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PageApi extends Api {

    PageApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("page/index", this::index);
        routes.put("page/index/home", this::home);
        routes.put("playerGame/getListByCon", this::playerGames);
        routes.put("page/index/chatroom", this::chatIndex);
        routes.put("page/index/message", this::messageCounts);
        routes.put("page/my", this::my);
        routes.put("page/search", this::search);
        routes.put("page/getLevelPage", this::levelPage);
        routes.put("page/payBValueRanking", r -> ranking(r, false, true, 0));
        routes.put("page/receiveCValueRanking", r -> ranking(r, false, false, 0));
        routes.put("page/gamePayBValueRanking", r -> ranking(r, true, true, 0));
        routes.put("page/gameReceiveCValueRanking", r -> ranking(r, true, false, 0));
        routes.put("page/chatroomPayBValueRanking", r -> ranking(r, false, true, room(r).id));
        routes.put("page/chatroomReceiveCValueRanking", r -> ranking(r, false, false, room(r).id));
    }

    List<Object> openRooms() {
        List<Object> out = new ArrayList<>();
        for (State.Room room : s.chatrooms) if (room.status == 1) out.add(s.roomView(room));
        return out;
    }

    /** follow_users is the first page, newest first as follow/getListByCon pages on from it. */
    private Resp index(Req r) {
        State.User me = r.me();
        List<Object> users = new ArrayList<>(), players = new ArrayList<>();
        for (int i = s.follows.size() - 1; i >= 0; i--) {
            State.Follow f = s.follows.get(i);
            if (f.user_id != me.id || s.user(f.f_id) == null) continue;
            users.add(SocialApi.followUser(s, f));
            State.Player p = s.playerOfUser(f.f_id);
            if (p != null) players.add(map("f_id", p.id, "user_id", me.id, "f_obj", s.playerView(p, null)));
        }
        return ok(map("chatrooms", page(openRooms(), r), "notices", s.noticeViews(), "ads", s.adsAt(1),
                "follow_users", page(users, r), "follow_players", map("data", players), "players", s.visiblePlayers(me)));
    }

    private Resp home(Req r) {
        State.User me = r.me();
        List<Object> games = new ArrayList<>(), skills = new ArrayList<>();
        for (State.Game g : s.games) games.add(map("id", g.id, "name", g.name, "img", g.img));
        for (State.PlayerGame pg : s.visibleSkills(me)) skills.add(s.pgameView(pg, true));
        return ok(map("games", games, "player_games", page(skills, r), "ads", s.adsAt(1), "notices", s.noticeViews()));
    }

    /** The filtered and paged skills of a game (both callers of api.md §4). */
    private Resp playerGames(Req r) {
        State.User me = r.me();
        List<State.PlayerGame> list = new ArrayList<>();
        for (State.PlayerGame pg : s.visibleSkills(me)) {
            State.Player p = s.player(pg.player_id);
            State.User u = s.user(p.user_id);
            if (r.has("game_id") && pg.game_id != r.i("game_id", 0)) continue;
            if (r.has("player_id") && pg.player_id != r.i("player_id", 0)) continue;
            if (r.i("gender", 0) > 0 && u.gender != r.i("gender", 0)) continue;
            if (r.has("game_zone_id") && !pg.game_zone_ids.contains(r.i("game_zone_id", 0))) continue;
            if (r.has("game_player_level_id") && pg.game_player_level_id != r.i("game_player_level_id", 0)) continue;
            if (r.has("game_price") && !inPrice(pg.b_value, r.p("game_price"))) continue;
            list.add(pg);
        }
        if (r.p("order_by_created_at").equals("desc")) {
            list.sort(Comparator.comparing((State.PlayerGame pg) -> pg.created_at).reversed());
        }
        List<Object> rows = new ArrayList<>();
        for (State.PlayerGame pg : list) rows.add(s.pgameView(pg, true));
        return ok(page(rows, r));
    }

    /** A price filter "min-max" (either side may be empty) or a single maximum. */
    static boolean inPrice(double price, String value) {
        try {
            String[] mm = value.split("-", -1);
            if (mm.length == 1) return price <= Double.parseDouble(mm[0]);
            double min = mm[0].isEmpty() ? 0 : Double.parseDouble(mm[0]);
            double max = mm[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(mm[1]);
            return price >= min && price <= max;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private Resp chatIndex(Req r) {
        return ok(map("ads", s.adsAt(2), "chatrooms", page(openRooms(), r)));
    }

    private Resp messageCounts(Req r) {
        State.User me = r.me();
        long sys = s.look_marks.getOrDefault(me.id + ":0", 0L), gift = s.look_marks.getOrDefault(me.id + ":1", 0L);
        int unreadSys = 0, unreadGift = 0;
        for (State.Message m : s.messages) {
            if ((m.to_user_id == 0 || m.to_user_id == me.id) && m.at > sys) unreadSys++;
        }
        for (State.GiftOrder o : s.gift_orders) {
            if (o.to_user_id == me.id && o.at > gift) unreadGift++;
        }
        return ok(map("unread_system_message_count", unreadSys, "unread_contribution_message_count", unreadGift));
    }

    private Resp my(Req r) {
        State.User me = r.me();
        return ok(map("user", s.userView(me), "follow_num", String.valueOf(s.followCount(me.id)),
                "fans_num", String.valueOf(s.fansCount(me.id)), "is_player", s.playerOfUser(me.id) != null,
                "is_admin", s.roomOfOwner(me.id) != null));
    }

    private Resp search(Req r) {
        r.me();
        String w = r.p("search_word");
        List<Object> users = new ArrayList<>(), rooms = new ArrayList<>();
        if (!w.isEmpty()) {
            for (State.User u : s.users) {
                if (u.status == 1 && (u.nick_name.contains(w) || u.code.contains(w))) users.add(s.userView(u));
            }
            for (State.Room room : s.chatrooms) {
                if (room.status == 1 && (room.name.contains(w) || room.code.contains(w))) rooms.add(s.roomView(room));
            }
        }
        return ok(map("user", page(users, r), "chatrooms", page(rooms, r)));
    }

    private Resp levelPage(Req r) {
        State.User me = r.me();
        List<Object> equities = new ArrayList<>();
        for (State.LevelEquity e : s.level_equities) {
            equities.add(map("level", e.level, "name", e.name, "default_img", e.default_img, "light_img", e.light_img));
        }
        return ok(map("user", s.userView(me), "level_equities", equities));
    }

    /** Sums per user (payer or receiver) of gift orders, or of game orders, since the period's start. */
    private Resp ranking(Req r, boolean gameOrders, boolean pay, int roomId) {
        r.me();
        long since = State.periodStart(r.p("type"));
        Map<Integer, Long> sums = new LinkedHashMap<>();
        if (gameOrders) {
            for (State.GameOrder o : s.game_orders) {
                if (o.service_status == GameApi.REFUSED || State.ms(o.created_at) < since) continue;
                sums.merge(pay ? o.from_user_id : o.to_user_id, (long) o.total, Long::sum);
            }
        } else {
            for (State.GiftOrder o : s.gift_orders) {
                if ((roomId != 0 && o.chatroom_id != roomId) || o.at < since) continue;
                sums.merge(pay ? o.from_user_id : o.to_user_id, (long) o.b_value, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            State.User u = s.user(e.getKey());
            if (u != null && e.getValue() > 0) {
                rows.add(s.rankRow(u, pay ? e.getValue() : 0, pay ? 0 : e.getValue()));
            }
        }
        return ok(page(rows, r));
    }
}
