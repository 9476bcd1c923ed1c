/*
 * Stand-in for the app's backend (test source root): api.md §5 (follow, blacklist) and §6 (system
 * messages, guild invitations, read marks, gift messages).
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SocialApi extends Api {

    SocialApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("follow/set", this::follow);
        routes.put("follow/getListByCon", this::follows);
        routes.put("unlike/setUnlike", r -> unlike(r, true));
        routes.put("unlike/cancelUnlike", r -> unlike(r, false));
        routes.put("unlike/getListByCon", this::unlikes);
        routes.put("message/getListByCon", this::messages);
        routes.put("message/getById", this::message);
        routes.put("guildUser/inviteDispose", this::inviteDispose);
        routes.put("userLookMessage/edit", this::look);
        routes.put("giftOrder/getListByCon", this::giftMessages);
    }

    /** FOLLOWUSER: {f_id, f_obj}. */
    static Map<String, Object> followUser(State s, State.Follow f) {
        return State.map("f_id", f.f_id, "user_id", f.user_id, "created_at", f.created_at, "f_obj", s.userView(s.user(f.f_id)));
    }

    /** Sets (status "1"), removes ("0") or toggles (no status) my follow of a user or player. */
    private Resp follow(Req r) {
        State.User me = r.me();
        State.User target = userParam(r, "f_id");
        if (target.id == me.id) throw fail(400, "不能关注自己");
        boolean now = s.follows(me.id, target.id);
        boolean want = r.has("status") ? r.p("status").equals("1") : !now;
        if (want && !now) {
            State.Follow f = new State.Follow();
            f.user_id = me.id;
            f.f_id = target.id;
            f.created_at = State.now();
            s.follows.add(f);
        } else if (!want) {
            s.follows.removeIf(f -> f.user_id == me.id && f.f_id == target.id);
        }
        return ok(want ? "关注成功" : "已取消关注", map("status", want ? 1 : 0));
    }

    /**
     * Follow rows filtered by follower (user_id) and/or followed (f_id); f_table "1" keeps the followed
     * players (f_obj = PLAYER, f_id = player id). Flags are from the caller's point of view.
     */
    private Resp follows(Req r) {
        State.User me = r.me();
        boolean players = r.p("f_table").equals("1");
        boolean fans = r.has("f_id") && !r.has("user_id");
        List<Object> rows = new ArrayList<>();
        for (int i = s.follows.size() - 1; i >= 0; i--) {
            State.Follow f = s.follows.get(i);
            if (r.has("user_id") && f.user_id != r.i("user_id", 0)) continue;
            if (r.has("f_id") && f.f_id != s.userIdOf(r.i("f_id", 0))) continue;
            State.User obj = s.user(f.f_id), follower = s.user(f.user_id);
            if (obj == null || follower == null) continue;
            State.Player p = s.playerOfUser(obj.id);
            if (players && p == null) continue;
            State.User shown = fans ? follower : obj;
            rows.add(map("f_id", players ? p.id : obj.id, "user_id", follower.id, "f_table", players ? 1 : 0,
                    "created_at", f.created_at, "f_obj", players ? s.playerView(p, null) : s.userView(obj),
                    "user", s.userView(follower), "is_f_obj_follow", s.follows(obj.id, follower.id) ? 1 : 0,
                    "focus_status", s.follows(me.id, shown.id) ? 1 : 0,
                    "fans_status", s.follows(shown.id, me.id) ? 1 : 0));
        }
        return ok(page(rows, r));
    }

    private Resp unlike(Req r, boolean set) {
        State.User me = r.me();
        State.User target = userParam(r, "f_id");
        if (target.id == me.id) throw fail(400, "不能拉黑自己");
        s.unlikes.removeIf(u -> u.user_id == me.id && u.f_id == target.id);
        if (set) {
            State.Unlike u = new State.Unlike();
            u.user_id = me.id;
            u.f_id = target.id;
            u.created_at = State.now();
            s.unlikes.add(u);
        }
        return ok(set ? "操作成功，将减少此类推荐" : "已移出黑名单", map("status", set ? 1 : 0));
    }

    private Resp unlikes(Req r) {
        State.User me = r.me();
        List<Object> rows = new ArrayList<>();
        for (State.Unlike u : s.unlikes) {
            if (u.user_id == me.id && s.user(u.f_id) != null) {
                rows.add(map("f_id", u.f_id, "user_id", me.id, "created_at", u.created_at, "f_obj", s.userView(s.user(u.f_id))));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> messageView(State.Message m) {
        return map("id", m.id, "type", m.type, "title", m.title, "intro", m.intro, "cover", m.cover,
                "created_at", m.created_at, "content_html", m.content_html, "f_table", m.f_table, "user_id", m.user_id);
    }

    private Resp messages(Req r) {
        State.User me = r.me();
        List<Object> rows = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            State.Message m = s.messages.get(i);
            if ((m.to_user_id == 0 || m.to_user_id == me.id) && m.type == r.i("type", 0)) rows.add(messageView(m));
        }
        return ok(page(rows, r));
    }

    private State.Message myMessage(State.User me, int id) {
        for (State.Message m : s.messages) if (m.id == id && (m.to_user_id == 0 || m.to_user_id == me.id)) return m;
        return null;
    }

    /** A message with its guild invitation (the skeleton is sent even when missing: the app reads it). */
    private Resp message(Req r) {
        State.Message m = myMessage(r.me(), r.i("id", 0));
        State.Guild g = null;
        if (m != null) for (State.Guild x : s.guilds) if (x.id == m.guild_id) g = x;
        Map<String, Object> guild = map("id", g == null ? 0 : g.id, "name", g == null ? "" : g.name,
                "guild_extra", map("intro", g == null ? "" : g.intro));
        Map<String, Object> ret = m == null ? map() : messageView(m);
        ret.put("guild_user", map("invite_status", m == null ? 0 : m.invite_status, "guild", guild));
        return m == null ? new Resp(404, "消息不存在", ret) : ok(ret);
    }

    private Resp inviteDispose(Req r) {
        State.User me = r.me();
        State.Message m = myMessage(me, r.i("message_id", 0));
        if (m == null || m.guild_id == 0) throw fail(404, "邀请不存在");
        if (m.invite_status != 0) throw fail(400, "该邀请已处理");
        int status = r.i("invite_status", 0);
        if (status != 1 && status != 2) throw fail(400, "参数错误");
        m.invite_status = status;
        if (status == 1) me.guild_id = m.guild_id;
        return ok(status == 1 ? "已加入公会" : "已拒绝邀请", map("invite_status", String.valueOf(status)));
    }

    private Resp look(Req r) {
        State.User me = r.me();
        s.look_marks.put(me.id + ":" + r.i("type", 0), System.currentTimeMillis());
        return ok(map());
    }

    /** Gift orders received by me, newest first. */
    private Resp giftMessages(Req r) {
        State.User me = r.me();
        List<Object> rows = new ArrayList<>();
        for (int i = s.gift_orders.size() - 1; i >= 0; i--) {
            State.GiftOrder o = s.gift_orders.get(i);
            if (o.to_user_id != me.id) continue;
            State.Gift g = s.gift(o.gift_id);
            State.Box b = s.box(o.box_id);
            State.Room room = s.room(o.chatroom_id);
            rows.add(map("id", o.id, "from_user_id", o.from_user_id, "to_user_id", o.to_user_id,
                    "from_user", s.userView(s.user(o.from_user_id)), "chatroom", map("id", o.chatroom_id, "name", room == null ? "" : room.name),
                    "gift", map("id", o.gift_id, "name", g == null ? "" : g.name, "img", g == null ? "" : g.img),
                    "box", b == null ? null : map("id", b.id, "name", b.name), "amount", o.amount, "b_value", o.b_value,
                    "is_followed", s.follows(me.id, o.from_user_id) ? 1 : 0, "created_at", o.created_at));
        }
        return ok(page(rows, r));
    }
}
