/*
 * Stand-in for the app's backend (test source root): api.md §7 (live voice rooms: presence, seats, mic
 * queue, hosts, mutes, charm) and §8 (gifts and blind boxes). Each change of a room is pushed to the room
 * as the real service does, as an ext_message_chatroom_* IM message through the IM stand-in.
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RoomApi extends Api {

    /** A gift worth at least this much to one receiver also floats over every room. */
    static final int BIG_GIFT = 1000;

    RoomApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("page/chatroom", this::enter);
        routes.put("chatroom/logout", this::logout);
        routes.put("mc/chatroom/deleteById", this::close);
        routes.put("mc/chatroom/create", this::create);
        routes.put("mc/chatroom/editById", this::edit);
        routes.put("chatroom/getById", this::notice);
        routes.put("chatroom/selectUser", this::selectUser);
        routes.put("chatroomMikeApply/apply", this::apply);
        routes.put("chatroomMikeApply/getListByCon", this::applies);
        routes.put("chatroomMikeApply/cancel", this::cancelApply);
        routes.put("mc/chatroomMikeApply/approve", r -> audit(r, true));
        routes.put("mc/chatroomMikeApply/reject", r -> audit(r, false));
        routes.put("chatroomMike/offline", this::offline);
        routes.put("chatroomMike/setCloseMike", r -> closeOwnMic(r, 1));
        routes.put("chatroomMike/cancelCloseMike", r -> closeOwnMic(r, 0));
        routes.put("mc/chatroomMike/setCloseMike", r -> closeMic(r, 1));
        routes.put("mc/chatroomMike/cancelCloseMike", r -> closeMic(r, 0));
        routes.put("mc/chatroomMike/underMike", this::underMike);
        routes.put("mc/chatroomMike/setLockStatus", this::lock);
        routes.put("mc/chatroomMike/setMc", this::setMc);
        routes.put("mc/chatroomMike/cancelMc", this::cancelMcOnSeat);
        routes.put("chatroomMc/getListByCon", this::mcs);
        routes.put("mc/chatroom/cancelMc", this::cancelMc);
        routes.put("mc/chatroom/setChatroomMute", r -> muteAll(r, 1));
        routes.put("mc/chatroom/cancelChatroomMute", r -> muteAll(r, 0));
        routes.put("mc/chatroom/setMute", r -> mute(r, true));
        routes.put("mc/chatroom/cancelMute", r -> mute(r, false));
        routes.put("mc/chatroom/getMuteList", this::muteList);
        routes.put("mc/chatroom/clearCValueById", this::clearCharm);
        routes.put("chatroom/getReceiveCValueRanking", this::charmRanking);
        routes.put("gift/getListByCon", r -> ok(s.giftViews()));
        routes.put("box/getListByCon", r -> ok(s.boxViews()));
        routes.put("giftOrder/payOrders", r -> pay(r, false));
        routes.put("box/payOrders", r -> pay(r, true));
    }

    /** The room, when the caller is its owner or one of its hosts. */
    private State.Room managed(Req r) {
        State.Room room = room(r);
        if (State.role(room, r.me().id).equals("user")) throw fail(403, "没有权限");
        return room;
    }

    private State.Room owned(Req r) {
        State.Room room = room(r);
        if (room.admin_user_id != r.me().id) throw fail(403, "只有房主可以操作");
        return room;
    }

    /** A seat of the room named by id, or else the seat of user_id. */
    private State.Mike seatParam(Req r, State.Room room) {
        State.Mike m = r.has("id") && r.has("chatroom_id") ? State.seatById(room, r.i("id", 0)) : null;
        if (m == null && r.has("user_id")) m = State.seatOf(room, r.i("user_id", 0));
        if (m == null) throw fail(404, "麦位不存在");
        return m;
    }

    /** Frees a seat; tells the room (the user who left it gets ext_message_chatroom_mike_offline). */
    private void freeSeat(State.Room room, State.Mike m) {
        int uid = m.user_id;
        m.vacate();
        if (uid != 0) s.roomEvent(room, "ext_message_chatroom_mike_offline", String.valueOf(uid), null);
    }

    // ---------------------------------------------------------------- enter, leave, open, close, edit
    private Resp enter(Req r) {
        State.User me = r.me();
        State.Room room = s.room(r.i("id", 0));
        if (room == null || room.status != 1) throw fail(902, "聊天室已关闭");
        if (!room.present.contains(me.id)) room.present.add(me.id);
        State.Mike mine = State.seatOf(room, me.id);
        State.MikeApply apply = s.pendingApply(room.id, me.id);
        List<Object> mikes = new ArrayList<>();
        for (State.Mike m : room.mikes) mikes.add(s.mikeView(room, m));
        return ok(map("chatroom", s.roomView(room), "chatroom_mikes", mikes,
                "is_on_mike", mine == null ? null : s.mikeView(room, mine),
                "curr_chatroom_mike_apply", apply == null ? null : s.applyView(apply),
                "chatroom_mike_applying_users_num", s.pendingApplies(room.id).size(),
                "user_role_in_chatroom", State.role(room, me.id), "is_mute_in_chatroom", State.isMuted(room, me.id),
                "is_followed_admin_user", s.follows(me.id, room.admin_user_id) ? 1 : 0,
                "user", s.roomUserView(room, me), "ad", s.adsAt(3), "token", "rtc-" + room.id + "-" + me.id,
                "b_purse_balance_value", me.b_value));
    }

    /** Leaves: presence, seat and pending apply go. */
    private Resp logout(Req r) {
        State.User me = r.me();
        State.Room room = room(r);
        room.present.remove((Integer) me.id);
        leaveSeatAndQueue(room, me.id);
        return ok("已退出房间", map());
    }

    private void leaveSeatAndQueue(State.Room room, int userId) {
        State.MikeApply a = s.pendingApply(room.id, userId);
        if (a != null) {
            a.audit_status = 3;
            s.roomEvent(room, "ext_message_chatroom_mike_apply_cancel", s.applyView(a), null);
        }
        State.Mike m = State.seatOf(room, userId);
        if (m != null) {
            freeSeat(room, m);
            s.mikeInfo(room);
        }
    }

    /** The owner closes the room: later entries answer 902. */
    private Resp close(Req r) {
        State.Room room = owned(r);
        room.status = 0;
        room.present.clear();
        for (State.Mike m : room.mikes) m.vacate();
        for (State.MikeApply a : s.pendingApplies(room.id)) a.audit_status = 3;
        s.roomEvent(room, "ext_message_chatroom_delete", s.roomView(room), null);
        return ok("房间已关闭", map());
    }

    /** Opens the caller's room (reopens it if they have one). */
    private Resp create(Req r) {
        State.User me = r.me();
        State.Room room = s.roomOfOwner(me.id);
        if (room == null) {
            room = new State.Room();
            room.id = s.next("chatrooms");
            room.admin_user_id = me.id;
            room.name = me.nick_name + "的房间";
            room.logo = me.avatar;
            s.fillRoom(room);
            s.chatrooms.add(room);
        }
        if (r.has("name")) room.name = r.p("name");
        room.type = r.i("type", room.type);
        room.status = 1;
        return ok("开播成功", map("id", room.id));
    }

    private Resp edit(Req r) {
        State.Room room = managed(r);
        if (r.has("name")) room.name = r.p("name");
        if (r.has("logo")) room.logo = r.p("logo");
        if (r.has("content_html")) room.content_html = r.p("content_html");
        s.roomEvent(room, "ext_message_chatroom_info", s.roomView(room), null);
        return ok("修改成功", map("id", room.id));
    }

    private Resp notice(Req r) {
        return ok(s.roomView(room(r)));
    }

    private Resp selectUser(Req r) {
        State.User me = r.me();
        State.Room room = room(r);
        State.User u = userParam(r, "user_id");
        State.Mike m = State.seatOf(room, u.id);
        return ok(map("user", s.roomUserView(room, u), "user_role_in_chatroom", State.role(room, u.id),
                "is_followed", s.follows(me.id, u.id) ? 1 : 0, "is_mute_in_chatroom", State.isMuted(room, u.id),
                "is_player", s.playerOfUser(u.id) != null, "chatroom_mike", m == null ? null : s.mikeView(room, m)));
    }

    // ---------------------------------------------------------------- mic queue
    /** Joins the queue; 902 when already queued (that body must not contain "200"). */
    private Resp apply(Req r) {
        State.User me = r.me();
        State.Room room = room(r);
        if (room.status != 1) throw fail(404, "聊天室已关闭");
        if (s.pendingApply(room.id, me.id) != null) throw fail(902, "您已申请上麦，请等待审核");
        if (State.seatOf(room, me.id) != null) throw fail(400, "您已在麦上");
        State.MikeApply a = new State.MikeApply();
        a.id = s.next("mike_applies");
        a.chatroom_id = room.id;
        a.user_id = me.id;
        a.created_at = State.now();
        s.mike_applies.add(a);
        s.roomEvent(room, "ext_message_chatroom_mike_apply", s.applyView(a), null);
        return ok("申请成功，请等待审核", map("amount", s.pendingApplies(room.id).size()));
    }

    private Resp applies(Req r) {
        State.Room room = room(r);
        List<Object> rows = new ArrayList<>();
        for (State.MikeApply a : s.mike_applies) {
            if (a.chatroom_id == room.id && a.audit_status == r.i("audit_status", 0)) rows.add(s.applyView(a));
        }
        return ok(page(rows, r));
    }

    private Resp cancelApply(Req r) {
        State.User me = r.me();
        State.Room room = room(r);
        State.MikeApply a = s.pendingApply(room.id, me.id);
        if (a == null) throw fail(404, "没有待审核的申请");
        a.audit_status = 3;
        s.roomEvent(room, "ext_message_chatroom_mike_apply_cancel", s.applyView(a), null);
        return ok("已取消申请", map());
    }

    /** Approve seats the user on the first free unlocked seat; reject only answers. */
    private Resp audit(Req r, boolean approve) {
        State.MikeApply a = null;
        for (State.MikeApply x : s.mike_applies) if (x.id == r.i("id", 0)) a = x;
        if (a == null) throw fail(404, "申请不存在");
        State.Room room = s.room(a.chatroom_id);
        if (State.role(room, r.me().id).equals("user")) throw fail(403, "没有权限");
        if (a.audit_status != 0) throw fail(400, "该申请已处理");
        if (approve && State.seatOf(room, a.user_id) == null) {
            State.Mike free = null;
            for (State.Mike m : room.mikes) if (free == null && m.user_id == 0 && m.lock_status == 0) free = m;
            if (free == null) throw fail(400, "麦位已满");
            free.user_id = a.user_id;
            free.is_close = 0;
            free.is_admin_close = 0;
            free.is_mc = State.isMc(room, a.user_id);
        }
        a.audit_status = approve ? 1 : 2;
        s.roomEvent(room, approve ? "ext_message_chatroom_mike_apply_approve" : "ext_message_chatroom_mike_apply_reject",
                s.applyView(a), null);
        if (approve) s.mikeInfo(room);
        return ok(approve ? "已同意上麦" : "已拒绝上麦", map());
    }

    // ---------------------------------------------------------------- seats
    private Resp offline(Req r) {
        State.User me = r.me();
        State.Room room = room(r);
        State.Mike m = State.seatOf(room, me.id);
        if (m == null) throw fail(400, "您不在麦上");
        freeSeat(room, m);
        s.mikeInfo(room);
        return ok("已下麦", map());
    }

    private Resp closeOwnMic(Req r, int close) {
        State.User me = r.me();
        State.Room room = room(r);
        State.Mike m = State.seatOf(room, me.id);
        if (m == null) throw fail(400, "您不在麦上");
        if (close == 0 && m.is_admin_close == 1) throw fail(403, "您已被管理员闭麦");
        m.is_close = close;
        s.mikeInfo(room);
        return ok(close == 1 ? "已闭麦" : "已开麦", map());
    }

    private Resp closeMic(Req r, int close) {
        State.Room room = managed(r);
        State.Mike m = seatParam(r, room);
        m.is_close = close;
        m.is_admin_close = close;
        s.mikeInfo(room);
        return ok(close == 1 ? "已闭麦" : "已开麦", map());
    }

    private Resp underMike(Req r) {
        State.Room room = managed(r);
        State.Mike m = seatParam(r, room);
        if (m.user_id == 0) throw fail(400, "麦上没有人");
        freeSeat(room, m);
        s.mikeInfo(room);
        return ok("已将其下麦", map());
    }

    private Resp lock(Req r) {
        State.Room room = managed(r);
        State.Mike m = State.seatById(room, r.i("id", 0));
        if (m == null) throw fail(404, "麦位不存在");
        int lock = r.i("lock_status", 0) == 1 ? 1 : 0;
        if (lock == 1 && m.user_id != 0) throw fail(400, "麦上有人，不能锁麦");
        m.lock_status = lock;
        s.mikeInfo(room);
        return ok(lock == 1 ? "已锁麦" : "已解锁", map());
    }

    private Resp setMc(Req r) {
        State.Room room = owned(r);
        State.Mike m = seatParam(r, room);
        if (m.user_id == 0) throw fail(400, "麦上没有人");
        m.is_mc = true;
        if (!State.isMc(room, m.user_id)) {
            State.Member mc = new State.Member();
            mc.user_id = m.user_id;
            mc.created_at = State.now();
            room.mcs.add(mc);
        }
        s.mikeInfo(room);
        return ok("已设为主持", map());
    }

    /** Removes the seat user's host role and takes them off the seat. */
    private Resp cancelMcOnSeat(Req r) {
        State.Room room = owned(r);
        State.Mike m = seatParam(r, room);
        int uid = m.user_id;
        room.mcs.removeIf(x -> x.user_id == uid);
        freeSeat(room, m);
        s.mikeInfo(room);
        return ok("已取消主持", map());
    }

    private Resp mcs(Req r) {
        State.Room room = room(r);
        List<Object> rows = new ArrayList<>();
        for (State.Member m : room.mcs) {
            rows.add(map("user_id", m.user_id, "chatroom_id", room.id, "created_at", m.created_at, "user", s.userView(s.user(m.user_id))));
        }
        return ok(page(rows, r));
    }

    private Resp cancelMc(Req r) {
        State.Room room = owned(r);
        int uid = r.i("user_id", 0);
        if (!room.mcs.removeIf(x -> x.user_id == uid)) throw fail(404, "该用户不是主持");
        State.Mike m = State.seatOf(room, uid);
        if (m != null) {
            m.is_mc = false;
            s.mikeInfo(room);
        }
        return ok("已取消主持", map());
    }

    // ---------------------------------------------------------------- mutes and charm
    private Resp muteAll(Req r, int mute) {
        State.Room room = managed(r);
        room.is_mute = mute;
        s.roomEvent(room, mute == 1 ? "ext_message_chatroom_set_chatroom_mute" : "ext_message_chatroom_cancel_chatroom_mute",
                map("id", room.id, "is_mute", mute), null);
        return ok(mute == 1 ? "已开启全员禁言" : "已取消全员禁言", map());
    }

    private Resp mute(Req r, boolean mute) {
        State.Room room = managed(r);
        State.User u = userParam(r, "user_id");
        if (mute && !State.role(room, u.id).equals("user") && room.admin_user_id != r.me().id) {
            throw fail(403, "不能禁言管理员");
        }
        if (u.id == room.admin_user_id) throw fail(403, "不能禁言房主");
        boolean was = State.isMuted(room, u.id);
        room.mutes.removeIf(x -> x.user_id == u.id);
        if (mute) {
            State.Member m = new State.Member();
            m.user_id = u.id;
            m.created_at = State.now();
            room.mutes.add(m);
        } else if (!was) {
            throw fail(400, "该用户未被禁言");
        }
        s.roomEvent(room, mute ? "ext_message_chatroom_set_mute" : "ext_message_chatroom_cancel_mute",
                map("id", u.id, "nick_name", u.nick_name, "chatroom_id", room.id), mute ? "您已被禁言" : "您已被解除禁言");
        return ok(mute ? "已禁言" : "已解除禁言", map());
    }

    /** A JSON array; [] when nobody is muted. */
    private Resp muteList(Req r) {
        State.Room room = managed(r);
        List<Object> rows = new ArrayList<>();
        for (State.Member m : room.mutes) {
            rows.add(map("user_id", m.user_id, "created_at", m.created_at, "user", s.userView(s.user(m.user_id))));
        }
        return ok(rows);
    }

    private Resp clearCharm(Req r) {
        State.Room room = managed(r);
        room.total_receive_c_value = 0;
        room.charm.clear();
        s.roomEvent(room, "ext_message_chatroom_clear_c_value", map("id", room.id, "total_receive_c_value", "0"), null);
        s.mikeInfo(room);
        return ok("已清空宠爱值", map());
    }

    private Resp charmRanking(Req r) {
        State.Room room = room(r);
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(room.charm.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            State.User u = s.user(e.getKey());
            if (u != null) {
                rows.add(map("id", u.id, "avatar", u.avatar, "nick_name", u.nick_name,
                        "total_receive_c_value", String.valueOf(e.getValue())));
            }
        }
        return ok(page(rows, r));
    }

    // ---------------------------------------------------------------- gifts (§8)
    /**
     * Sends a gift (amount × each receiver) or one blind box to each receiver: 601 when my B purse is
     * short; else B moves to the receivers' charm, the room's charm grows, gift orders are recorded and
     * the room is told.
     */
    private Resp pay(Req r, boolean isBox) {
        State.User me = r.me();
        State.Room room = room(r);
        List<Integer> to = r.ints("to_user_id"), pos = r.ints("mike_pos");
        if (to.isEmpty()) throw fail(400, "请选择赠送对象");
        List<State.User> receivers = new ArrayList<>();
        for (int id : to) {
            State.User u = s.user(id);
            if (u == null) throw fail(404, "用户不存在");
            receivers.add(u);
        }
        State.Gift gift = isBox ? null : s.gift(r.i("gift_id", 0));
        State.Box box = isBox ? s.box(r.i("box_id", 0)) : null;
        if (isBox ? box == null || box.gift_ids.isEmpty() : gift == null) throw fail(404, "礼物不存在");
        int amount = isBox ? 1 : r.i("amount", 1);
        if (amount < 1) throw fail(400, "数量错误");
        int cost = (isBox ? box.sale_b_value : gift.b_value) * amount * receivers.size();
        if (me.b_value < cost) throw fail(601, "余额不足，请充值");
        s.purse(me, "b", -cost, isBox ? "赠送" + box.name : "赠送" + gift.name);

        List<Object> toUsers = new ArrayList<>(), names = new ArrayList<>(), ids = new ArrayList<>(), seats = new ArrayList<>();
        List<Object> bigOnes = new ArrayList<>();
        for (int i = 0; i < receivers.size(); i++) {
            State.User u = receivers.get(i);
            State.Gift g = isBox ? s.gift(box.gift_ids.get(s.random.nextInt(box.gift_ids.size()))) : gift;
            int value = g.b_value * amount;
            s.purse(u, "c", value, "收到" + g.name);
            room.charm.merge(u.id, value, Integer::sum);
            room.total_receive_c_value += value;
            State.GiftOrder o = new State.GiftOrder();
            o.id = s.next("gift_orders");
            o.from_user_id = me.id;
            o.to_user_id = u.id;
            o.gift_id = g.id;
            o.box_id = isBox ? box.id : 0;
            o.amount = amount;
            o.b_value = value;
            o.chatroom_id = room.id;
            o.created_at = State.now();
            o.at = System.currentTimeMillis();
            s.gift_orders.add(o);
            int p = i < pos.size() ? pos.get(i) : (u.id == room.admin_user_id ? 0 : seatPos(room, u.id));
            names.add(u.nick_name);
            ids.add(String.valueOf(u.id));
            seats.add(map("mike_pos", p, "user_id", u.id));
            toUsers.add(map("user_id", u.id, "nick_name", u.nick_name, "mike_pos", p, "amount", amount,
                    "box_name", isBox ? box.name : "", "box_img_url", isBox ? box.img : "",
                    "box_img_file_name", isBox ? box.img_file_name : "", "box_gif_url", isBox ? box.gif : "",
                    "box_gif_file_name", isBox ? box.gif_file_name : "", "box_is_effect", isBox ? String.valueOf(box.is_effect) : "0",
                    "gift_name", g.name, "gift_img_url", g.img, "gift_img_file_name", g.img_file_name, "gift_gif_url", g.gif,
                    "gift_gif_file_name", g.gif_file_name, "gift_is_effect", String.valueOf(g.is_effect)));
            if (value >= BIG_GIFT) {
                bigOnes.add(map("user_id", u.id, "nick_name", u.nick_name, "amount", amount, "gift_name", g.name, "gift_img_url", g.img));
            }
        }
        boolean levelUp = s.addExp(me, cost);

        Map<String, Object> from = map("from_user_id", String.valueOf(me.id), "from_user_name", me.nick_name,
                "from_user_avatar", me.avatar, "from_user_level", s.expLevelView(me.exp), "chatroom_id", room.id);
        if (isBox) {
            from.put("to_users", toUsers);
        } else {
            from.putAll(map("gift_id", gift.id, "gift_name", gift.name, "amount", amount,
                    "is_effect", String.valueOf(gift.is_effect), "img_url", gift.img, "gif_url", gift.gif,
                    "gif_file_name", gift.gif_file_name, "to_user_name", names, "to_user_id", ids,
                    "to_chatroom_mike_arr", seats));
        }
        Map<String, Object> data = map("chatroom_id", room.id, "chatroom_all_receive_c_value", room.total_receive_c_value);
        s.roomEvent(room, isBox ? "ext_message_chatroom_boxOrder_payOrder" : "ext_message_chatroom_giftOrder_payOrder",
                data, State.GSON.toJson(from));
        if (!bigOnes.isEmpty()) {
            String big = State.GSON.toJson(map("chatroom_id", room.id, "chatroom_name", room.name,
                    "from_user_name", me.nick_name, "to_users", bigOnes));
            for (State.Room other : s.chatrooms) {
                if (other.status == 1) s.roomEvent(other, "ext_message_float_chatroom_big_gift", map("chatroom_id", room.id), big);
            }
        }
        if (levelUp) {
            s.roomEvent(room, "ext_message_chatroom_upgrade_level",
                    map("id", me.id, "nick_name", me.nick_name, "exp_level", s.expLevelView(me.exp)), null);
        }
        return ok("赠送成功", map("b_purse_valid_value", me.b_value));
    }

    private static int seatPos(State.Room room, int userId) {
        State.Mike m = State.seatOf(room, userId);
        return m == null ? 0 : m.mike_pos;
    }
}
