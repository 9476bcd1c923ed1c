/*
 * Drives the wallet screens under Robolectric against the test server. Each test signs in a seeded
 * user and opens 我的 → 我的钱包, then checks the three wallet pages, the recharge and withdrawal
 * screens and the bank-card form against both the UI and server.state(). Wallet pages are found by
 * their fragment's "Type" argument, not by position. Because fragments and data arrive
 * asynchronously, the helpers poll with waitFor until they exist. clickTab is public so the mall
 * tests can reuse it.
 */
package com.evnodex.banni.view.mine.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.mine.mywallet.activity_my.BankCardActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.RechargeActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.WithdrawActivity;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;

import org.junit.Test;

import java.util.List;

/** Wallet jobs J60–J64: 我的 → 我的钱包, as a signed-in user. */
public class WalletJobsTest extends AppTestCase {

    /** Clicks the bottom tab with the given label. */
    public static void clickTab(Activity main, String label) {
        // findText returns the label view, which usually has no listener of its own. The loop
        // climbs through its parents to the first one that handles clicks, and clicks that one.
        View tab = findText(main.findViewById(R.id.bottom_tab), label);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
    }

    /** Opens 我的 → 我的钱包 and waits for its pages. */
    private static MyWalletActivity openWallet(MainActivity main) {
        clickTab(main, "我的");
        waitFor("my page", () -> main.findViewById(R.id.mine_wallet_lay) != null);
        main.findViewById(R.id.mine_wallet_lay).performClick();
        MyWalletActivity wallet = awaitStarted(MyWalletActivity.class);
        // The caring page's view is used as the sign that the pager's fragments are attached.
        waitFor("wallet pages", () -> page(wallet, 1) != null);
        return wallet;
    }

    /** The view of the wallet page of a type (0 coins, 1 caring, 2 player income), or null. */
    private static View page(MyWalletActivity wallet, int type) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped, and the first match wins. getView is null
            // until that fragment's view is created.
            if (f.getArguments() != null && f.getArguments().getInt("Type") == type) return f.getView();
        }
        return null;
    }

    /** From the coin page, once it shows the balance, to the recharge screen with its cards loaded. */
    private static RechargeActivity openRecharge(MyWalletActivity wallet, String balance) {
        // The balance must match the text exactly, e.g. "5000", before the button is used.
        waitFor("the coin balance", () -> balance.equals(text(page(wallet, 0), R.id.tvAmount)));
        // The same id, stvCashwithdrawal, leads to recharge on the coin page and to withdrawal on
        // the player-income page.
        page(wallet, 0).findViewById(R.id.stvCashwithdrawal).performClick();
        RechargeActivity recharge = awaitStarted(RechargeActivity.class);
        ViewGroup cards = recharge.findViewById(R.id.flCoinList);
        waitFor("recharge cards", () -> cards.getChildCount() == 4);
        return recharge;
    }

    /** From the player-income page to the withdrawal screen. */
    private static WithdrawActivity openWithdraw(MyWalletActivity wallet) {
        waitFor("player income page", () -> page(wallet, 2) != null);
        page(wallet, 2).findViewById(R.id.stvCashwithdrawal).performClick();
        return awaitStarted(WithdrawActivity.class);
    }

    @Test
    public void j60_seesWalletBalancesAndRecords() {
        // A coin-purse spend of −100 for user 10002, which the coin page should list as "-100.0".
        synchronized (server.state()) {
            State.PurseRecord r = new State.PurseRecord();
            r.id = 1;
            r.user_id = 10002;
            r.purse = "b";
            r.fee = -100;
            r.remark = "购买星光头像框";
            r.trade_no = "T1";
            r.created_at = "2024-05-03 10:00:00";
            server.state().purse_records.add(r);
        }
        MyWalletActivity wallet = openWallet(startAndSignIn("13800000002"));
        // User 10002 is seeded with 20 player income, 200 coins and 520 caring points. All three
        // pages load separately, so they are awaited together.
        waitFor("the balances", () -> page(wallet, 2) != null && "20".equals(text(page(wallet, 2), R.id.tvAmount))
                && "200".equals(text(page(wallet, 0), R.id.tvAmount)) && "520".equals(text(page(wallet, 1), R.id.tvAmount)));
        waitFor("the records", () -> visibleTexts(page(wallet, 0)).contains("单号: T1")
                && visibleTexts(page(wallet, 1)).contains("暂无记录") && visibleTexts(page(wallet, 2)).contains("路人甲"));

        List<String> tabs = visibleTexts(wallet.findViewById(R.id.tabLayout));
        assertEquals(List.of("伴你币", "宠爱值", "陪玩收益"), tabs);
        List<String> coins = visibleTexts(page(wallet, 0));
        assertTrue(coins.toString(), coins.contains("购买星光头像框") && coins.contains("-100.0"));
        List<String> income = visibleTexts(page(wallet, 2));
        assertTrue(income.toString(), income.contains("20.0"));
    }

    @Test
    public void j61_rechargeMakesAnOrderOnTheServerAndOpensTheRules() {
        // User 10001 starts with 5000 coins.
        RechargeActivity recharge = openRecharge(openWallet(startAndSignIn("13800000001")), "5000");
        assertEquals("小鹿", text(recharge, R.id.tvUserName));
        assertEquals("5000", text(recharge, R.id.tvBalance));
        ViewGroup cards = recharge.findViewById(R.id.flCoinList);
        // Card 1 gives 300 coins for ¥30.00, and its server id is 2202.
        assertTrue(visibleTexts(cards.getChildAt(1)).containsAll(List.of("300", "300伴你币", "¥ 30.00")));

        cards.getChildAt(1).performClick();
        recharge.findViewById(R.id.cbRule).performClick();
        recharge.findViewById(R.id.stvRecharge).performClick(); // WeChat is the default
        waitFor("the WeChat order", () -> server.rechargeOrders().size() == 1);
        // The server records the order first. The app then answers with a toast asking for WeChat,
        // so the order is never paid.
        waitFor("the WeChat answer", () -> "请先安装最新版微信~".equals(latestToast()));
        State.RechargeOrder order = server.rechargeOrders().get(0);
        assertEquals(1, order.pay_type);
        assertEquals(2202, order.recharge_card_id);
        assertEquals(0, order.status);
        assertEquals(5000, server.bBalance(10001));

        TextView rule = recharge.findViewById(R.id.cbRule);
        ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class)[0].onClick(rule);
        RuleTwActivity rules = awaitStarted(RuleTwActivity.class);
        assertEquals("充值服务协议", text(rules, R.id.tvTitle));
        WebView content = rules.findViewById(R.id.webview);
        // The rule text arrives after a request, so the test polls until the WebView has been
        // given data.
        waitFor("the rule text", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("充值后不可退还"));
    }

    @Test
    public void unpaidPaymentLeavesTheBalanceAsItWas() {
        MainActivity main = startAndSignIn("13800000001");
        RechargeActivity recharge = openRecharge(openWallet(main), "5000");
        ((ViewGroup) recharge.findViewById(R.id.flCoinList)).getChildAt(3).performClick();
        recharge.findViewById(R.id.cbRule).performClick();
        recharge.findViewById(R.id.zfb_zhifu).performClick();
        recharge.findViewById(R.id.stvRecharge).performClick();

        waitFor("the Alipay answer", () -> latestToast() != null && latestToast().startsWith("支付未完成"));
        State.RechargeOrder order = server.rechargeOrders().get(0);
        assertEquals(0, order.pay_type);
        assertEquals(2204, order.recharge_card_id);
        assertEquals(0, order.status);
        assertEquals(5000, server.bBalance(10001));
        // An unpaid order adds no purse record.
        assertTrue(server.purseRecords(10001).isEmpty());

        recharge.finish();
        MyWalletActivity again = openWallet(main);
        // Reopening the wallet reloads the balance and the records from the server, which confirms
        // the unpaid order left no trace.
        waitFor("the balance and no records", () -> "5000".equals(text(page(again, 0), R.id.tvAmount))
                && visibleTexts(page(again, 0)).contains("暂无记录"));
    }

    @Test
    public void j63_withdrawsPlayerIncome() {
        WithdrawActivity withdraw = openWithdraw(openWallet(startAndSignIn("13800000002")));
        // User 10002 has 20.0 to settle and a bound card, shown as its first three and last four
        // digits.
        waitFor("the settleable amount and the card", () -> "20.0".equals(text(withdraw, R.id.tvAmount))
                && "(622****3445)".equals(text(withdraw, R.id.stvBankCardNo)));

        withdraw.findViewById(R.id.stvSettlement).performClick();

        // After settling, the history shows the 20.0元 request and the settleable amount drops to
        // 0.0.
        waitFor("the history and the new amount", () -> visibleTexts(withdraw.findViewById(R.id.rvHistorySettlement))
                .contains("20.0元") && "0.0".equals(text(withdraw, R.id.tvAmount)));
        List<State.SettleApply> applies = server.state().settle_applies;
        assertEquals(1, applies.size());
        assertEquals(20.0, applies.get(0).settle_fee, 0);
        assertEquals(10002, applies.get(0).user_id);
    }

    @Test
    public void j64_bindsABankCard() {
        // User 10003 has no bank card, so the withdrawal screen shows the add-card row.
        MyWalletActivity wallet = openWallet(startAndSignIn("13800000003"));
        WithdrawActivity withdraw = openWithdraw(wallet);
        waitFor("the add-card row", () -> withdraw.findViewById(R.id.flBindBankCardContainer).getVisibility() == View.VISIBLE);

        withdraw.findViewById(R.id.stvAddBankCard).performClick();
        // The add-card button starts BankCardActivity for a result. The test launches that
        // activity from the recorded intent and later feeds its result back by hand.
        Intent started = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        BankCardActivity bank = launch(BankCardActivity.class, started);
        View confirm = bank.findViewById(R.id.stvConfirm);
        ((EditText) bank.findViewById(R.id.editUserName)).setText("糖糖");
        ((EditText) bank.findViewById(R.id.editIdCard)).setText("110101199001011234");
        // Name and ID number alone do not enable confirm; the card number is also required.
        assertFalse(confirm.isEnabled());
        ((EditText) bank.findViewById(R.id.editBankCardNo)).setText("6222020200998877665");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The form finishes itself only once the server has accepted the card.
        waitFor("the card to be bound", bank::isFinishing);
        assertEquals("6222020200998877665", server.user(10003).bank_card_no);
        // Delivers the form's result to the withdrawal screen, which then replaces the add-card
        // row with the new masked number.
        shadowOf(withdraw).receiveResult(started, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        List<String> shown = visibleTexts(withdraw.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("(622****7665)") && !shown.contains("＋ 添加银行卡"));
    }

    @Test
    public void harmlessMistakesAreRefused() {
        synchronized (server.state()) {
            // With that order already settled, user 10002's settleable amount is 0.0.
            server.state().game_orders.get(0).settled = true; // 10002's income was settled already
        }
        MainActivity main = startAndSignIn("13800000002");
        MyWalletActivity wallet = openWallet(main);
        RechargeActivity recharge = openRecharge(wallet, "200");
        // Nothing has been chosen yet, so the agreement check is the first to refuse; the card
        // check comes only after the box is ticked.
        recharge.findViewById(R.id.stvRecharge).performClick();
        assertEquals("请勾选充值协议！", latestToast());
        recharge.findViewById(R.id.cbRule).performClick();
        recharge.findViewById(R.id.stvRecharge).performClick();
        assertEquals("请选择充值卡...", latestToast());
        // Neither refusal sends an order to the server.
        assertTrue(server.rechargeOrders().isEmpty());
        recharge.finish();

        WithdrawActivity withdraw = openWithdraw(wallet);
        waitFor("the settleable amount", () -> "0.0".equals(text(withdraw, R.id.tvAmount)));
        withdraw.findViewById(R.id.stvSettlement).performClick();
        // A settleable amount of 0.0 is refused on the client with a toast, and no settle
        // application is created.
        waitFor("the refusal", () -> "暂无可结算金额".equals(latestToast()));
        assertTrue(server.state().settle_applies.isEmpty());
    }
}
