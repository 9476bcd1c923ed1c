/*
 * Stand-in for the app's backend (test source root): api.md §2, accounts: verification codes, login,
 * register, password, revoke, profile read and update. Login registers the IM account through the IM
 * stand-in (EMServerSide.registerUser).
 */
package com.evnodex.banni.backend;

import com.hyphenate.chat.EMServerSide;

import java.util.Map;

class AccountApi extends Api {

    AccountApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("common/sendVertifyCode", this::sendCode);
        routes.put("user/commonLogin", this::login);
        routes.put("user/commonRegister", this::register);
        routes.put("user/resetPassword", this::resetPassword);
        routes.put("user/revoke", this::revoke);
        routes.put("user/verificationCode", this::verificationCode);
        routes.put("user/getById", this::getById);
        routes.put("user/updateById", this::updateById);
    }

    /** A new session of a user: token, AES secret, client key. */
    static State.Session session(State s, State.User u) {
        State.Session ss = new State.Session();
        ss.token = State.token();
        ss.secret = State.token().substring(0, 16);
        ss.key = State.token();
        ss.user_id = u.id;
        s.sessions.put(ss.token, ss);
        return ss;
    }

    /** LoginDatas.ret: the user plus token, secret, key and easemob_password; registers the IM account. */
    private Resp loggedIn(State.User u, String message) {
        if (u.status != 1) throw fail(403, "该账号已注销");
        if (u.easemob_password == null || u.easemob_password.isEmpty()) u.easemob_password = State.token().substring(0, 12);
        EMServerSide.registerUser(String.valueOf(u.id), u.easemob_password);
        State.Session ss = session(s, u);
        Map<String, Object> ret = s.userView(u);
        ret.put("phone", u.phone);
        ret.put("token", ss.token);
        ret.put("secret", ss.secret);
        ret.put("key", ss.key);
        ret.put("easemob_password", u.easemob_password);
        return ok(message, ret);
    }

    /** The SMS code sent to "phonenum" is the request's parameter of that name. */
    private void checkCode(Req r, String name) {
        String code = s.sms_codes.get(r.p("phonenum"));
        if (code == null || !code.equals(r.p(name))) throw fail(400, "验证码错误");
    }

    private Resp sendCode(Req r) {
        String phone = r.p("phonenum");
        if (!phone.matches("1\\d{10}")) throw fail(400, "请输入正确的手机号");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.sms_codes.put(phone, code);
        // No SMS is sent by this stub: the code is only stored and logged, so tests read it
        // through BackendServer.lastSmsCode.
        BackendServer.log("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", map());
    }

    private Resp login(Req r) {
        String type = r.p("account_type");
        String phone = r.p("phonenum");
        if (type.equals("0")) {
            State.User u = s.userByPhone(phone);
            if (u == null || u.password.isEmpty() || !u.password.equalsIgnoreCase(r.p("password"))) {
                throw fail(400, "手机号或密码错误");
            }
            return loggedIn(u, "登录成功");
        }
        if (type.equals("1")) {
            checkCode(r, "vertify_code");
            State.User u = s.userByPhone(phone);
            if (u == null) u = newUser(phone, "", r.p("channel_id"));
            return loggedIn(u, "登录成功");
        }
        // third party (WeChat / QQ): known openId or unionId, else "not registered"
        for (State.User u : s.users) {
            if ((r.has("openId") && r.p("openId").equals(u.openId)) || (r.has("unionId") && r.p("unionId").equals(u.unionId))) {
                return loggedIn(u, "登录成功");
            }
        }
        throw fail(404, "该账号未注册，请绑定手机号");
    }

    private Resp register(Req r) {
        String phone = r.p("phonenum");
        if (!phone.matches("1\\d{10}")) throw fail(400, "请输入正确的手机号");
        checkCode(r, "vertify_code");
        State.User u = s.userByPhone(phone);
        if (r.has("openId") || r.has("unionId")) {
            if (u == null) u = newUser(phone, r.p("password"), r.p("channel_id"));
            u.openId = r.p("openId");
            u.unionId = r.p("unionId");
            return loggedIn(u, "绑定成功");
        }
        if (u != null) throw fail(400, "该手机号已注册");
        return loggedIn(newUser(phone, r.p("password"), r.p("channel_id")), "注册成功");
    }

    private State.User newUser(String phone, String md5, String channel) {
        State.User u = new State.User();
        u.id = s.next("users");
        u.code = String.valueOf(800000 + u.id % 100000);
        u.phone = phone;
        u.password = md5;
        u.channel_id = channel;
        u.nick_name = "用户" + phone.substring(phone.length() - 4);
        u.avatar = s.filesUrl() + "avatar_default.png";
        u.created_at = State.now();
        s.users.add(u);
        return u;
    }

    private Resp resetPassword(Req r) {
        State.User me = r.me();
        if (!r.has("password")) throw fail(400, "请输入密码");
        me.password = r.p("password");
        Map<String, Object> ret = s.userView(me);
        ret.put("token", r.token);
        return ok("密码修改成功", ret);
    }

    private Resp revoke(Req r) {
        State.User me = r.me();
        me.status = 0;
        s.sessions.values().removeIf(x -> x.user_id == me.id);
        return ok("账号已注销", map());
    }

    private Resp verificationCode(Req r) {
        checkCode(r, "code");
        return ok("验证成功", map());
    }

    /** USER, plus what the profile screen reads (api.md §13): counts, follow and blacklist flags, player. */
    private Resp getById(Req r) {
        State.User me = r.me();
        State.User u = r.has("id") ? userParam(r, "id") : me;
        Map<String, Object> ret = s.userView(u);
        State.Player p = s.playerOfUser(u.id);
        ret.put("user", s.userView(u));
        ret.put("player", p == null ? null : s.playerView(p, null));
        ret.put("follow_num", s.followCount(u.id));
        ret.put("fans_num", s.fansCount(u.id));
        ret.put("is_followed", s.follows(me.id, u.id) ? 1 : 0);
        ret.put("is_self_unlike", s.unlikes(me.id, u.id));
        ret.put("is_obj_unlike", s.unlikes(u.id, me.id));
        ret.put("is_admin", s.roomOfOwner(u.id) != null);
        return ok(ret);
    }

    /**
     * A file URL the app built on one of its fixed file hosts for a file uploaded here: the URL this
     * stand-in serves it at (AGREEMENTS §4), so the app never looks that host up. Others stay as sent.
     */
    private String served(String url) {
        String key = url.substring(url.lastIndexOf('/') + 1);
        return url.startsWith("https://") && s.files.containsKey(key) ? s.filesUrl() + key : url;
    }

    private Resp updateById(Req r) {
        State.User me = r.me();
        if (r.has("nick_name")) me.nick_name = r.p("nick_name");
        if (r.has("avatar")) me.avatar = served(r.p("avatar"));
        if (r.has("bg_img")) me.bg_img = served(r.p("bg_img"));
        if (r.has("gender")) me.gender = r.i("gender", me.gender);
        if (r.has("birthday")) me.birthday = r.p("birthday");
        if (r.has("height")) me.height = r.i("height", me.height);
        if (r.has("weight")) me.weight = r.i("weight", me.weight);
        if (r.has("country")) me.country = r.p("country");
        if (r.has("province")) me.province = r.p("province");
        if (r.has("city")) me.city = r.p("city");
        if (r.has("address")) me.address = r.p("address");
        if (r.has("sign")) me.sign = r.p("sign");
        if (r.has("audio")) me.audio = served(r.p("audio"));
        if (r.has("audio_duration")) me.audio_duration = r.i("audio_duration", 0);
        if (r.has("jpush_uuid")) me.jpush_uuid = r.p("jpush_uuid");
        return ok("修改成功", s.userView(me));
    }
}
