/*
 * Stand-in for the app's backend (test source root): api.md §3, config, ads, gift assets, rules, hot
 * search words, feedback, reports and upload tokens.
 */
package com.evnodex.banni.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ContentApi extends Api {

    ContentApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, Route> routes) {
        routes.put("config/getListByCon", this::config);
        routes.put("ad/getListByCon", this::ads);
        routes.put("ad/getById", this::ad);
        routes.put("giftVersionRecord/getLatest", this::assets);
        routes.put("ruleTw/getListByCon", this::rules);
        routes.put("hotSearch/getListByCon", this::hotSearch);
        routes.put("feedback/submit", this::feedback);
        routes.put("common/getQiniuToken", this::qiniuToken);
        routes.put("reportRecord/report", this::report);
    }

    private Resp config(Req r) {
        List<Object> data = new ArrayList<>();
        for (State.Conf c : s.config) data.add(map("code", c.code, "value", c.value));
        return ok(map("data", data));
    }

    private Resp ads(Req r) {
        List<Object> data = new ArrayList<>();
        for (State.Ad a : s.ads) {
            if (!r.has("position") || a.position == r.i("position", 0)) data.add(State.adView(a));
        }
        return ok(page(data, r));
    }

    private Resp ad(Req r) {
        for (State.Ad a : s.ads) if (a.id == r.i("id", 0)) return ok(State.adView(a));
        throw fail(404, "广告不存在");
    }

    /** The gift and box artwork catalogue that DownLoadService fetches. */
    private Resp assets(Req r) {
        return ok(map("gift", s.giftViews(), "box", s.boxViews()));
    }

    private Resp rules(Req r) {
        List<Object> data = new ArrayList<>();
        for (State.Rule rule : s.rules) {
            if (!r.has("type") || rule.type.equals(r.p("type"))) {
                data.add(map("id", rule.id, "type", rule.type, "title", rule.title, "content_html", rule.content_html));
            }
        }
        return ok(page(data, r));
    }

    private Resp hotSearch(Req r) {
        List<Object> data = new ArrayList<>();
        for (String w : s.hot_search) data.add(map("title", w));
        return ok(page(data, r));
    }

    private Resp feedback(Req r) {
        if (!r.has("content")) throw fail(400, "请填写反馈内容");
        State.Feedback f = new State.Feedback();
        f.id = s.next("feedbacks");
        f.user_id = r.me().id;
        f.type = r.p("type");
        f.content = r.p("content");
        f.img = r.p("img");
        f.phoneNum = r.p("phoneNum");
        f.created_at = State.now();
        s.feedbacks.add(f);
        return ok("提交成功，感谢您的反馈", map("id", f.id));
    }

    private Resp qiniuToken(Req r) {
        String token = "up-" + State.token();
        s.upload_tokens.add(token);
        return ok(map("token", token));
    }

    private Resp report(Req r) {
        if (!r.has("f_id") || !r.has("reason")) throw fail(400, "请选择举报原因");
        State.Report rep = new State.Report();
        rep.id = s.next("reports");
        rep.user_id = r.me().id;
        rep.f_table = r.p("f_table");
        rep.f_id = r.p("f_id");
        rep.reason = r.p("reason");
        rep.desc = r.p("desc");
        rep.imgs = r.p("imgs");
        rep.created_at = State.now();
        s.reports.add(rep);
        return ok("举报成功", map("id", rep.id));
    }
}
