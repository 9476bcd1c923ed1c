/*
 * More Robolectric tests of the voice room. Most still tap views and poll with until() while other
 * users act through actAs, but a few call the room's model and presenter classes directly and
 * check the server or the returned menu items. Small helpers walk view trees to reach the gift
 * dialog's receivers, its number popup and the first text field of an edit dialog. The minimize
 * flow drives the room's lifecycle by hand through roomController, after each tap that leaves or
 * reopens the room.
 */
package com.evnodex.banni.view.activity_chat_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_chat_room.ChatLiveRoomActivityModelImp;
import com.evnodex.banni.model.activity_chat_room.ChatRoomActivityModelImp;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenter;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenterImp;
import com.evnodex.banni.view.activity_chat_room.rankinglist.ChatRoomRankingListActivity;
import com.evnodex.banni.view.index.JuBaoActivity;
import com.evnodex.banni.view.index.JuBaoSubmitActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.dialog.LiveMoreDiaLog;
import com.evnodex.banni.widget.dialog.PyPayTopupDialog;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMServerSide;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room, part 2 (J39–J46): gifts, following the host, the notice, the "more" menu, the room
 * rankings, reporting, leaving and the parts of the room nothing reaches. The user enters room 40001
 * (小鹿的夜聊房, owner 小鹿 10001, 阿杰 10002 on seat 1, host 夜猫 10005 on seat 2) from the chat tab.
 */
public class LiveRoomMoreJobsTest extends LiveRoomTestCase {

    // ------------------------------------------------------------------------------------ helpers
    /** Opens the "more" menu and returns the titles it offers. */
    private static List<String> openMenu(ChatLiveRoomActivity room) {
        // Only titles inside rv_live_more are returned, so lists compare in the menu's own order.
        // The type check fails fast if another dialog opened.
        tap(room.findViewById(R.id.more_layout));
        assertTrue(latestDialog() instanceof LiveMoreDiaLog && latestDialog().isShowing());
        return visibleTexts(latestDialog().findViewById(R.id.rv_live_more));
    }

    /**
     * Opens the menu afresh each time and taps the entry by its visible title.
     */
    private static void menu(ChatLiveRoomActivity room, String item) {
        openMenu(room);
        tap(tappable(dialogRoot(), item));
    }

    /** Types into the open edit dialog and confirms. */
    private static void typeAndConfirm(String value) {
        // The first EditText anywhere in the dialog receives the value, and then the "确定" text is
        // tapped.
        Dialog d = latestDialog();
        ((EditText) first(d.getWindow().getDecorView(), EditText.class)).setText(value);
        tap(tappable(d.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first, parent before children: it returns the first view of the given type, or null if
     * there is none.
     */
    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the receiver on the given seat in the open gift dialog (0 = the owner). */
    private static void pickReceiver(int seatPos) {
        // Only rows attached to the RecyclerView are searched. The owner's row is told apart by
        // its visible positin_iv icon, and any other row by its seat number text. For example,
        // pickReceiver(2) taps the row whose positin_tv reads "2". With no match it throws an
        // AssertionError.
        RecyclerView users = latestDialog().findViewById(R.id.pit_user_recyclerview);
        for (int i = 0; i < users.getChildCount(); i++) {
            View item = users.getChildAt(i);
            boolean owner = item.findViewById(R.id.positin_iv).isShown();
            if (owner ? seatPos == 0 : String.valueOf(seatPos).equals(text(item, R.id.positin_tv))) {
                tap(item.findViewById(R.id.head));
                return;
            }
        }
        throw new AssertionError("no receiver on seat " + seatPos);
    }

    private static void pickNumber(int index) {
        tap(latestDialog().findViewById(R.id.number_tv));
        // The number button shows a popup whose content is a ListView of amounts. Index 1 selects
        // "10", as j39 asserts.
        ListView numbers = (ListView) popup().getContentView();
        // Both the position and the id are given as index, and settle() lets the selection reach
        // the dialog.
        numbers.performItemClick(null, index, index);
        settle();
    }

    private static PopupWindow popup() {
        // The latest popup Robolectric recorded for the application, or null if none has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String chatLines(ChatLiveRoomActivity room) {
        // The chat list's visible texts joined into one string, so tests can search it with
        // contains.
        return visibleTexts(room.findViewById(R.id.im_rv)).toString();
    }

    // ------------------------------------------------------------------------------------ jobs
    /** 10 lollipops (10 each) to two receivers cost 200: 601 and the top-up dialog below that. */
    @Test
    public void j39_sendsGiftsAndABlindBoxToSeatedUsersWhenTheCoinsSuffice() {
        ChatLiveRoomActivity room = enterRoom("13800000004");
        View root = room.getWindow().getDecorView();
        // Later counts are compared with this baseline: +2, then +5.
        int orders = server.giftOrders().size();
        // Ten lollipops at 10 each for two receivers cost 10 × 10 × 2 = 200, so 199 is one coin
        // short.
        server.setBBalance(10004, 199);

        tap(room.findViewById(R.id.gift_layout));
        Dialog gifts = latestDialog();
        assertTrue(dialogShows("棒棒糖"));
        pickReceiver(1);
        pickReceiver(2);
        tap(tappable(dialogRoot(), "棒棒糖"));
        pickNumber(1);
        assertEquals("10", text(dialogRoot(), R.id.number_tv));
        // With too few coins the send gets no order. The top-up dialog opens and the balance stays
        // at 199 (checked below).
        tap(gifts.findViewById(R.id.send_tv));
        until("the top-up dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof PyPayTopupDialog && d.isShowing()));
        assertEquals(199, server.bBalance(10004));
        assertEquals(orders, server.giftOrders().size());
        // Every shown dialog is dismissed, the gift dialog included. Re-showing the same object
        // keeps the receivers and amount already picked.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        gifts.show();

        server.setBBalance(10004, 200);
        tap(gifts.findViewById(R.id.send_tv));
        // Now exactly 200 coins: the balance reaches 0 and the gift dialog closes.
        until("the gift sent", () -> server.bBalance(10004) == 0 && !gifts.isShowing());
        // One order is made per receiver, so two.
        assertEquals(orders + 2, server.giftOrders().size());
        // Each receiver gains 10 × 10 = 100, taking 阿杰 to 620. The room total shown reaches 720 a
        // few lines below.
        assertEquals(620, server.room(40001).charm.get(10002).intValue());
        String lines = chatLines(room);
        assertTrue(lines, lines.contains("阿杰") && lines.contains("夜猫") && lines.contains("x10"));
        // The banner names every receiver, joined by a comma, and the amount as "x10".
        assertEquals("路人甲送给阿杰,夜猫'棒棒糖'x10", text(root, R.id.live_room_liwu));
        until("the effect", () -> room.findViewById(R.id.svga).isShown() && "720".equals(text(root, R.id.favorite_list_tv)));
        until("the effect's end", () -> !room.findViewById(R.id.svga).isShown());
        // another user's rose (no effect of its own) flies to the seat
        List<View> flights = new ArrayList<>();
        ((ViewGroup) room.findViewById(R.id.flGiftMask)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { flights.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        actAs(10003, "giftOrder/payOrders", "chatroom_id", "40001", "gift_id", "2001", "amount", "1", "to_user_id", "10002", "mike_pos", "1");
        // Exactly one flight is expected for the single rose sent to mike_pos 1.
        until("the rose flying", () -> flights.size() == 1 && chatLines(room).contains("糖糖"));

        server.setBBalance(10004, 40);
        tap(room.findViewById(R.id.gift_layout));
        // num_tv reads "0" when the dialog reopens.
        assertEquals("0", text(dialogRoot(), R.id.num_tv));
        tap(latestDialog().findViewById(R.id.top_select_right));
        assertTrue(dialogShows("幸运盲盒"));
        tap(latestDialog().findViewById(R.id.send_tv));
        until("the boxes opened", () -> server.bBalance(10004) == 0 && chatLines(room).contains("路人甲 打开 幸运盲盒 为"));
        // Two lollipop orders, one rose and two box orders give five orders over the baseline,
        // with the 40 coins spent to 0.
        assertEquals(orders + 5, server.giftOrders().size());
        until("the box effect", () -> room.findViewById(R.id.svga).isShown());
    }

    @Test
    public void j40_followsAndUnfollowsTheHostAfterConfirming() throws InterruptedException {
        ChatLiveRoomActivity room = enterRoom("13800000004");
        View root = room.getWindow().getDecorView();
        // 10004 follows the host at the start, so the button reads "已关注".
        assertEquals("已关注", text(root, R.id.follow_icon));

        tap(room.findViewById(R.id.follow_icon));
        assertTrue(dialogShows("是否取消关注？"));
        // The confirmation alone changes nothing: the server still has the follow until "是" is
        // tapped.
        assertTrue(server.isFollowing(10004, 10001));
        tap(tappable(dialogRoot(), "是"));
        until("the unfollow", () -> !server.isFollowing(10004, 10001) && "关注".equals(text(root, R.id.follow_icon)));
        // The menu reflects the new state and offers "关注一下".
        assertEquals(List.of("关注一下", "分享"), openMenu(room));
        latestDialog().dismiss();
        Thread.sleep(1000);   // the button takes one tap a second, by the wall clock
        tap(room.findViewById(R.id.follow_icon));
        until("the follow", () -> server.isFollowing(10004, 10001) && "已关注".equals(text(root, R.id.follow_icon)));
    }

    @Test
    public void j41_readsTheRoomNotice() {
        ChatLiveRoomActivity room = enterRoom("13800000004");
        // The notice is set as HTML. The popup shows its text without the tags.
        actAs(10001, "mc/chatroom/editById", "id", "40001", "content_html", "<p>周五晚上唱歌</p>");

        tap(room.findViewById(R.id.notice_layout));
        until("the notice", () -> popup() != null);
        assertTrue(visibleTexts(popup().getContentView()).toString().contains("周五晚上唱歌"));
    }

    @Test
    public void j42_theOwnerRenamesEditsTheNoticeClearsCharmAndMutesAll() {
        ChatLiveRoomActivity room = enterRoom("13800000001");
        View root = room.getWindow().getDecorView();

        // The owner's menu lists the management items after "分享".
        assertEquals(List.of("分享", "房间昵称", "房间公告", "清空宠爱值", "全员禁言", "禁言列表", "管理员列表"), openMenu(room));
        latestDialog().dismiss();
        menu(room, "房间昵称");
        typeAndConfirm("深夜电台");
        until("the new name", () -> "深夜电台".equals(server.room(40001).name) && "深夜电台".equals(text(root, R.id.intro_tv)));
        menu(room, "房间公告");
        typeAndConfirm("今晚唱歌");
        // The notice is stored as typed, with no markup added.
        until("the new notice", () -> "今晚唱歌".equals(server.room(40001).content_html));
        menu(room, "清空宠爱值");
        until("the charm cleared", () -> server.room(40001).total_receive_c_value == 0 && "0".equals(text(root, R.id.favorite_list_tv)));
        menu(room, "全员禁言");
        // Muting the whole room sets is_mute to 1 on the server and shows the muted notice to the
        // owner too.
        until("the room muted", () -> server.room(40001).is_mute == 1 && dialogShows("聊天室已被禁言"));
        latestDialog().dismiss();
        // While muted, the same slot offers "取消禁言".
        assertTrue(openMenu(room).contains("取消禁言"));
        tap(tappable(dialogRoot(), "取消禁言"));
        until("the room unmuted", () -> server.room(40001).is_mute == 0 && dialogShows("聊天室已取消禁言"));
    }

    /** The room models' send toggle (是否发言) closes the room to messages and opens it again. */
    @Test
    public void theSendToggleClosesAndOpensTheRoomToMessages() {
        // This test only signs in, without entering the room, because the models are called
        // directly.
        startAndSignIn("13800000001");
        List<String> answers = new ArrayList<>();
        // Failures are prefixed with "error: ", so the final assertion can tell them apart from
        // successes.
        RequestResultListener<String> listener = new RequestResultListener<String>() {
            @Override
            public void onSuccess(String message) {
                answers.add(message);
            }

            @Override
            public void onError(String message) {
                answers.add("error: " + message);
            }
        };
        // false sets is_mute to 1. The second call, on the other model class, passes true and sets
        // it back to 0.
        new ChatLiveRoomActivityModelImp().clickIsSendMessage("40001", false, listener);
        awaitAnswers();
        assertEquals(answers.toString(), 1, server.room(40001).is_mute);
        new ChatRoomActivityModelImp().clickIsSendMessage("40001", true, listener);
        awaitAnswers();
        assertEquals(answers.toString(), 0, server.room(40001).is_mute);
        // The answers list is printed on any failure, to show what the server replied.
        assertFalse(answers.toString(), answers.stream().anyMatch(a -> a.startsWith("error")));
    }

    @Test
    public void j42_theOwnerUnmutesFromTheMuteListRemovesAHostAndShares() {
        // 10004 is muted before the owner enters, so the list already has a row.
        actAs(10001, "mc/chatroom/setMute", "chatroom_id", "40001", "user_id", "10004");
        ChatLiveRoomActivity room = enterRoom("13800000001");

        menu(room, "禁言列表");
        LiveForbiddenWordsListActivity mutes = awaitStarted(LiveForbiddenWordsListActivity.class);
        until("the mute list", () -> find(mutes.getWindow().getDecorView(), "路人甲") != null);
        // jiejin_tv is taken from the first row found, the only one here.
        tap(mutes.findViewById(R.id.jiejin_tv));
        until("the unmute", () -> server.room(40001).mutes.isEmpty()
                && find(mutes.getWindow().getDecorView(), "路人甲") == null);
        menu(room, "管理员列表");
        ChatLiveRoomAdminListActivity admins = awaitStarted(ChatLiveRoomAdminListActivity.class);
        until("the host list", () -> find(admins.getWindow().getDecorView(), "夜猫") != null);
        // The host list reuses the jiejin_tv id. Here it removes 夜猫 and leaves mcs empty.
        tap(admins.findViewById(R.id.jiejin_tv));
        until("the host removed", () -> server.room(40001).mcs.isEmpty()
                && find(admins.getWindow().getDecorView(), "夜猫") == null);
        menu(room, "分享");
        assertTrue(dialogShows("QQ好友"));
        tap(latestDialog().findViewById(R.id.weixin_share));
        // Robolectric has no chat app installed, so the share dialog answers with a toast.
        assertEquals("您还未安装微信客户端", latestToast());
        tap(latestDialog().findViewById(R.id.qq_share));
        assertTrue(latestToast(), latestToast().startsWith("分享失败"));
    }

    @Test
    public void j42_aSeatedMemberUnfollowsAndFollowsTheHostFromTheMenu() {
        ChatLiveRoomActivity room = enterRoom("13800000002");
        View root = room.getWindow().getDecorView();

        // A seated member who follows the host sees only "已关注" and "分享".
        assertEquals(List.of("已关注", "分享"), openMenu(room));
        tap(tappable(dialogRoot(), "已关注"));
        until("the unfollow", () -> !server.isFollowing(10002, 10001) && "关注".equals(text(root, R.id.follow_icon)));
        // The menu closes after the follow action is chosen.
        assertFalse(latestDialog().isShowing());
        menu(room, "关注一下");
        until("the follow", () -> server.isFollowing(10002, 10001) && "已关注".equals(text(root, R.id.follow_icon)));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void j43_seesTheRoomsContributionAndCharmRanking() {
        ChatLiveRoomActivity room = enterRoom("13800000004");

        tap(room.findViewById(R.id.lr_top_bto_phb));
        ChatRoomRankingListActivity r = awaitStarted(ChatRoomRankingListActivity.class);
        // The board opens on contributions, where the owner 小鹿 is listed.
        until("the contribution board", () -> find(r.getWindow().getDecorView(), "小鹿") != null);
        assertNotNull(find(r.getWindow().getDecorView(), "贡献值:"));
        ((TabLayout) r.findViewById(R.id.rankinglist_tablayout)).getTabAt(1).view.performClick();
        // Tab 1 holds the charm board, with 阿杰 and the "魅力值:" label.
        until("the charm board", () -> find(r.getWindow().getDecorView(), "阿杰") != null
                && find(r.getWindow().getDecorView(), "魅力值:") != null);
    }

    @Test
    public void j44_reportsTheRoomAndOpensTheHostsProfile() {
        ChatLiveRoomActivity room = enterRoom("13800000004");

        tap(room.findViewById(R.id.jubao_image));
        JuBaoActivity report = awaitStarted(JuBaoActivity.class);
        assertNotNull(find(report.getWindow().getDecorView(), "直播间举报"));
        // jubao_laji picks a report reason and opens the submit screen.
        tap(report.findViewById(R.id.jubao_laji));
        JuBaoSubmitActivity submit = awaitStarted(JuBaoSubmitActivity.class);
        ((EditText) submit.findViewById(R.id.jubaod_content)).setText("房间里刷广告");
        tap(submit.findViewById(R.id.jubaod_submit));
        // A successful report leaves exactly one record on the server, shows the success toast and
        // finishes the submit screen.
        until("the report", () -> server.reports().size() == 1 && "举报成功!".equals(latestToast()));
        assertTrue(submit.isFinishing());
        assertEquals("2", server.reports().get(0).f_table);
        // The report is filed against the room's id.
        assertEquals("40001", server.reports().get(0).f_id);

        // The host's avatar opens their profile, with IntentFrom set to 1.
        tap(room.findViewById(R.id.head));
        Intent profile = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10001", profile.getStringExtra("userId"));
        assertEquals(1, profile.getIntExtra("IntentFrom", 0));
        // The profile is launched from the same intent to check that it loads the host's page.
        PlayUserDetailsActivity page = launch(PlayUserDetailsActivity.class, profile);
        until("the host's page", () -> find(page.getWindow().getDecorView(), "小鹿") != null);
    }

    @Test
    public void j45_aMemberMinimizesComesBackFromTheFloatAndClosesIt() {
        ChatLiveRoomActivity room = enterRoom("13800000004");
        // the room keeps its own task, so going to the main screen leaves it alive behind it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_INSTANCE, activityInfo(ChatLiveRoomActivity.class).launchMode);

        // For a member, the close button opens a popup that offers leaving and minimizing.
        tap(room.findViewById(R.id.close_image));
        assertNotNull(find(popup().getContentView(), "退出房间"));
        tap(popup().getContentView().findViewById(R.id.small_tv_lay));
        // Robolectric does not run the room's lifecycle when another activity starts, so pause and
        // stop are driven by hand.
        roomController.pause().stop();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The float window shown on the main screen is named after the minimized room.
        View floatWindow = main.findViewById(R.id.float_window);
        assertEquals("小鹿的夜聊房", text(floatWindow, R.id.room_name_tv));

        tap(floatWindow);
        Intent back = nextStarted();
        assertEquals(ChatLiveRoomActivity.class.getName(), back.getComponent().getClassName());
        long entries = entries();
        // The room is single-instance, so the same activity gets the intent through onNewIntent
        // and is then restarted and resumed.
        roomController.newIntent(back).restart().resume();
        // Coming back announces the entry once more, so entries() grows by exactly one.
        until("the room again", () -> entries() == entries + 1 && "小鹿的夜聊房".equals(text(room.getWindow().getDecorView(), R.id.intro_tv)));
        assertFalse(room.isFinishing());
        assertTrue(server.room(40001).present.contains(10004));

        // Back opens the same leave-or-minimize popup as the close button.
        room.onBackPressed();
        tap(popup().getContentView().findViewById(R.id.small_tv_lay));
        roomController.pause().stop();
        assertEquals("小鹿的夜聊房", text(main.findViewById(R.id.float_window), R.id.room_name_tv));
        // Closing the float finishes the room, removes 10004 from the server's present list and
        // removes the float view.
        tap(main.findViewById(R.id.close_float_window));
        until("left", () -> room.isFinishing() && !server.room(40001).present.contains(10004));
        assertNull(main.findViewById(R.id.float_window));
    }

    @Test
    public void j45_aMemberIsToldWhenTheServerClosesTheRoom() {
        ChatLiveRoomActivity room = enterRoom("13800000004");

        actAs(10001, "mc/chatroom/deleteById", "id", "40001");
        until("the closing popup", () -> find(popup().getContentView(), "聊天室已关闭") != null);
        // After the closing popup the room finishes itself and returns to the main screen.
        until("the room closes itself", room::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j45_theOwnerClosesTheRoom() {
        ChatLiveRoomActivity room = enterRoom("13800000001");

        tap(room.findViewById(R.id.close_image));
        // The owner's close popup offers "关闭直播间" instead of leaving.
        assertNotNull(find(popup().getContentView(), "关闭直播间"));
        tap(popup().getContentView().findViewById(R.id.exit_tv_lay));
        // Closing as owner finishes the room and sets its server status to 0.
        until("the room closed", () -> room.isFinishing() && server.room(40001).status == 0);
    }

    @Test
    public void j46_theMuteListWorksWhenStartedByItsIntent() {
        // The mute is made before sign-in, so the list loads with a row at once.
        actAs(10001, "mc/chatroom/setMute", "chatroom_id", "40001", "user_id", "10004");
        signIn("13800000001");

        // The list activity is launched without the room and takes the room id only from the
        // CHATROOMID extra.
        ForbiddenWordsListActivity list = launch(ForbiddenWordsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForbiddenWordsListActivity.class)
                        .putExtra(ForbiddenWordsListActivity.CHATROOMID, "40001"));
        until("the list", () -> find(list.getWindow().getDecorView(), "路人甲") != null);
        tap(list.findViewById(R.id.jiejin_tv));
        until("the unmute", () -> server.room(40001).mutes.isEmpty() && find(list.getWindow().getDecorView(), "路人甲") == null);
    }

    // ------------------------------------------------------------------------------------ rules
    /**
     * A gift with no receiver (none picked, or all unpicked) is refused with a hint, and so is an
     * empty notice (its dialog stays).
     */
    @Test
    public void aGiftWithoutReceiverAndAnEmptyNoticeAreRefusedHarmlessly() {
        ChatLiveRoomActivity room = enterRoom("13800000001");
        int orders = server.giftOrders().size();

        tap(room.findViewById(R.id.gift_layout));
        // Nothing is picked yet, so the send is refused with a toast.
        tap(latestDialog().findViewById(R.id.send_tv));
        assertEquals("请选中赠送者", latestToast());
        // every receiver picked by hand, then all unpicked with the button: none is left
        RecyclerView users = latestDialog().findViewById(R.id.pit_user_recyclerview);
        // Every attached receiver row is tapped, which selects all of them.
        for (int i = 0; i < users.getChildCount(); i++) tap(users.getChildAt(i).findViewById(R.id.head));
        // With every receiver picked, the select-all button turns into "全不选". Tapping it unpicks
        // all and it reads "全选" again.
        assertEquals("全不选", text(dialogRoot(), R.id.all_select_tv));
        tap(latestDialog().findViewById(R.id.all_select_tv));
        assertEquals("全选", text(dialogRoot(), R.id.all_select_tv));
        tap(latestDialog().findViewById(R.id.send_tv));
        // Several settle() passes give any request that the send might start time to finish before
        // the counts are checked.
        for (int i = 0; i < 5; i++) settle();
        assertEquals(orders, server.giftOrders().size());
        // The owner's 5000 coins are untouched, so no order was attempted.
        assertEquals(5000, server.bBalance(10001));
        latestDialog().dismiss();

        menu(room, "房间公告");
        Dialog edit = latestDialog();
        typeAndConfirm("");
        assertEquals("请输入房间公告", latestToast());
        // An empty notice is refused with a toast, the edit dialog stays open and the stored
        // notice keeps its earlier value.
        assertTrue(edit.isShowing());
        assertEquals("<p>文明聊天，禁止刷屏</p>", server.room(40001).content_html);
    }

    /** The owner and hosts manage; mute offers its opposite; a seated member follows or unfollows. */
    @Test
    public void theMoreMenuFollowsTheRoleTheMuteAndTheFollowState() {
        // The presenter is built with a null view, which shows that getMoreLayoutItems needs no
        // view.
        ChatLiveRoomActivityPresenter p = new ChatLiveRoomActivityPresenterImp(null);
        assertEquals(List.of("分享", "房间昵称", "房间公告", "清空宠爱值", "全员禁言", "禁言列表", "管理员列表"), titles(p.getMoreLayoutItems("admin", 0, 1)));
        assertEquals(List.of("分享", "房间昵称", "房间公告", "清空宠爱值", "取消禁言", "禁言列表", "管理员列表"), titles(p.getMoreLayoutItems("admin", 1, 0)));
        assertEquals(List.of("清空宠爱值", "全员禁言", "禁言列表", "关注一下", "分享"), titles(p.getMoreLayoutItems("mc", 0, 0)));
        // A 1 as the second argument turns "全员禁言" into "取消禁言", and a 1 as the third turns "关注一下"
        // into "已关注". For ("mc", 1, 1) both flip, while the admin lists ignore the third argument.
        assertEquals(List.of("清空宠爱值", "取消禁言", "禁言列表", "已关注", "分享"), titles(p.getMoreLayoutItems("mc", 1, 1)));
        assertEquals(List.of("关注一下", "分享"), titles(p.getMoreLayoutItems("user_up", 1, 0)));
        assertEquals(List.of("已关注", "分享"), titles(p.getMoreLayoutItems("user_up", 0, 1)));
    }

    /**
     * Maps each item to the title (getHint) shown in the menu.
     */
    private static List<String> titles(List<MoreDialogDatas> items) {
        List<String> out = new ArrayList<>();
        for (MoreDialogDatas d : items) out.add(d.getHint());
        return out;
    }

    /** How often this client announced entering the room. */
    private static long entries() {
        // Counts sent messages whose "type" attribute is "banni-remote-sys-msg". Messages without
        // that attribute count as "" and are skipped.
        return EMServerSide.sentMessages().stream()
                .filter(m -> "banni-remote-sys-msg".equals(m.getStringAttribute("type", ""))).count();
    }

    private static ActivityInfo activityInfo(Class<?> type) {
        try {
            // Reads the manifest entry of the activity. A missing entry becomes an AssertionError,
            // so tests need no checked exception.
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
