/*
 * Stand-in for the app's backend (test source root): the in-memory state of BackendServer, seeded from
 * seed.json beside this file, with the JSON views (api.md §1.7) that the handlers answer with.
 */
package com.evnodex.banni.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Tables of the backend stand-in; public fields so tests can read and change them (under its lock). */
public class State {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ---------------------------------------------------------------- tables (seeded)
    public List<User> users = new ArrayList<>();
    public List<Player> players = new ArrayList<>();
    public List<PlayerGame> player_games = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<ExpLevel> exp_levels = new ArrayList<>();
    public List<LevelEquity> level_equities = new ArrayList<>();
    public List<Room> chatrooms = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public List<Box> boxes = new ArrayList<>();
    public List<RechargeCard> recharge_cards = new ArrayList<>();
    public List<DressProduct> dress_products = new ArrayList<>();
    public List<UserDress> user_dresses = new ArrayList<>();
    public List<UserTicket> user_tickets = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Rule> rules = new ArrayList<>();
    public List<String> hot_search = new ArrayList<>();
    public List<Conf> config = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Guild> guilds = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Unlike> unlikes = new ArrayList<>();
    public List<GiftOrder> gift_orders = new ArrayList<>();
    public List<GameOrder> game_orders = new ArrayList<>();

    // ---------------------------------------------------------------- tables (filled at run time)
    public List<MikeApply> mike_applies = new ArrayList<>();
    public List<PurseRecord> purse_records = new ArrayList<>();
    public List<RechargeOrder> recharge_orders = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<PlayerApply> player_applies = new ArrayList<>();
    public List<SettleApply> settle_applies = new ArrayList<>();
    public List<Cert> certs = new ArrayList<>();
    public transient Map<String, Session> sessions = new HashMap<>();
    /** Last verification code sent to each phone. */
    public transient Map<String, String> sms_codes = new HashMap<>();
    public transient Set<String> upload_tokens = new HashSet<>();
    public transient Map<String, byte[]> files = new HashMap<>();
    /** "userId:type" → when that message category was last marked read (ms). */
    public transient Map<String, Long> look_marks = new HashMap<>();
    /** IM messages produced by the current request, delivered by the server after it. */
    transient List<Im> outbox = new ArrayList<>();
    transient int port;
    transient Random random = new Random(7);
    transient Map<String, Integer> counters = new HashMap<>();

    // ---------------------------------------------------------------- rows
    public static class User {
        public int id, gender, audio_duration, height, weight, exp, status = 1, type, guild_id;
        public String code, phone, password = "", nick_name, avatar, bg_img = "", birthday = "", city = "", sign = "",
                audio = "", jpush_uuid = "", country = "", province = "", address = "", created_at,
                openId, unionId, channel_id, easemob_password, bank_card_no = "", real_name = "", id_card_no = "";
        /** B purse (spendable 伴你币). */
        public int b_value;
        /** C purse (charm): current and all-time received. */
        public int c_value, c_total;
    }

    public static class Player {
        public int id, user_id, order_num, op_order_num, audio_duration;
        public double score = 5.0;
        public String audio = "", video = "", intro = "", created_at;
        public List<String> user_img = new ArrayList<>();
    }

    public static class PlayerGame {
        public int id, player_id, game_id, order_num, game_player_level_id;
        public double b_value;
        public List<Integer> game_zone_ids = new ArrayList<>(), game_label_ids = new ArrayList<>();
        public List<String> play_img = new ArrayList<>();
        public String created_at;
    }

    public static class Named {
        public int id;
        public String name;
    }

    public static class Price {
        public String value, price_string;
    }

    public static class Game {
        public int id;
        public String name, img, intro = "", bg_img = "", game_unit_str = "局", category = "";
        public double base_b_value;
        public List<Named> zones = new ArrayList<>(), player_levels = new ArrayList<>(), labels = new ArrayList<>();
        public List<Price> prices = new ArrayList<>();
    }

    public static class ExpLevel {
        public int id, level, from_value;
        public long to_value;
        public String name, img;
    }

    public static class LevelEquity {
        public int level;
        public String name, default_img, light_img;
    }

    public static class Room {
        public int id, type, is_mute, total_receive_c_value, admin_user_id, status = 1, op_affiliations_count;
        public String code, name, logo, bg_img = "", content_html = "", intro = "", easemob_chatroom_id, created_at;
        public List<Mike> mikes = new ArrayList<>();
        /** Hosts (mc) and per-user mutes of the room. */
        public List<Member> mcs = new ArrayList<>(), mutes = new ArrayList<>();
        /** Users in the room now. */
        public List<Integer> present = new ArrayList<>();
        /** Charm each user received in this room since the last clear. */
        public Map<Integer, Integer> charm = new HashMap<>();
    }

    public static class Mike {
        public int id, chatroom_id, mike_pos, user_id, lock_status, is_close, is_admin_close;
        public boolean is_mc;

        /** Nobody sits here any more; its mic states go with the user (the lock stays). */
        void vacate() {
            user_id = 0;
            is_close = 0;
            is_admin_close = 0;
            is_mc = false;
        }
    }

    public static class Member {
        public int user_id;
        public String created_at;
    }

    public static class MikeApply {
        /** audit_status: 0 pending, 1 approved, 2 rejected, 3 cancelled. */
        public int id, chatroom_id, user_id, audit_status;
        public String created_at;
    }

    public static class Gift {
        public int id, b_value, is_effect;
        public String name, img, img_file_name, gif, gif_file_name, version = "1";
    }

    public static class Box {
        public int id, sale_b_value, is_effect;
        public String name, img, img_file_name, gif, gif_file_name, version = "1";
        public List<Integer> gift_ids = new ArrayList<>();
    }

    public static class GiftOrder {
        public int id, from_user_id, to_user_id, gift_id, box_id, amount, b_value, chatroom_id;
        public String created_at;
        /** When it was made (ms); filled from created_at for seeded rows. */
        public long at;
    }

    public static class PurseRecord {
        /** purse: "b" or "c". */
        public int id, user_id;
        public String purse, trade_no, remark, created_at;
        public double fee;
    }

    public static class RechargeCard {
        public int id, b_value, type = 2;
        public String name, img, sale_price;
    }

    public static class RechargeOrder {
        /** status 0 = unpaid (no payment completes here). */
        public int id, user_id, recharge_card_id, pay_type, pay_channel, b_value, status;
        public String trade_no, sale_price, created_at;
    }

    public static class DressProduct {
        /** type: 1 avatar frame, 2 seat frame, 3 mount, 4 join effect; give_time in days per unit. */
        public int id, type, is_display = 1, product_tag_type, time_type, sale_price, show_price, give_time,
                activity_ticket_id, ticket_amount;
        public String name, img, img_file_name, gif, gif_file_name, time_type_str = "天", version = "1";
    }

    public static class UserDress {
        public int id, user_id, dress_product_id, is_use;
        public String expire_at, created_at;
    }

    public static class UserTicket {
        public int id, user_id, total_value;
        public String name, img;
    }

    public static class Ad {
        /** position: 1 home, 2 chat tab, 3 room, 4 splash, 5 store. */
        public int id, type, position;
        public String title, img, target = "", content_html = "";
    }

    public static class Notice {
        public String title;
        public int f_id;
    }

    public static class Rule {
        public int id;
        public String type, title, content_html;
    }

    public static class Conf {
        public String code, value;
    }

    public static class Message {
        /** to_user_id 0 = everyone; user_id = the jump target of f_table; invite_status for guild invites. */
        public int id, to_user_id, type, user_id, guild_id, invite_status;
        public String title, intro = "", cover = "", content_html = "", f_table = "message", created_at;
        public long at;
    }

    public static class Guild {
        public int id;
        public String name, intro;
    }

    public static class Comment {
        public int id, player_game_id, user_id;
        public double score;
        public String content, created_at;
    }

    /** A follow of one user by another (player follows are kept as follows of the player's user). */
    public static class Follow {
        public int user_id, f_id;
        public String created_at;
    }

    /** A blacklist entry of one user by another. */
    public static class Unlike {
        public int user_id, f_id;
        public String created_at;
    }

    public static class GameOrder {
        /** service_status: 1 paid/waiting, 2 accepted, 3 start asked, 4 in service, 5 done, 6 refused (refunded). */
        public int id, from_user_id, to_user_id, player_game_id, game_zone_id, amount, service_status, order_status;
        public double b_value, total, user_b_value;
        public String user_account, pay_at, created_at;
        public boolean settled;
    }

    public static class Report {
        public int id, user_id;
        public String f_table, f_id, reason, desc, imgs, created_at;
    }

    public static class Feedback {
        public int id, user_id;
        public String type, content, img, phoneNum, created_at;
    }

    public static class PlayerApply {
        /** status: 1 reviewing, 2 approved. */
        public int id, user_id, game_id, status = 1;
        public String game_zone_ids, game_player_level_id, level_img, user_img, play_img, video, game_label_ids,
                audio, intro, created_at;
    }

    public static class SettleApply {
        public int id, user_id, player_id;
        public double settle_fee;
        public String withdraw_at;
    }

    public static class Cert {
        public int user_id;
        public String trade_no, token, created_at;
    }

    public static class Session {
        public String token, secret, key;
        public int user_id;
    }

    /** One IM message the backend pushes (api.md §1.6). */
    static class Im {
        boolean room;
        String to, from, text;
        Map<String, String> attrs = new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- loading and ids
    /** http://127.0.0.1:&lt;port&gt;/files/ (uploads and placeholder media). */
    String filesUrl() {
        return "http://127.0.0.1:" + port + "/files/";
    }

    static State load(int port) {
        String text;
        try (InputStream in = State.class.getResourceAsStream("/com/evnodex/banni/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        State s = GSON.fromJson(text.replace("${port}", String.valueOf(port)), State.class);
        s.port = port;
        s.init();
        return s;
    }

    /** Fills what the seed leaves out: times, IM room ids, the 8 seats of every room. */
    private void init() {
        String now = now();
        for (User u : users) {
            if (u.created_at == null) u.created_at = now;
            if (u.code == null) u.code = String.valueOf(800000 + u.id % 100000);
        }
        for (Player p : players) if (p.created_at == null) p.created_at = now;
        for (PlayerGame pg : player_games) if (pg.created_at == null) pg.created_at = now;
        for (GiftOrder o : gift_orders) {
            if (o.created_at == null) o.created_at = now;
            if (o.at == 0) o.at = ms(o.created_at);
        }
        for (GameOrder o : game_orders) {
            if (o.created_at == null) o.created_at = now;
            if (o.pay_at == null) o.pay_at = o.created_at;
        }
        for (Message m : messages) {
            if (m.created_at == null) m.created_at = now;
            if (m.at == 0) m.at = ms(m.created_at);
        }
        for (Comment c : comments) if (c.created_at == null) c.created_at = now;
        for (Follow f : follows) if (f.created_at == null) f.created_at = now;
        for (UserDress d : user_dresses) if (d.created_at == null) d.created_at = now;
        for (Room r : chatrooms) fillRoom(r);
    }

    void fillRoom(Room r) {
        if (r.created_at == null) r.created_at = now();
        if (r.code == null) r.code = String.valueOf(600000 + r.id % 100000);
        if (r.easemob_chatroom_id == null) r.easemob_chatroom_id = String.valueOf(110000000000000L + r.id);
        for (int pos = 1; pos <= 8; pos++) {
            Mike m = seat(r, pos);
            if (m == null) {
                m = new Mike();
                m.mike_pos = pos;
                r.mikes.add(m);
            }
            if (m.id == 0) m.id = next("mikes");
            m.chatroom_id = r.id;
        }
        r.mikes.sort((a, b) -> a.mike_pos - b.mike_pos);
    }

    private static final Map<String, Integer> BASES = new HashMap<>();
    static {
        Object[] b = {"users", 10001, "players", 20001, "player_games", 30001, "chatrooms", 40001, "mikes", 50001,
                "mike_applies", 60001, "gift_orders", 100001, "game_orders", 110001, "recharge_orders", 120001,
                "purse_records", 130001, "user_dresses", 140001, "reports", 150001, "feedbacks", 160001,
                "player_applies", 170001, "settle_applies", 180001, "comments", 190001, "messages", 3001};
        for (int i = 0; i < b.length; i += 2) BASES.put((String) b[i], (Integer) b[i + 1]);
    }

    /** Next id of a table: each table has its own range (api.md §1.1). */
    int next(String table) {
        Integer c = counters.get(table);
        if (c == null) {
            c = BASES.get(table) - 1;
            for (Object row : rows(table)) c = Math.max(c, idOf(row));
        }
        counters.put(table, c + 1);
        return c + 1;
    }

    private List<?> rows(String table) {
        switch (table) {
            case "users": return users;
            case "players": return players;
            case "player_games": return player_games;
            case "chatrooms": return chatrooms;
            case "mikes": {
                List<Mike> all = new ArrayList<>();
                for (Room r : chatrooms) all.addAll(r.mikes);
                return all;
            }
            case "mike_applies": return mike_applies;
            case "gift_orders": return gift_orders;
            case "game_orders": return game_orders;
            case "recharge_orders": return recharge_orders;
            case "purse_records": return purse_records;
            case "user_dresses": return user_dresses;
            case "reports": return reports;
            case "feedbacks": return feedbacks;
            case "player_applies": return player_applies;
            case "settle_applies": return settle_applies;
            case "comments": return comments;
            case "messages": return messages;
            default: return new ArrayList<>();
        }
    }

    private static int idOf(Object row) {
        try {
            return row.getClass().getField("id").getInt(row);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- time
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static String time(long ms) {
        return new SimpleDateFormat(TIME).format(new Date(ms));
    }

    static long ms(String t) {
        try {
            return new SimpleDateFormat(TIME).parse(t).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Start of the ranking period: "0" today, "1" this week (Monday), else all time. */
    static long periodStart(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("0".equals(type)) return c.getTimeInMillis();
        if ("1".equals(type)) {
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
            return c.getTimeInMillis();
        }
        return 0;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- look-ups
    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public Player player(int id) {
        for (Player p : players) if (p.id == id) return p;
        return null;
    }

    public Player playerOfUser(int userId) {
        for (Player p : players) if (p.user_id == userId) return p;
        return null;
    }

    public PlayerGame playerGame(int id) {
        for (PlayerGame pg : player_games) if (pg.id == id) return pg;
        return null;
    }

    List<PlayerGame> gamesOf(Player p) {
        List<PlayerGame> out = new ArrayList<>();
        for (PlayerGame pg : player_games) if (pg.player_id == p.id) out.add(pg);
        return out;
    }

    /** Skills of players whose user I have not blacklisted (and who are not me), best first. */
    List<PlayerGame> visibleSkills(User me) {
        List<PlayerGame> out = new ArrayList<>();
        for (PlayerGame pg : player_games) {
            Player p = player(pg.player_id);
            if (p != null && p.user_id != me.id && !unlikes(me.id, p.user_id)) out.add(pg);
        }
        out.sort(Comparator.comparingInt((PlayerGame pg) -> -pg.order_num).thenComparingInt(pg -> pg.id));
        return out;
    }

    /** One entry per visible player, each with its best skill. */
    List<Object> visiblePlayers(User me) {
        List<Object> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (PlayerGame pg : visibleSkills(me)) if (seen.add(pg.player_id)) out.add(playerView(player(pg.player_id), pg));
        return out;
    }

    public Game game(int id) {
        for (Game g : games) if (g.id == id) return g;
        return null;
    }

    static Named named(List<Named> list, int id) {
        for (Named n : list) if (n.id == id) return n;
        return null;
    }

    public Room room(int id) {
        for (Room r : chatrooms) if (r.id == id) return r;
        return null;
    }

    Room roomOfOwner(int userId) {
        for (Room r : chatrooms) if (r.admin_user_id == userId) return r;
        return null;
    }

    static Mike seat(Room r, int pos) {
        for (Mike m : r.mikes) if (m.mike_pos == pos) return m;
        return null;
    }

    static Mike seatById(Room r, int id) {
        for (Mike m : r.mikes) if (m.id == id) return m;
        return null;
    }

    static Mike seatOf(Room r, int userId) {
        for (Mike m : r.mikes) if (m.user_id != 0 && m.user_id == userId) return m;
        return null;
    }

    static boolean isMc(Room r, int userId) {
        for (Member m : r.mcs) if (m.user_id == userId) return true;
        return false;
    }

    static boolean isMuted(Room r, int userId) {
        for (Member m : r.mutes) if (m.user_id == userId) return true;
        return false;
    }

    static String role(Room r, int userId) {
        if (r.admin_user_id == userId) return "admin";
        return isMc(r, userId) ? "mc" : "user";
    }

    MikeApply pendingApply(int roomId, int userId) {
        for (MikeApply a : mike_applies) {
            if (a.chatroom_id == roomId && a.user_id == userId && a.audit_status == 0) return a;
        }
        return null;
    }

    List<MikeApply> pendingApplies(int roomId) {
        List<MikeApply> out = new ArrayList<>();
        for (MikeApply a : mike_applies) if (a.chatroom_id == roomId && a.audit_status == 0) out.add(a);
        return out;
    }

    public Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    public Box box(int id) {
        for (Box b : boxes) if (b.id == id) return b;
        return null;
    }

    DressProduct product(int id) {
        for (DressProduct p : dress_products) if (p.id == id) return p;
        return null;
    }

    public boolean follows(int userId, int targetUserId) {
        for (Follow f : follows) if (f.user_id == userId && f.f_id == targetUserId) return true;
        return false;
    }

    public boolean unlikes(int userId, int targetUserId) {
        for (Unlike u : unlikes) if (u.user_id == userId && u.f_id == targetUserId) return true;
        return false;
    }

    int followCount(int userId) {
        int n = 0;
        for (Follow f : follows) if (f.user_id == userId) n++;
        return n;
    }

    int fansCount(int userId) {
        int n = 0;
        for (Follow f : follows) if (f.f_id == userId) n++;
        return n;
    }

    /** An id that may be a user id or a player id (disjoint ranges) as the user id. */
    int userIdOf(int id) {
        Player p = player(id);
        return p != null ? p.user_id : id;
    }

    ExpLevel levelOf(int exp) {
        ExpLevel best = exp_levels.isEmpty() ? null : exp_levels.get(0);
        for (ExpLevel l : exp_levels) if (exp >= l.from_value) best = l;
        return best;
    }

    UserDress dressInUse(int userId, int type) {
        long now = System.currentTimeMillis();
        for (UserDress d : user_dresses) {
            DressProduct p = product(d.dress_product_id);
            if (d.user_id == userId && d.is_use == 1 && p != null && p.type == type && ms(d.expire_at) > now) return d;
        }
        return null;
    }

    // ---------------------------------------------------------------- money
    /** Adds fee (negative = spend) to a purse and records it. */
    void purse(User u, String purse, int fee, String remark) {
        if ("b".equals(purse)) {
            u.b_value += fee;
        } else {
            u.c_value += fee;
            if (fee > 0) u.c_total += fee;
        }
        PurseRecord r = new PurseRecord();
        r.id = next("purse_records");
        r.user_id = u.id;
        r.purse = purse;
        r.fee = fee;
        r.remark = remark;
        r.trade_no = "T" + System.currentTimeMillis() + r.id;
        r.created_at = now();
        purse_records.add(r);
    }

    /** Adds exp; returns true when the level went up. */
    boolean addExp(User u, int exp) {
        ExpLevel before = levelOf(u.exp);
        u.exp += exp;
        ExpLevel after = levelOf(u.exp);
        return before != null && after != null && after.level > before.level;
    }

    // ---------------------------------------------------------------- IM events
    /** A room event of api.md §1.6: a text message from "admin" to the room's IM id. */
    void roomEvent(Room r, String type, Object data, String message) {
        Im m = new Im();
        m.room = true;
        m.to = r.easemob_chatroom_id;
        m.from = "admin";
        m.text = type;
        m.attrs.put("type", type);
        m.attrs.put("data", data instanceof String ? (String) data : GSON.toJson(data));
        if (message != null) m.attrs.put("message", message);
        outbox.add(m);
    }

    void mikeInfo(Room r) {
        List<Object> list = new ArrayList<>();
        for (Mike m : r.mikes) list.add(mikeView(r, m));
        roomEvent(r, "ext_message_chatroom_mike_info", list, null);
    }

    /** A one-to-one message from one user to another (the order notes of ChatTextRoomActivity). */
    void chatEvent(User from, int toUserId, String text, String type) {
        Im m = new Im();
        m.to = String.valueOf(toUserId);
        m.from = String.valueOf(from.id);
        m.text = text;
        m.attrs.put("type", type);
        m.attrs.put("nick_name", from.nick_name);
        m.attrs.put("avatar", from.avatar);
        outbox.add(m);
    }

    // ---------------------------------------------------------------- JSON views (api.md §1.7)
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Map<String, Object> expLevelView(int exp) {
        ExpLevel l = levelOf(exp);
        if (l == null) return null;
        return map("id", l.id, "name", l.name, "img", l.img, "img_file_name", l.name, "level", l.level,
                "from_value", l.from_value, "to_value", l.to_value, "seq", l.level, "status", 1);
    }

    Map<String, Object> productView(DressProduct p) {
        List<String> imgs = new ArrayList<>();
        imgs.add(p.img);
        return map("id", p.id, "name", p.name, "img", p.img, "img_file_name", p.img_file_name, "gif", p.gif,
                "gif_file_name", p.gif_file_name, "type", p.type, "is_display", p.is_display,
                "product_tag_type", p.product_tag_type, "time_type", p.time_type, "time_type_str", p.time_type_str,
                "sale_price", p.sale_price, "show_price", p.show_price, "give_time", p.give_time,
                "activity_ticket_id", p.activity_ticket_id, "ticket_amount", p.ticket_amount, "version", p.version,
                "img_arr", imgs);
    }

    static final String[] DRESS_TYPES = {"", "头像框", "麦位框", "坐骑", "进场特效"};

    Map<String, Object> dressView(UserDress d) {
        if (d == null) return null;
        DressProduct p = product(d.dress_product_id);
        int type = p == null ? 0 : p.type;
        return map("id", d.id, "user_id", d.user_id, "dress_product_id", d.dress_product_id, "type", type,
                "type_str", type < DRESS_TYPES.length ? DRESS_TYPES[type] : "", "is_use", d.is_use,
                "is_use_str", d.is_use == 1 ? "使用中" : "未使用", "expire_at", d.expire_at,
                "expire_at_unix", (int) (ms(d.expire_at) / 1000), "at_unix", (int) (System.currentTimeMillis() / 1000),
                "created_at", d.created_at, "dress_product", p == null ? null : productView(p));
    }

    static String age(String birthday) {
        if (birthday == null || birthday.length() < 4) return "";
        try {
            int y = Integer.parseInt(birthday.substring(0, 4));
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - y);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static final String[] GENDERS = {"保密", "男", "女"};

    /** USER: the profile with level, purse and dress; total_receive_c_value = all-time charm. */
    Map<String, Object> userView(User u) {
        if (u == null) return null;
        ExpLevel l = levelOf(u.exp);
        Map<String, Object> m = map("id", u.id, "code", u.code, "nick_name", u.nick_name, "avatar", u.avatar,
                "bg_img", u.bg_img, "gender", u.gender, "gender_str", u.gender >= 0 && u.gender < 3 ? GENDERS[u.gender] : "",
                "birthday", u.birthday, "age", age(u.birthday), "city", u.city, "sign", u.sign, "audio", u.audio,
                "audio_duration", u.audio_duration, "height", u.height, "weight", u.weight,
                "level", l == null ? 0 : l.level, "exp", u.exp, "exp_level_id", l == null ? 0 : l.id,
                "exp_level", expLevelView(u.exp), "jpush_uuid", u.jpush_uuid, "status", u.status,
                "status_str", u.status == 1 ? "正常" : "已注销", "type", u.type, "created_at", u.created_at,
                "country", u.country, "province", u.province, "address", u.address,
                "total_receive_c_value", String.valueOf(u.c_total), "is_player", playerOfUser(u.id) != null,
                "c_purse", map("valid_value", u.c_value, "total_value", u.c_total));
        m.put("avatar_frame", dressView(dressInUse(u.id, 1)));
        m.put("seat_frame", dressView(dressInUse(u.id, 2)));
        m.put("mount_effect", dressView(dressInUse(u.id, 3)));
        m.put("join_effect", dressView(dressInUse(u.id, 4)));
        return m;
    }

    /** USER inside a room: total_receive_c_value is the charm received in that room. */
    Map<String, Object> roomUserView(Room r, User u) {
        Map<String, Object> m = userView(u);
        if (m != null) m.put("total_receive_c_value", String.valueOf(r.charm.getOrDefault(u.id, 0)));
        return m;
    }

    Map<String, Object> gameView(Game g) {
        if (g == null) return null;
        return map("id", g.id, "name", g.name, "img", g.img, "intro", g.intro, "bg_img", g.bg_img,
                "base_b_value", g.base_b_value, "game_unit_str", g.game_unit_str);
    }

    /** PGAME; withPlayer adds its PLAYER (whose own skills then come without a player). */
    Map<String, Object> pgameView(PlayerGame pg, boolean withPlayer) {
        Game g = game(pg.game_id);
        Named level = g == null ? null : named(g.player_levels, pg.game_player_level_id);
        List<Object> zones = new ArrayList<>(), labels = new ArrayList<>();
        if (g != null) {
            for (int id : pg.game_zone_ids) if (named(g.zones, id) != null) zones.add(named(g.zones, id));
            for (int id : pg.game_label_ids) if (named(g.labels, id) != null) labels.add(named(g.labels, id));
        }
        Map<String, Object> m = map("id", pg.id, "player_id", pg.player_id, "game_id", pg.game_id,
                "b_value", pg.b_value, "order_num", pg.order_num, "game", gameView(g),
                "game_player_level_id", pg.game_player_level_id,
                "game_player_level", level == null ? map("id", 0, "name", "") : map("id", level.id, "name", level.name),
                "game_zones", zones, "game_labels", labels, "play_img_arr", nonEmpty(pg.play_img, g == null ? "" : g.img),
                "created_at", pg.created_at);
        if (withPlayer) m.put("player", playerView(player(pg.player_id), pg));
        return m;
    }

    static List<String> nonEmpty(List<String> list, String fallback) {
        List<String> out = new ArrayList<>();
        for (String s : list) if (s != null && !s.isEmpty()) out.add(s);
        if (out.isEmpty()) out.add(fallback);
        return out;
    }

    /** PLAYER with its user, the focused skill (or the first) and all skills. */
    Map<String, Object> playerView(Player p, PlayerGame focus) {
        if (p == null) return null;
        User u = user(p.user_id);
        List<PlayerGame> mine = gamesOf(p);
        if (focus == null && !mine.isEmpty()) focus = mine.get(0);
        List<Object> skills = new ArrayList<>();
        for (PlayerGame pg : mine) skills.add(pgameView(pg, false));
        List<String> imgs = nonEmpty(p.user_img, u == null ? "" : u.avatar);
        return map("id", p.id, "user_id", p.user_id, "user", userView(u), "score", p.score, "order_num", p.order_num,
                "op_order_num", p.op_order_num, "audio", p.audio.isEmpty() ? null : p.audio,
                "audio_duration", p.audio_duration, "user_img", imgs.get(0), "user_img_arr", imgs, "video", p.video,
                "intro", p.intro, "sign", u == null ? "" : u.sign,
                "player_game", focus == null ? null : pgameView(focus, false), "player_games", skills);
    }

    Map<String, Object> roomView(Room r) {
        User admin = user(r.admin_user_id);
        return map("id", r.id, "code", r.code, "name", r.name, "logo", r.logo, "bg_img", r.bg_img, "intro", r.intro,
                "type", r.type, "type_str", r.type == 0 ? "线上" : "线下", "is_mute", r.is_mute,
                "total_receive_c_value", String.valueOf(r.total_receive_c_value),
                "affiliations_count", r.present.size(), "op_affiliations_count", r.op_affiliations_count,
                "easemob_chatroom_id", r.easemob_chatroom_id, "admin_user_id", r.admin_user_id,
                "admin_user", userView(admin), "content_html", r.content_html, "status", r.status,
                "status_str", r.status == 1 ? "开启" : "关闭", "chatroom_status", r.status, "created_at", r.created_at);
    }

    Map<String, Object> mikeView(Room r, Mike m) {
        User u = m.user_id == 0 ? null : user(m.user_id);
        return map("id", m.id, "chatroom_id", r.id, "mike_pos", m.mike_pos, "seq", m.mike_pos, "user_id", m.user_id,
                "busy_flag", u == null ? 0 : 1, "busy_flag_str", u == null ? "空闲" : "占用",
                "lock_status", m.lock_status, "lock_status_str", m.lock_status == 1 ? "锁定" : "开放",
                "is_close", m.is_close, "is_close_str", m.is_close == 1 ? "闭麦" : "开麦",
                "is_admin_close", m.is_admin_close, "is_admin_close_str", m.is_admin_close == 1 ? "是" : "否",
                "is_mc", m.is_mc, "status", 1, "user", u == null ? null : roomUserView(r, u));
    }

    Map<String, Object> applyView(MikeApply a) {
        User u = user(a.user_id);
        return map("id", a.id, "chatroom_id", a.chatroom_id, "user_id", a.user_id, "audit_status", a.audit_status,
                "created_at", a.created_at, "user", userView(u));
    }

    /** The gift catalogue (the room's gift list and the artwork DownLoadService fetches). */
    List<Object> giftViews() {
        List<Object> out = new ArrayList<>();
        for (Gift g : gifts) {
            out.add(map("id", g.id, "name", g.name, "img", g.img, "img_file_name", g.img_file_name, "gif", g.gif,
                    "gif_file_name", g.gif_file_name, "b_value", g.b_value, "is_effect", g.is_effect, "version", g.version));
        }
        return out;
    }

    /** The blind-box catalogue, as giftViews. */
    List<Object> boxViews() {
        List<Object> out = new ArrayList<>();
        for (Box b : boxes) {
            out.add(map("id", b.id, "name", b.name, "img", b.img, "img_file_name", b.img_file_name, "gif", b.gif,
                    "gif_file_name", b.gif_file_name, "sale_b_value", b.sale_b_value, "is_effect", b.is_effect,
                    "version", b.version));
        }
        return out;
    }

    static Map<String, Object> adView(Ad a) {
        return map("id", a.id, "title", a.title, "img", a.img, "type", a.type, "target", a.target,
                "position", a.position, "content_html", a.content_html);
    }

    List<Object> adsAt(int position) {
        List<Object> out = new ArrayList<>();
        for (Ad a : ads) if (a.position == position) out.add(adView(a));
        return out;
    }

    List<Object> noticeViews() {
        List<Object> out = new ArrayList<>();
        for (Notice n : notices) out.add(map("title", n.title, "f_id", n.f_id));
        return out;
    }

    /** RANKROW: a user and the summed value of the ranking. */
    Map<String, Object> rankRow(User u, long pay, long receive) {
        Map<String, Object> m = map("id", u.id, "nick_name", u.nick_name, "avatar", u.avatar,
                "exp_level", expLevelView(u.exp), "total_pay_b_value", String.valueOf(pay),
                "total_receive_c_value", String.valueOf(receive));
        m.put("avatar_frame", dressView(dressInUse(u.id, 1)));
        return m;
    }
}
