/*
 * Robolectric tests that drive the game companion screens the way a user would: from sign-in
 * through the game list, a game's players, a skill card, a player page and the order dialog. Each
 * step taps a view found by its text and then waits, with awaitStarted for the next activity and
 * waitFor for content that arrives from the backend. Assertions compare what the screens show with
 * the `server` object from AppTestCase, and several tests change `server.state()` partway through.
 * The queue of started intents, the latest dialog, pop-up and toast are all shared across steps,
 * so each check depends on the taps before it.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.index.JuBaoActivity;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.evnodex.banni.widget.dialog.DrawerDialog;
import com.evnodex.banni.widget.dialog.PyPayTopupDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game companions (J25–J30): games, players, skill cards, player pages and orders. */
@Config(qualifiers = "w360dp-h800dp")
public class GameJobsTest extends AppTestCase {

    /** From the launcher: the splash loads the config, then the user signs in on the home tab. */
    private static MainActivity startSignedIn() {
        // Waiting for "阿杰" makes sure the home list has loaded before any later step taps into it.
        MainActivity main = startAndSignIn("13800000001");
        waitFor("the home page", () -> find(root(main), "阿杰") != null);
        return main;
    }

    /** Home → "更多" → all games → the game's players. */
    private static GameClassificationRecyclerViewActivity openGame(String game) {
        MainActivity main = startSignedIn();
        // Each screen is taken from the started intents by awaitStarted, and its content comes
        // from a request after creation, which is why every awaitStarted is followed by a waitFor.
        tap(main.findViewById(R.id.frg_homepage_more));
        AllGameActivity all = awaitStarted(AllGameActivity.class);
        waitFor("the games", () -> find(root(all), game) != null);
        tap(find(root(all), game));
        GameClassificationRecyclerViewActivity list = awaitStarted(GameClassificationRecyclerViewActivity.class);
        // Any non-empty first page is enough here; callers check the exact names themselves.
        waitFor("the players", () -> names(list).size() > 0);
        return list;
    }

    /** ... → the player's skill card for that game. */
    private static SkillQualificationsActivity openSkillCard(String game, String player) {
        GameClassificationRecyclerViewActivity list = openGame(game);
        // tap climbs from the matched text to its clickable row, so this opens the player's item
        // rather than clicking the text view.
        tap(find(root(list), player));
        SkillQualificationsActivity card = awaitStarted(SkillQualificationsActivity.class);
        waitFor("the skill card", () -> find(root(card), player) != null);
        return card;
    }

    /**
     * The decor view lets find search the whole window, including bars outside the content view.
     */
    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks the view (or its nearest clickable parent) and lets the click settle. */
    private static void tap(View v) {
        assertNotNull(v);
        // The climb stops at the first ancestor with a click listener, so the loop relies on some
        // ancestor of the view having one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Running the main looper's pending work here means the next check already sees what the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player names the list holds (all pages loaded so far). */
    private static List<String> names(GameClassificationRecyclerViewActivity list) {
        RecyclerView rv = list.findViewById(R.id.user_recyclerview);
        List<String> out = new ArrayList<>();
        // getData holds every loaded item, including rows scrolled off screen, so after a
        // load-more the names of both pages are returned.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser.RetBean.DataBean) o)
                    .getPlayer().getUser().getNick_name());
        }
        return out;
    }

    /** Picks an entry of the sort or gender pop-up and waits for the new list. */
    private static void pick(GameClassificationRecyclerViewActivity list, int button, String entry, String... expected) {
        tap(list.findViewById(button));
        // The application shadow's latest pop-up is the one the button tap just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(find(pop.getContentView(), entry));
        // awaitNames compares the whole ordered list, so calling this with no expected names waits
        // for an empty list.
        awaitNames(list, expected);
    }

    /** "筛选" opens the filter drawer with its filters; its slide runs frame by frame (nothing draws here). */
    private static void openDrawer(GameClassificationRecyclerViewActivity list) {
        tap(list.findViewById(R.id.screen_tv));
        DrawerLayout drawer = list.findViewById(R.id.drawerLayout);
        waitFor("the drawer", () -> {
            // Each poll moves the clock 16 ms and calls computeScroll to step the drawer's
            // scroller by hand, since no drawing pass runs to do it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            // Also waiting for the zone list to have child views ensures its entries exist before
            // filter looks for their text.
            return drawer.isDrawerOpen(Gravity.END) && ((RecyclerView) list.findViewById(R.id.rvGameZones)).getChildCount() > 0;
        });
    }

    /** Taps a filter of the drawer and waits for the new list. */
    private static void filter(GameClassificationRecyclerViewActivity list, String condition, String... expected) {
        // Searching the zone list's parent reaches the other filter groups of the drawer as well,
        // such as rank and price entries.
        tap(find((View) list.findViewById(R.id.rvGameZones).getParent(), condition));
        awaitNames(list, expected);
    }

    private static void awaitNames(GameClassificationRecyclerViewActivity list, String... expected) {
        // List equality: the same names in the same order, with duplicates counted, so ten rows of
        // one player must be listed ten times.
        waitFor("players " + List.of(expected), () -> names(list).equals(List.of(expected)));
    }

    /** The activities started since the last look (permission requests left out). */
    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Each call drains the queue, so a later call returns only intents started since the
        // previous one.
        for (Intent i; (i = nextStarted()) != null; ) {
            // Intents with no component, such as permission requests, are skipped.
            if (i.getComponent() != null) {
                out.add(i);
            }
        }
        return out;
    }

    private static Dialog latestDialog() {
        // Running the looper first lets a dialog posted by the last tap be shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String total(Dialog order) {
        return ((TextView) order.findViewById(R.id.heji_jinbi)).getText().toString();
    }

    /** Opens the order dialog of the card and waits for the game's zones. */
    private static Dialog openOrder(SkillQualificationsActivity card) {
        tap(card.findViewById(R.id.tvOrder));
        Dialog order = latestDialog();
        // The zone spinner is filled by a request, so an empty spinner means the dialog is not
        // ready.
        waitFor("the zones", () -> ((Spinner) order.findViewById(R.id.youxi_qu)).getCount() > 0);
        return order;
    }

    @Test
    public void j25_allGamesAreGroupedAndAGameOpensItsPlayers() {
        MainActivity main = startSignedIn();
        tap(main.findViewById(R.id.frg_homepage_more));
        AllGameActivity all = awaitStarted(AllGameActivity.class);
        waitFor("the games", () -> find(root(all), "绝地求生") != null);

        // The exact list checks both the order and the grouping: each heading comes before its own
        // games.
        assertEquals(List.of("全部游戏", "手游", "王者荣耀", "和平精英", "端游", "英雄联盟", "绝地求生"), visibleTexts(root(all)));
        tap(find(root(all), "英雄联盟"));
        GameClassificationRecyclerViewActivity list = awaitStarted(GameClassificationRecyclerViewActivity.class);
        // The game's id travels as an int extra; 0 would mean the extra is absent.
        assertEquals(1003, list.getIntent().getIntExtra("game_id", 0));
        waitFor("the players", () -> names(list).size() > 0);
        assertTrue(visibleTexts(root(list)).containsAll(List.of("英雄联盟", "经典 MOBA 端游", "糖糖", "大师", "20.0币/局")));
        assertEquals(List.of("糖糖"), names(list));
    }

    @Test
    public void j26_playersOfAGameByGenderZoneSortAndPage() {
        GameClassificationRecyclerViewActivity list = openGame("王者荣耀");
        // With no filters set, both seeded players of this game are listed, 阿杰 first.
        awaitNames(list, "阿杰", "糖糖");

        pick(list, R.id.sex_screen_tv, "只看女生", "糖糖");
        pick(list, R.id.sex_screen_tv, "只看男生", "阿杰");
        pick(list, R.id.sex_screen_tv, "不限性别", "阿杰", "糖糖");
        openDrawer(list);
        filter(list, "QQ区", "阿杰");
        // Tapping the same zone a second time clears it and brings both players back.
        filter(list, "QQ区", "阿杰", "糖糖");
        // Closing the drawer first so the sort button below is reachable.
        list.onBackPressed();

        // Eleven newer skills of 糖糖: the newest first, ten to a page, the rest when scrolled to the end.
        synchronized (server.state()) {
            // Ids 39000 to 39010 with created_at seconds 10 to 20 in 2099, so under a newest-first
            // sort the skill with i = 10 comes first and i = 0 last among them.
            for (int i = 0; i < 11; i++) {
                State.PlayerGame pg = new State.PlayerGame();
                pg.id = 39000 + i;
                pg.player_id = 20002;
                pg.game_id = 1001;
                pg.b_value = 9;
                pg.created_at = "2099-01-01 00:00:" + (10 + i);
                server.state().player_games.add(pg);
            }
        }
        // Ten to a page, and the eleven new skills are the newest, so the whole first page is 糖糖.
        pick(list, R.id.smart_screen_tv, "最新大神", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖", "糖糖");
        RecyclerView rv = list.findViewById(R.id.user_recyclerview);
        // The first row is one of the new skills, whose b_value 9 is shown as "9.0币/局".
        assertEquals("9.0币/局", ((TextView) rv.getChildAt(0).findViewById(R.id.tvBValue)).getText().toString());
        ((me.dkzwm.widget.srl.SmoothRefreshLayout) list.findViewById(R.id.smoothRefreshLayout)).autoLoadMore();
        // The page grows from 10 to 13: the last new skill plus the two earlier ones, 阿杰 and 糖糖.
        waitFor("the second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return names(list).size() == 13;
        });
        assertEquals(List.of("糖糖", "阿杰", "糖糖"), names(list).subList(10, 13));
    }

    @Test
    public void j27_skillCardWithCommentsFollowAndChat() {
        SkillQualificationsActivity card = openSkillCard("王者荣耀", "阿杰");

        assertTrue(visibleTexts(root(card)).containsAll(List.of("阿杰", "王者荣耀", "王者", "评分: 4.9",
                "声音好听", "技术很好，带我连胜")));
        // The signed-in user 10001 starts out following the player's user 10002, so the first tap
        // of tvFollow unfollows.
        assertTrue(server.isFollowing(10001, 10002));
        tap(card.findViewById(R.id.tvFollow));
        waitFor("the unfollow", () -> "取消关注成功".equals(latestToast()));
        assertFalse(server.isFollowing(10001, 10002));
        tap(card.findViewById(R.id.tvFollow));
        waitFor("the follow", () -> "关注成功".equals(latestToast()));
        assertTrue(server.isFollowing(10001, 10002));
        assertEquals("已关注", ((TextView) card.findViewById(R.id.tvFollow)).getText().toString());

        tap(card.findViewById(R.id.tvChat));
        ChatTextRoomActivity chat = awaitStarted(ChatTextRoomActivity.class);
        // The chat is opened for the player's user id, passed as a string.
        assertEquals("10002", chat.getIntent().getStringExtra("userID"));
        assertEquals("阿杰", ((TextView) chat.findViewById(R.id.chattextroom_title)).getText().toString());
    }

    @Test
    public void j28_playerPageFollowShareReportAndBlacklist() {
        MainActivity main = startSignedIn();
        tap(find(root(main), "阿杰"));
        GameAccompanyPlayDetailsActivity page = awaitStarted(GameAccompanyPlayDetailsActivity.class);
        waitFor("the player page", () -> find(root(page), "阿杰") != null);
        assertTrue(visibleTexts(root(page)).containsAll(List.of("王者荣耀", "和平精英", "接单76次",
                "王者荣耀带飞，声音好听", "王者荣耀 · 10.0伴你币/局")));

        // The player page's follow button toggles the same relation, here from following to not
        // following.
        tap(page.findViewById(R.id.flFollow));
        waitFor("the unfollow", () -> !server.isFollowing(10001, 10002));

        String[] sheetItems = {"微信好友", "QQ好友", "举报", "拉黑"};
        List<String> seen = new ArrayList<>();
        // Choosing an item closes the sheet, so it is reopened for each one and the toast left
        // after each choice is recorded.
        for (String item : sheetItems) {
            tap(page.findViewById(R.id.iBtnShare));
            Dialog sheet = latestDialog();
            // The sheet's full layout is checked only on the first pass.
            if (seen.isEmpty()) {
                assertEquals(List.of("微信好友", "朋友圈", "QQ好友", "QQ空间", "举报", "拉黑", "取消"),
                        visibleTexts(sheet.getWindow().getDecorView()));
            }
            tap(find(sheet.getWindow().getDecorView(), item));
            seen.add(latestToast());
        }
        // no WeChat app here; the QQ stand-in answers an error
        assertEquals("请先安装最新版微信~", seen.get(0));
        assertTrue(seen.get(1), seen.get(1).startsWith("分享失败"));
        // Of the items, only "举报" starts an activity, so it is the first intent left with a
        // component.
        Intent report = started().get(0);
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra("id"));
        assertEquals("0", report.getStringExtra("tab_id"));

        // "拉黑" ends the loop by opening a confirmation, which is now the latest dialog.
        Dialog confirm = latestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("加入黑名单"));
        tap(find(confirm.getWindow().getDecorView(), "确定"));
        waitFor("the blacklist", () -> "已拉黑".equals(latestToast()));
        assertTrue(server.isBlacklisted(10001, 10002));
    }

    @Test
    public void j29_orderTopUpWhenShortThenPaidThenUnfinishedGoesToChat() {
        // A balance of 5 is below the 10 one round costs, so the first order must be refused.
        server.setBBalance(10001, 5);
        SkillQualificationsActivity card = openSkillCard("王者荣耀", "阿杰");
        int ordersBefore = server.gameOrders().size();

        Dialog order = openOrder(card);
        // The default: first zone, quantity 1, total 10.
        assertTrue(visibleTexts(order.getWindow().getDecorView()).containsAll(List.of("王者荣耀", "微信区", "10")));
        tap(order.findViewById(R.id.ivQuestionMark));
        // The question mark opens the rules screen with type "3" and no extra step.
        Intent rules = nextStarted();
        assertEquals(RuleTwActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("3", rules.getStringExtra("type"));
        ((EditText) order.findViewById(R.id.user_account)).setText("wx_boss");
        tap(order.findViewById(R.id.buy_order_tv));
        // Every shown dialog is searched for a showing PyPayTopupDialog.
        waitFor("the top-up dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof PyPayTopupDialog && d.isShowing()));
        assertEquals("余额不足，请充值", latestToast());
        // After the refusal the order dialog is closed, no order is made and the balance is
        // unchanged.
        assertFalse(order.isShowing());
        assertEquals(ordersBefore, server.gameOrders().size());
        assertEquals(5, server.bBalance(10001));

        server.setBBalance(10001, 100);
        order = openOrder(card);
        ((Spinner) order.findViewById(R.id.youxi_qu)).setSelection(1);
        ((EditText) order.findViewById(R.id.user_account)).setText("wx_boss");
        // "+" raises the quantity to 2, so the total is 2 × 10 = 20.
        tap(find(order.findViewById(R.id.amount_view), "+"));
        assertEquals("20", total(order));
        tap(order.findViewById(R.id.buy_order_tv));
        ChatTextRoomActivity chat = awaitStarted(ChatTextRoomActivity.class);

        // The new order is appended, so it sits at index ordersBefore; 30001 is the skill, 1102
        // the zone at spinner position 1, and 2 the quantity.
        State.GameOrder made = server.gameOrders().get(ordersBefore);
        assertEquals(List.of(10001, 10002, 30001, 1102, 2), List.of(made.from_user_id, made.to_user_id,
                made.player_game_id, made.game_zone_id, made.amount));
        assertEquals("wx_boss", made.user_account);
        // 100 minus the 20 paid.
        assertEquals(80, server.bBalance(10001));
        assertEquals(String.valueOf(made.id), chat.getIntent().getStringExtra("game_order_id"));
        // The chat shows a card for the new order once its data has loaded.
        waitFor("the order card", () -> find(root(chat), "待接单") != null);
        assertTrue(visibleTexts(root(chat)).containsAll(List.of("阿杰", "2局")));

        // Ordering again while the first order is unfinished: the chat still opens, but the server
        // makes no second order.
        order = openOrder(card);
        tap(order.findViewById(R.id.buy_order_tv));
        awaitStarted(ChatTextRoomActivity.class);
        assertEquals("您与该陪陪还有未完成的订单", latestToast());
        assertEquals(ordersBefore + 1, server.gameOrders().size());
    }

    @Test
    public void j30_landingPageAndFilterDrawerStartedByTheirIntent() {
        MainActivity main = startSignedIn();
        // The landing page is launched from its intent directly, not reached by navigation.
        GameAccompanyPlayActivity landing = launch(GameAccompanyPlayActivity.class,
                new Intent(main, GameAccompanyPlayActivity.class));
        waitFor("the landing page", () -> find(root(landing), "糖糖") != null);
        assertTrue(visibleTexts(root(landing)).containsAll(List.of("游戏陪玩", "王者荣耀", "绝地求生", "推荐陪玩",
                "阿杰", "10.0币/局", "糖糖", "英雄联盟陪练")));

        // The filter dialog is built and shown directly; tapping sure_tv closes it.
        DrawerDialog drawer = new DrawerDialog(landing);
        drawer.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(drawer.getWindow().getDecorView()).containsAll(List.of("段位", "倔强青铜",
                "至尊星耀", "价格", "1-5币", "26-30币", "重置", "确定")));
        tap(drawer.findViewById(R.id.sure_tv));
        assertFalse(drawer.isShowing());

        tap(find(root(landing), "绝地求生"));
        // nextStarted only reads the intent; the game screen itself is not launched.
        Intent game = nextStarted();
        assertEquals(GameClassificationRecyclerViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1004, game.getIntExtra("game_id", 0));
        tap(find(root(landing), "糖糖"));
        Intent player = nextStarted();
        assertEquals(GameAccompanyPlayDetailsActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("20002", player.getStringExtra("player_id"));
        // The captured intent is launched to show the page is complete from its extras alone.
        GameAccompanyPlayDetailsActivity page = launch(GameAccompanyPlayDetailsActivity.class, player);
        waitFor("the player page", () -> find(root(page), "英雄联盟 · 20.0伴你币/局") != null);
    }

    @Test
    public void harmlessMistakes_quantityZeroAndAServiceThatIsGone() {
        SkillQualificationsActivity card = openSkillCard("王者荣耀", "阿杰");
        Dialog order = openOrder(card);
        // The second child of amount_view is the quantity field; "-" and "+" are found by their
        // text instead.
        EditText quantity = (EditText) ((ViewGroup) order.findViewById(R.id.amount_view)).getChildAt(1);

        // 0 is raised to the lower bound 1, so the total stays at 1 × 10.
        quantity.setText("0");
        assertEquals("1", quantity.getText().toString());
        assertEquals("10", total(order));

        // the player drops the skill while the dialog is open: the server no longer has the service
        synchronized (server.state()) {
            // Removing 30001, the skill this card orders.
            server.state().player_games.removeIf(pg -> pg.id == 30001);
        }
        int ordersBefore = server.gameOrders().size();
        tap(order.findViewById(R.id.buy_order_tv));
        waitFor("the answer", () -> "陪玩服务不存在".equals(latestToast()));
        // The refused order leaves the dialog open, makes no order and starts nothing.
        assertTrue(order.isShowing());
        assertEquals(ordersBefore, server.gameOrders().size());
        assertTrue(started().isEmpty());

        // a card for the gone service gets no data: its buttons do nothing
        SkillQualificationsActivity gone = launch(SkillQualificationsActivity.class, card.getIntent());
        awaitAnswers();
        tap(gone.findViewById(R.id.tvFollow));
        tap(gone.findViewById(R.id.tvChat));
        tap(gone.findViewById(R.id.tvOrder));
        // Its buttons neither close it nor start any screen.
        assertFalse(gone.isFinishing());
        assertTrue(started().isEmpty());
    }

    @Test
    public void rules_filtersCombineOnTheServerAndTheTotalIsQuantityTimesPrice() {
        GameClassificationRecyclerViewActivity list = openGame("王者荣耀");
        awaitNames(list, "阿杰", "糖糖");
        // the screen's one builder keeps the gender when a drawer filter is added, and the server ANDs them
        pick(list, R.id.sex_screen_tv, "只看女生", "糖糖");
        openDrawer(list);
        // Female plus QQ zone matches nobody, so the list must be empty.
        filter(list, "QQ区");
        filter(list, "微信区", "糖糖");
        pick(list, R.id.sex_screen_tv, "不限性别", "阿杰", "糖糖");
        // With the gender back to any, the rank filter alone narrows the list to 阿杰.
        filter(list, "王者", "阿杰");
        filter(list, "钻石", "糖糖");
        // A second tap on "钻石" clears the rank filter.
        filter(list, "钻石", "阿杰", "糖糖");
        // a price range includes its ends: 阿杰 costs 10, 糖糖 8
        filter(list, "10-30币", "阿杰");
        filter(list, "10币及以下", "阿杰", "糖糖");
        // Nobody costs more than 30, so the list is empty.
        filter(list, "30币以上");

        // the order total: quantity × unit price, the quantity kept within 1..50
        GameAccompanyPlayDetailsActivity page = launch(GameAccompanyPlayDetailsActivity.class,
                new Intent(list, GameAccompanyPlayDetailsActivity.class).putExtra("player_id", "20002").putExtra("game_id", "30003"));
        waitFor("the player page", () -> find(root(page), "英雄联盟 · 20.0伴你币/局") != null);
        tap(page.findViewById(R.id.btnOrder));
        Dialog order = latestDialog();
        EditText quantity = (EditText) ((ViewGroup) order.findViewById(R.id.amount_view)).getChildAt(1);
        // Quantity 1 × 20 = 20.
        assertEquals("20", total(order));
        quantity.setText("3");
        // 3 × 20 = 60.
        assertEquals("60", total(order));
        quantity.setText("99");
        // 99 is held to the upper bound 50, so 50 × 20 = 1000.
        assertEquals("50", quantity.getText().toString());
        assertEquals("1000", total(order));
        tap(find(order.findViewById(R.id.amount_view), "-"));
        // "-" takes 50 to 49, so 49 × 20 = 980.
        assertEquals("980", total(order));
    }
}
