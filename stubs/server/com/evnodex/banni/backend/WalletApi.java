/*
 * Stand-in for the app's backend (test source root): api.md §11 (purses and records, recharge cards and
 * orders, bank card, settlement, real-name records) and §12 (dress-up shop and bag). Recharge orders stay
 * unpaid: no payment completes here; a test sets a balance through BackendServer.setBBalance.
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WalletApi extends Api {

    WalletApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("bPurse/getListByCon", r -> purse(r, true));
        routes.put("cPurse/getListByCon", r -> purse(r, false));
        routes.put("bPurseRecord/getListByCon", r -> records(r, "b"));
        routes.put("cPurseRecord/getListByCon", r -> records(r, "c"));
        routes.put("bPurse/getBValue", r -> ok(map("total_b_value", r.me().b_value)));
        routes.put("rechargeCard/getListByCon", this::cards);
        routes.put("rechargeOrder/payOrder", this::recharge);
        routes.put("userCertiification/getSelfBankCardNo", r -> {
            String no = r.me().bank_card_no;
            return ok(no == null || no.isEmpty() ? null : map("bank_card_no", no));
        });
        routes.put("userCertiification/bindBankCardNo", this::bindCard);
        routes.put("playerSettleApply/getListByCon", this::settlements);
        routes.put("settledRecord/apply", this::settle);
        routes.put("userCertiification/describeVerifyToken", this::verifyToken);
        routes.put("userCertiification/describeVerifyResult", this::verifyResult);
        routes.put("page/getDressProductIndex", this::shop);
        routes.put("dressProductOrder/payOrder", this::buyDress);
        routes.put("page/getUserDressAndTicket", this::bag);
        routes.put("userDress/setIsUse", this::useDress);
    }

    private State.User owner(Req r) {
        return r.has("user_id") ? userParam(r, "user_id") : r.me();
    }

    private Resp purse(Req r, boolean b) {
        State.User u = owner(r);
        List<Object> data = new ArrayList<>();
        data.add(map("user_id", u.id, "valid_value", b ? u.b_value : u.c_value, "total_value", b ? u.b_value : u.c_total));
        return ok(map("total", 1, "data", data));
    }

    private Resp records(Req r, String purse) {
        State.User u = owner(r);
        List<Object> rows = new ArrayList<>();
        for (int i = s.purse_records.size() - 1; i >= 0; i--) {
            State.PurseRecord p = s.purse_records.get(i);
            if (p.user_id == u.id && p.purse.equals(purse)) {
                rows.add(map("id", p.id, "trade_no", p.trade_no, "remark", p.remark, "created_at", p.created_at, "fee", p.fee));
            }
        }
        return ok(page(rows, r));
    }

    private Resp cards(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.RechargeCard c : s.recharge_cards) {
            if (!r.has("type") || c.type == r.i("type", 0)) {
                out.add(map("id", c.id, "name", c.name, "img", c.img, "b_value", c.b_value, "sale_price", c.sale_price, "type", c.type));
            }
        }
        return ok(out);
    }

    /** Records an unpaid recharge order and answers the pay info for the payment SDK. */
    private Resp recharge(Req r) {
        State.User me = r.me();
        State.RechargeCard card = null;
        for (State.RechargeCard c : s.recharge_cards) if (c.id == r.i("recharge_card_id", 0)) card = c;
        if (card == null) throw fail(404, "充值卡不存在");
        State.RechargeOrder o = new State.RechargeOrder();
        o.id = s.next("recharge_orders");
        o.user_id = me.id;
        o.recharge_card_id = card.id;
        o.pay_type = r.i("pay_type", 0);
        o.pay_channel = r.i("pay_channel", 0);
        o.b_value = card.b_value;
        o.sale_price = card.sale_price;
        o.trade_no = "R" + System.currentTimeMillis() + o.id;
        o.created_at = State.now();
        s.recharge_orders.add(o);
        // For pay_type 1 the pay info has a fixed app id, partner id and sign, and for any other
        // pay_type it is an unsigned query string, whereas a real WeChat Pay app payment needs a
        // signature made with the merchant key, so the payment SDK cannot complete these orders.
        Object payInfo = o.pay_type == 1
                ? map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", o.trade_no,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "noncestr", State.token(),
                        "package", "Sign=WXPay", "sign", "unpaid")
                : "out_trade_no=" + o.trade_no + "&total_amount=" + o.sale_price + "&subject=" + card.name;
        return ok(map("id", o.id, "trade_no", o.trade_no, "pay_info", payInfo));
    }

    private Resp bindCard(Req r) {
        if (!r.p("bank_card_no").matches("\\d{12,19}")) throw fail(400, "请输入正确的银行卡号");
        r.me().bank_card_no = r.p("bank_card_no");
        return ok("绑定成功", map("bank_card_no", r.me().bank_card_no));
    }

    private Resp settlements(Req r) {
        State.User me = r.me();
        State.Player p = r.has("self_player_id") ? s.player(r.i("self_player_id", 0)) : s.playerOfUser(me.id);
        List<Object> rows = new ArrayList<>();
        for (int i = s.settle_applies.size() - 1; i >= 0; i--) {
            State.SettleApply a = s.settle_applies.get(i);
            if (p != null && a.player_id == p.id) {
                rows.add(map("id", a.id, "player_id", a.player_id, "settle_fee", a.settle_fee, "withdraw_at", a.withdraw_at));
            }
        }
        return ok(page(rows, r));
    }

    /** Takes all settleable income of my finished orders into one settlement application. */
    private Resp settle(Req r) {
        State.User me = r.me();
        State.Player p = s.playerOfUser(me.id);
        if (p == null) throw fail(403, "您还不是陪陪");
        if (me.bank_card_no == null || me.bank_card_no.isEmpty()) throw fail(400, "请先绑定银行卡");
        double fee = GameApi.settleable(s, me.id);
        if (fee <= 0) throw fail(400, "暂无可结算金额");
        for (State.GameOrder o : s.game_orders) if (o.to_user_id == me.id && o.service_status == GameApi.DONE) o.settled = true;
        State.SettleApply a = new State.SettleApply();
        a.id = s.next("settle_applies");
        a.user_id = me.id;
        a.player_id = p.id;
        a.settle_fee = fee;
        a.withdraw_at = State.now();
        s.settle_applies.add(a);
        return ok("申请成功", map("id", a.id, "from_user_id", me.id, "settle_fee", fee));
    }

    private Resp verifyToken(Req r) {
        State.Cert c = new State.Cert();
        c.user_id = r.me().id;
        c.trade_no = "V" + State.token().substring(0, 16);
        c.token = State.token();
        c.created_at = State.now();
        s.certs.add(c);
        return ok(map("token", c.token, "user_certiification", map("trade_no", c.trade_no)));
    }

    /** The real-name record of a verification (the stand-in holds what the user record holds). */
    private Resp verifyResult(Req r) {
        State.User me = r.me();
        for (State.Cert c : s.certs) {
            if (c.user_id == me.id && c.trade_no.equals(r.p("trade_no"))) {
                return ok(map("trade_no", c.trade_no, "real_name", me.real_name, "ID_card_no", me.id_card_no));
            }
        }
        throw fail(404, "认证记录不存在");
    }

    // ---------------------------------------------------------------- dress-up shop (§12)
    private Resp shop(Req r) {
        List<Object> products = new ArrayList<>();
        for (State.DressProduct p : s.dress_products) if (p.is_display == 1) products.add(s.productView(p));
        return ok(map("ads", s.adsAt(5), "dress_products", page(products, r)));
    }

    /** Pays sale_price × count and adds or extends the dress by give_time × count days. */
    private Resp buyDress(Req r) {
        State.User me = r.me();
        State.DressProduct p = s.product(r.i("dress_product_id", 0));
        if (p == null || p.is_display != 1) throw fail(404, "商品不存在");
        int count = r.i("dress_product_count", 1);
        if (count < 1) throw fail(400, "数量错误");
        int cost = p.sale_price * count;
        if (me.b_value < cost) throw fail(601, "余额不足，请充值");
        s.purse(me, "b", -cost, "购买" + p.name);
        State.UserDress d = null;
        for (State.UserDress x : s.user_dresses) if (x.user_id == me.id && x.dress_product_id == p.id) d = x;
        if (d == null) {
            d = new State.UserDress();
            d.id = s.next("user_dresses");
            d.user_id = me.id;
            d.dress_product_id = p.id;
            d.created_at = State.now();
            s.user_dresses.add(d);
        }
        long from = Math.max(System.currentTimeMillis(), d.expire_at == null ? 0 : State.ms(d.expire_at));
        d.expire_at = State.time(from + 86400000L * p.give_time * count);
        return ok("购买成功", s.dressView(d));
    }

    private Resp bag(Req r) {
        State.User me = r.me();
        long now = System.currentTimeMillis();
        List<Object> dresses = new ArrayList<>(), tickets = new ArrayList<>();
        for (State.UserDress d : s.user_dresses) if (d.user_id == me.id && State.ms(d.expire_at) > now) dresses.add(s.dressView(d));
        for (State.UserTicket t : s.user_tickets) {
            if (t.user_id == me.id) {
                tickets.add(map("id", t.id, "total_value", t.total_value, "activity_ticket", map("name", t.name, "img", t.img)));
            }
        }
        return ok(map("user_dresses", dresses, "user_tickets", tickets));
    }

    /** Puts a dress on (taking off the others of its type) or off. */
    private Resp useDress(Req r) {
        State.User me = r.me();
        State.UserDress d = null;
        for (State.UserDress x : s.user_dresses) if (x.id == r.i("id", 0) && x.user_id == me.id) d = x;
        if (d == null) throw fail(404, "装扮不存在");
        if (State.ms(d.expire_at) <= System.currentTimeMillis()) throw fail(400, "装扮已过期");
        int use = r.i("is_use", 0) == 1 ? 1 : 0;
        if (use == 1) {
            int type = s.product(d.dress_product_id).type;
            for (State.UserDress x : s.user_dresses) {
                if (x.user_id == me.id && s.product(x.dress_product_id).type == type) x.is_use = 0;
            }
        }
        d.is_use = use;
        return ok(use == 1 ? "已使用" : "已取消使用", s.dressView(d));
    }
}
