/*
 * Drives the dress-up mall screens end to end under Robolectric against the test server `server`.
 * Each test signs in a seeded user and opens the store from the 我的 tab, then checks both the
 * dialogs on screen and the server's state: balances, user_dresses, purse records and recharge
 * orders. openStore reuses WalletJobsTest.clickTab and waits for the product grid and the network.
 * buy, latest and text then follow the chain of purchase dialogs, and toTopUp links them from the
 * order for product 2 through the low-balance prompt to the top-up sheet. The tests rely on seeded
 * data per account; for example, 13800000004 is user 10004 with 100 coins.
 */
package com.evnodex.banni.view.mine.dressupmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.Arith;
import com.evnodex.banni.view.activity_chat_room.LiveRoomWebViewActivity;
import com.evnodex.banni.view.mine.mywallet.WalletJobsTest;
import com.evnodex.banni.widget.dialog.MalBuyYesDialog;
import com.evnodex.banni.widget.dialog.MallOrderDialog;
import com.evnodex.banni.widget.dialog.MallPayDialog;
import com.evnodex.banni.widget.dialog.PyPayTopupDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Dress-up mall jobs J62, J65, J66: 我的 → 装扮商城, as a signed-in user. */
public class MallJobsTest extends AppTestCase {

    /** 我的 → 装扮商城, with its products and the user's balance (which it shows nowhere) loaded. */
    private static StoreAcitivty openStore(MainActivity main) {
        WalletJobsTest.clickTab(main, "我的");
        // The 我的 page may not be inflated right after the tab click, so the entry view is polled
        // for until it exists.
        waitFor("my page", () -> main.findViewById(R.id.mine_level_zbsc) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_level_zbsc).getVisibility());
        main.findViewById(R.id.mine_level_zbsc).performClick();
        StoreAcitivty store = awaitStarted(StoreAcitivty.class);
        RecyclerView grid = store.findViewById(R.id.store_recyclerview);
        // Four rows means the product list has loaded, and networkIdle also waits for the balance
        // request, because the order dialog later shows that balance.
        waitFor("products and balance", () -> grid.getChildCount() == 4 && networkIdle());
        return store;
    }

    /** Taps 购买 on the product at position. */
    private static MallOrderDialog buy(StoreAcitivty store, int position) {
        RecyclerView grid = store.findViewById(R.id.store_recyclerview);
        grid.getChildAt(position).findViewById(R.id.item_store_buy).performClick();
        // The dialog is created inside the adapter's click handler, so it can only be reached by
        // type through the shown-dialog list.
        return latest(MallOrderDialog.class);
    }

    /** The latest dialog of the given type that is showing. */
    private static <T extends Dialog> T latest(Class<T> type) {
        // Idling the main looper first runs any show() posted by the preceding click before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest end, because dismissed dialogs stay in the list and fail
        // isShowing. If several dialogs of one type were shown, the most recent one still on
        // screen wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing: " + shown);
    }

    private static String text(Dialog d, int id) {
        // Expects the id to be a TextView inside that dialog.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The shop with too few coins: 炫彩跑车 (300) → 立即购买 → 余额不足 → 去充值 (the top-up sheet). */
    private static PyPayTopupDialog toTopUp(StoreAcitivty store) {
        MallOrderDialog order = buy(store, 2);
        // User 10004's seeded 100 is below the 300 price, and that is what sends the buy button to
        // the low-balance MallPayDialog instead of a purchase.
        assertEquals("100", text(order, R.id.dialog_mall_balance));
        order.findViewById(R.id.dialog_mall_buy).performClick();
        MallPayDialog pay = latest(MallPayDialog.class);
        assertTrue(visibleTexts(pay.getWindow().getDecorView()).contains("您的伴你币余额不足，是否前往充值？"));
        pay.findViewById(R.id.mall_pay_yes).performClick();
        return latest(PyPayTopupDialog.class);
    }

    @Test
    public void j65_buysADressUpItem() {
        MainActivity main = startAndSignIn("13800000004");
        StoreAcitivty store = openStore(main);
        List<String> shelf = visibleTexts(store.findViewById(R.id.store_recyclerview));
        assertTrue(shelf.toString(), shelf.containsAll(List.of("炫彩跑车", "300", "/ 7天", "购买")));
        // Dismissing the top-up sheet uncovers the MallPayDialog still showing behind it, and its
        // mall_pay_dis closes it. The unchanged 100 shows that backing out charges nothing.
        toTopUp(store).dismiss();
        latest(MallPayDialog.class).findViewById(R.id.mall_pay_dis).performClick();
        assertEquals(100, server.bBalance(10004));
        store.finish();

        // The new store instance reloads the balance from the server, so the order dialog now
        // shows 1000.
        server.setBBalance(10004, 1000);
        StoreAcitivty again = openStore(main);
        MallOrderDialog order = buy(again, 2);
        assertEquals("炫彩跑车", text(order, R.id.dialog_mall_name));
        assertEquals("7天", text(order, R.id.tv_term));
        assertEquals("1000", text(order, R.id.dialog_mall_balance));
        order.findViewById(R.id.dialog_mall_buy).performClick();

        // The purchase goes through the server, so the success dialog appears only after the
        // response, which is why this polls.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof MalBuyYesDialog);
        Dialog yes = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(yes.getWindow().getDecorView()).contains("购买成功"));
        assertFalse(order.isShowing());
        // 1000 − 300 = 700 for one 7-day unit.
        assertEquals(700, server.bBalance(10004));
        // The new dress is appended after the two seeded entries that the other tests use, so it
        // sits at index 2.
        State.UserDress dress = server.state().user_dresses.get(2);
        assertEquals(10004, dress.user_id);
        assertEquals(2303, dress.dress_product_id);
        assertEquals("购买炫彩跑车", server.purseRecords(10004).get(0).remark);
        yes.findViewById(R.id.tv_mal_buy_yes_ok).performClick();
        assertFalse(yes.isShowing());
    }

    @Test
    public void j62_topsUpFromInsideAPurchase() {
        // User 10004 has only 100 coins, so toTopUp reaches the top-up sheet.
        PyPayTopupDialog topup = toTopUp(openStore(startAndSignIn("13800000004")));
        RecyclerView cards = topup.findViewById(R.id.cz_recharge_rv);
        waitFor("the cards", () -> cards.getChildCount() == 4);
        // The card at position 2 gives 980 coins for ¥98.00, and its server id, 2203, is checked
        // below.
        assertTrue(visibleTexts(cards.getChildAt(2)).containsAll(List.of("980", "¥ 98.00")));

        cards.getChildAt(2).performClick();
        topup.findViewById(R.id.cbRule).performClick();
        topup.findViewById(R.id.py_chognzhi_button).performClick(); // WeChat is the default
        waitFor("the WeChat order", () -> server.rechargeOrders().size() == 1);
        // In these orders, pay_type 1 is the WeChat payment and 0 is Alipay.
        assertEquals(1, server.rechargeOrders().get(0).pay_type);
        assertEquals(2203, server.rechargeOrders().get(0).recharge_card_id);

        topup.findViewById(R.id.zfb_zhifu).performClick();
        topup.findViewById(R.id.py_chognzhi_button).performClick();
        // The sheet closes as soon as the Alipay order is submitted, before the server answers.
        assertFalse(topup.isShowing());
        waitFor("the Alipay order", () -> server.rechargeOrders().size() == 2);
        waitFor("the Alipay answer", () -> latestToast() != null && latestToast().startsWith("支付未完成"));
        State.RechargeOrder order = server.rechargeOrders().get(1);
        assertEquals(0, order.pay_type);
        assertEquals(2203, order.recharge_card_id);
        // The order stays at status 0 and the balance stays at 100, so an unfinished payment
        // credits nothing.
        assertEquals(0, order.status);
        assertEquals(100, server.bBalance(10004));
    }

    @Test
    public void j66_wearsAndTakesOffItemsAndUsesATicket() {
        // User 10001's bag holds a head frame that is in use and a car that is not.
        StoreAcitivty store = openStore(startAndSignIn("13800000001"));
        store.findViewById(R.id.store_bag).performClick();
        StoreBagActivity bag = awaitStarted(StoreBagActivity.class);
        RecyclerView dresses = bag.findViewById(R.id.mall_bag_zuoji);
        waitFor("the bag", () -> dresses.getChildCount() == 2);
        // Later steps look the button up again through getChildAt rather than reusing this
        // reference.
        TextView car = dresses.getChildAt(1).findViewById(R.id.item_store_use);
        assertTrue(visibleTexts(dresses).containsAll(List.of("星光头像框", "使用中", "炫彩跑车", "立即使用")));

        car.performClick();
        waitFor("worn", () -> "使用中".equals(((TextView) dresses.getChildAt(1).findViewById(R.id.item_store_use)).getText().toString()));
        // Wearing is checked in two places: the server record's is_use flag and the mount effect
        // on the locally cached user.
        assertEquals(1, server.state().user_dresses.get(1).is_use);
        assertEquals(140002, cachedUser().getMount_effect().getId());

        dresses.getChildAt(1).findViewById(R.id.item_store_use).performClick();
        waitFor("taken off", () -> "立即使用".equals(((TextView) dresses.getChildAt(1).findViewById(R.id.item_store_use)).getText().toString()));
        assertEquals(0, server.state().user_dresses.get(1).is_use);
        assertNull(cachedUser().getMount_effect());

        // mall_bag_layc switches the bag to its ticket list.
        bag.findViewById(R.id.mall_bag_layc).performClick();
        RecyclerView tickets = bag.findViewById(R.id.mall_bag_card);
        waitFor("the tickets", () -> tickets.getChildCount() == 1);
        assertTrue(visibleTexts(tickets).containsAll(List.of("游戏体验券", "2")));
        tickets.getChildAt(0).findViewById(R.id.tka_use).performClick();
        LiveRoomWebViewActivity web = awaitStarted(LiveRoomWebViewActivity.class);
        assertEquals("太空翻翻乐", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // The expected page address is the server base URL with "api/" removed, followed by the
        // activity page path.
        assertEquals(server.baseUrl().replace("api/", "") + "activity/limited_mount/page/index.html",
                shadowOf((WebView) web.findViewById(R.id.web_live_room)).getLastLoadedUrl());
        bag.finish();   // leaving the bag stops its countdown
    }

    private static LoginDatas.RetBean cachedUser() {
        // Reads the user object that the app keeps in ACache under "uri_user". It reflects what
        // the app updated locally, not what the server holds.
        return ((LoginDatas) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("uri_user")).getRet();
    }

    @Test
    public void orderTotalsFollowTheQuantityAsExactSums() {
        // With a delta of 0, any rounding leftover in Arith.mul fails the check.
        assertEquals(0.3, Arith.mul(3, 0.1), 0); // 3 × 0.1 in doubles is 0.30000000000000004
        StoreAcitivty store = openStore(startAndSignIn("13800000001"));
        MallOrderDialog order = buy(store, 2);
        assertEquals("300.0", text(order, R.id.dialog_mall_price));
        order.findViewById(R.id.dialog_mall_add).performClick();
        order.findViewById(R.id.dialog_mall_add).performClick();
        // Three units: 3 × 300 = 900 coins and 3 × 7 = 21 days.
        assertEquals("900.0", text(order, R.id.dialog_mall_price));
        assertEquals("3", text(order, R.id.dialog_mall_num));
        assertEquals("21天", text(order, R.id.tv_term));
        // Starting from 3, three taps would reach 0. The price coming back as 300.0 shows that the
        // third tap had no effect.
        for (int i = 0; i < 3; i++) order.findViewById(R.id.dialog_mall_sub).performClick();
        assertEquals("300.0", text(order, R.id.dialog_mall_price)); // never below one
        order.findViewById(R.id.dialog_mall_add).performClick();
        // This buys two units, so 5000 − 2 × 300 = 4400.
        order.findViewById(R.id.dialog_mall_buy).performClick();

        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof MalBuyYesDialog);
        assertEquals(4400, server.bBalance(10001));
    }

    @Test
    public void bagItemsCountDownToTheirExpiry() {
        StoreAcitivty store = openStore(startAndSignIn("13800000001"));
        // expire_at values are written in the same text form the other seeded dates use.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // Holding the state's lock makes these edits atomic for any other code that synchronizes
        // on the same object.
        synchronized (server.state()) {
            // 1 day, 2 hours and 30 seconds ahead. The 30-second margin absorbs the time the bag
            // takes to open, so the minutes part stays 0.
            server.state().user_dresses.get(0).expire_at = f.format(new Date(now + 86400000L + 2 * 3600000L + 30000));
            // 10 minutes 30 seconds ahead. A zero day or hour part is left out of the label,
            // giving "10分 N秒".
            server.state().user_dresses.get(1).expire_at = f.format(new Date(now + 10 * 60000L + 30000));
            State.UserDress soon = new State.UserDress();
            soon.id = 140099;
            soon.user_id = 10001;
            soon.dress_product_id = 2302;
            // Only 8 seconds ahead, so the label reads 1–8 seconds when the bag opens and runs out
            // while the test waits.
            soon.expire_at = f.format(new Date(now + 8000));
            server.state().user_dresses.add(soon);
        }
        store.findViewById(R.id.store_bag).performClick();
        StoreBagActivity bag = awaitStarted(StoreBagActivity.class);
        RecyclerView dresses = bag.findViewById(R.id.mall_bag_zuoji);
        waitFor("the bag", () -> dresses.getChildCount() == 3);

        assertTrue(left(dresses, 0), left(dresses, 0).matches("1天 2小时 0分 \\d+秒"));
        assertTrue(left(dresses, 1), left(dresses, 1).matches("10分 \\d+秒"));
        assertTrue(left(dresses, 2), left(dresses, 2).matches("[1-8]秒"));
        String before = left(dresses, 1);
        // A label that changes with no user input shows that the countdown ticks by itself.
        waitFor("the countdown to tick", () -> !before.equals(left(dresses, 1)));
        // When the remaining time reaches zero, the label switches to 活动已结束.
        waitFor("the ended item", () -> "活动已结束".equals(left(dresses, 2)));
        bag.finish();
    }

    private static String left(RecyclerView dresses, int position) {
        return ((TextView) dresses.getChildAt(position).findViewById(R.id.item_bag_date)).getText().toString();
    }
}
