/*
 * Robolectric tests that drive the voice room in two ways: by tapping its views, and by calling
 * backend actions as other users through actAs. Each step then polls with until() until the screen
 * and the server state agree. Each test begins with enterRoom, given the phone number of the
 * signed-in user. Messages from other clients are injected with EMServerSide.deliver, and this
 * client's own messages are read back from EMServerSide.sentMessages. Seat views are indexed from
 * 0 while server.seat numbers start at 1, so seat(room, 0) shows the user held in
 * server.seat(40001, 1).
 */
package com.evnodex.banni.view.activity_chat_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;


import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.dialog.LivePersonalInformationDialog;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServerSide;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The voice room, part 1 (J34–J38): the user enters room 40001 (小鹿的夜聊房, owner 10001, 阿杰 10002 on
 * seat 1, host 夜猫 10005 on seat 2) from the chat tab; other users act through the backend, which
 * pushes the room's ext_message_chatroom_* events over the IM stand-in.
 */
public class LiveRoomJobsTest extends LiveRoomTestCase {

    // ------------------------------------------------------------------------------------ helpers
    private static int resId(ImageView v) {
        // Reads the resource id that Robolectric's drawable shadow recorded for the image
        // currently set. Tests compare mic and seat icons against R.mipmap ids this way instead of
        // inspecting pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Taps a seated user and waits for the profile card. */
    private static Dialog card(ChatLiveRoomActivity room, int index) {
        // the answer of the last action closes the card it finds open, so it must come first
        until("the last answer", LiveRoomTestCase::networkIdle);
        // The dialog is captured before the tap so the wait below needs a newly shown card, not
        // one still open from an earlier step.
        Dialog before = latestDialog();
        tap(seat(room, index).findViewById(R.id.content_view));
        // All three checks are needed: a new dialog object, of the profile-card type, and actually
        // showing.
        until("the profile card", () -> latestDialog() != before && latestDialog() instanceof LivePersonalInformationDialog
                && latestDialog().isShowing());
        return latestDialog();
    }

    /** A chat line another user's client sends to the room (the attributes the room's own sender sets). */
    private static void chatFrom(String userId, String nick, String sign, String text) {
        // The message is addressed to IM_ROOM and setFrom makes it arrive from userId. The
        // exp_level JSON carries the level name that levelOfLine later reads back, "白银" here.
        // avatar_frame is the literal string "null", not a Java null.
        EMMessage m = EMMessage.createTxtSendMessage(text, IM_ROOM);
        m.setChatType(EMMessage.ChatType.ChatRoom);
        m.setFrom(userId);
        m.setAttribute("user_id", userId);
        m.setAttribute("nick_name", nick);
        m.setAttribute("avatar", "");
        m.setAttribute("sign", sign);
        m.setAttribute("exp_level", "{\"name\":\"白银\",\"img\":\"\"}");
        m.setAttribute("avatar_frame", "null");
        EMServerSide.deliver(m);
    }

    /**
     * Opens the input through msg_icon, types the text and taps publish. It does not wait, so
     * callers poll for the resulting chat line themselves.
     */
    private static void say(ChatLiveRoomActivity room, String text) {
        tap(room.findViewById(R.id.msg_icon));
        ((EditText) room.findViewById(R.id.publish_edittext)).setText(text);
        tap(room.findViewById(R.id.publish_textview));
    }

    /**
     * Finds the tappable row that shows the given chat line and returns the level text inside that
     * same row.
     */
    private static String levelOfLine(View root, String line) {
        return text(tappable(root, line), R.id.level_textview);
    }

    /**
     * Checks the server's mute list of room 40001, not the screen, so it answers as soon as the
     * backend has applied the call.
     */
    private boolean muted(int userId) {
        return server.room(40001).mutes.stream().anyMatch(m -> m.user_id == userId);
    }

    /**
     * Reads the host (mcs) list of room 40001 on the server.
     */
    private boolean host(int userId) {
        return server.room(40001).mcs.stream().anyMatch(m -> m.user_id == userId);
    }

    /**
     * Returns the newest message this client sent. With nothing sent, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static EMMessage lastSent() {
        List<EMMessage> sent = EMServerSide.sentMessages();
        return sent.get(sent.size() - 1);
    }

    // ------------------------------------------------------------------------------------ jobs
    @Test
    public void j34_entersTheRoomAndFollowsTheServersRoomEvents() {
        // Phone 13800000002 signs in as 10002, 阿杰, who already holds seat 1, as the entry line and
        // the channel log below confirm.
        ChatLiveRoomActivity room = enterRoom("13800000002");
        View root = room.getWindow().getDecorView();

        List<String> texts = visibleTexts(root);
        // "下麦" appears because the viewer is seated, and "3号麦位" because seat 3 starts empty. The
        // assertion message prints the full list on failure.
        assertTrue(texts.toString(), texts.containsAll(List.of("小鹿的夜聊房", "ID:660001", "已关注", "520", "夜猫", "3号麦位", "下麦")));
        // the IM room is joined (the entry line went out and shows) and the voice channel too
        assertEquals(IM_ROOM, lastSent().getTo());
        assertEquals("阿杰 进入房间", ((EMTextMessageBody) lastSent().getBody()).getMessage());
        assertNotNull(find(root, "阿杰 进入房间"));
        // Only the first log line of the BanniRtcHandler tag is checked, which is the join of
        // voice channel 40001 as user 10002.
        assertTrue(ShadowLog.getLogsForTag("BanniRtcHandler").get(0).msg.startsWith("joined channel 40001 as 10002"));
        // notice, gifts and boxes
        tap(room.findViewById(R.id.notice_layout));
        // The notice popup appears asynchronously, so the test polls for it instead of reading it
        // right after the tap.
        until("the notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(visibleTexts(notice.getContentView()).toString().contains("文明聊天"));
        notice.dismiss();
        tap(room.findViewById(R.id.gift_layout));
        assertTrue(dialogShows("城堡"));
        // Switching to the box tab inside the gift dialog is what reveals "幸运盲盒".
        tap(tappable(dialogRoot(), "宝箱"));
        assertTrue(dialogShows("幸运盲盒"));
        latestDialog().dismiss();

        // the owner renames the room and clears the charm; a big gift floats
        actAs(10001, "mc/chatroom/editById", "id", "40001", "name", "深夜电台");
        // The rename on the line above and this charm clear are both pushed as room events. One
        // wait covers them.
        actAs(10001, "mc/chatroom/clearCValueById", "chatroom_id", "40001");
        until("the new name and charm", () -> "深夜电台".equals(text(root, R.id.intro_tv)) && "0".equals(text(root, R.id.favorite_list_tv)));
        // Gift 2005 goes to 10003. The banner is located by its receiver's name, 糖糖, inside
        // chat_room_pmd.
        actAs(10001, "giftOrder/payOrders", "chatroom_id", "40001", "gift_id", "2005", "amount", "1", "to_user_id", "10003");
        until("the big gift banner", () -> find(room.findViewById(R.id.chat_room_pmd), "糖糖") != null);
        // the owner takes me off the mic, then mutes me
        actAs(10001, "mc/chatroomMike/underMike", "id", "" + server.seat(40001, 1).id, "chatroom_id", "40001", "user_id", "10002");
        // The seat id sent to underMike came from server.seat(40001, 1). The seat view at index 0
        // falls back to its empty label "1号麦位" once the event arrives.
        until("being taken off", () -> dialogShows("您已被下麦") && "1号麦位".equals(seatName(room, 0)));
        assertEquals("上麦", text(root, R.id.upper_wheat_tv));
        actAs(10001, "mc/chatroom/setMute", "chatroom_id", "40001", "user_id", "10002");
        until("the mute notice", () -> dialogShows("您已被禁言"));
        // While muted, tapping msg_icon shows a toast instead of opening the input.
        tap(room.findViewById(R.id.msg_icon));
        assertEquals("聊天室已被禁言", latestToast());
        // the owner closes the room
        actAs(10001, "mc/chatroom/deleteById", "id", "40001");
        // Closing the room is only checked through the popup text. The activity's own reaction is
        // covered in the other test class.
        until("the closing popup", () -> find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "聊天室已关闭") != null);
    }

    @Test
    public void j35_chatsWithLevelsAndOpensTheSendersCard() {
        // 13800000004 is 10004, 路人甲, a member who holds no seat.
        ChatLiveRoomActivity room = enterRoom("13800000004");
        View root = room.getWindow().getDecorView();

        chatFrom("10002", "阿杰", "王者带飞", "晚上好");
        // The line contains a filtered word. The masked "**" form is what shows and also what is
        // sent, so filtering happens before the message leaves.
        say(room, "想一起赌博吗");
        until("both lines", () -> find(root, "阿杰 : 晚上好") != null && find(root, "路人甲 : 想一起**吗") != null);
        assertEquals("白银", levelOfLine(root, "阿杰 : 晚上好"));
        // "平民" is the level of a user who has not yet paid for any gift.
        assertEquals("平民", levelOfLine(root, "路人甲 : 想一起**吗"));
        assertEquals("想一起**吗", ((EMTextMessageBody) lastSent().getBody()).getMessage());
        assertEquals("路人甲", lastSent().getStringAttribute("nick_name", ""));
        // my level rises (a gift from my other device): my next line carries the new level
        server.setBBalance(10004, 100);
        // A purchase made outside the UI raises 10004's level. settle() lets the order and its
        // events finish, so the next line is built with the new level.
        actAs(10004, "giftOrder/payOrders", "chatroom_id", "40001", "gift_id", "2002", "amount", "10", "to_user_id", "10002");
        settle();
        say(room, "升级啦");
        until("the new line", () -> find(root, "路人甲 : 升级啦") != null);
        assertEquals("青铜", levelOfLine(root, "路人甲 : 升级啦"));
        // a member taps a line: the sender's card, whose avatar opens the profile
        tap(tappable(root, "阿杰 : 晚上好"));
        // Tapping another user's chat line opens that sender's card, found here by the nick 阿杰.
        assertTrue(dialogShows("阿杰"));
        tap(latestDialog().findViewById(R.id.u_head_iv));
        Intent next = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The profile is started with the sender's id under the extra "userId".
        assertEquals("10002", next.getStringExtra("userId"));
    }

    @Test
    public void j36_appliesCancelsGoesOnTheMicMutesItAndStepsDown() {
        ChatLiveRoomActivity room = enterRoom("13800000004");
        View root = room.getWindow().getDecorView();
        // live_room_num is the pending-apply count. For a member it shows only while their own
        // apply is waiting.
        View count = room.findViewById(R.id.live_room_num);

        tap(room.findViewById(R.id.upper_wheat_tv));
        // Both the server record and the visible count are awaited, because the count is updated
        // from the apply's answer.
        until("the apply", () -> server.mikeApplies(40001).size() == 1 && count.isShown());
        assertEquals("1", text(root, R.id.live_room_num));
        assertFalse(room.findViewById(R.id.upper_wheat_tv).isShown());
        // cancel from the queue
        tap(count);
        until("the queue", () -> dialogShows("等待上麦...") && dialogShows("路人甲"));
        // The cancel button is inside the member's queue dialog ("等待上麦...") that the count opened.
        tap(latestDialog().findViewById(R.id.cancle_upper_wheat_tv));
        until("the cancel", () -> server.mikeApplies(40001).isEmpty() && "操作成功".equals(latestToast()));
        assertTrue(room.findViewById(R.id.upper_wheat_tv).isShown());
        // apply again: the host rejects
        tap(room.findViewById(R.id.upper_wheat_tv));
        until("the apply", () -> server.mikeApplies(40001).size() == 1);
        // The reject names the apply by the id the server gave it, read back from mikeApplies.
        actAs(10001, "mc/chatroomMikeApply/reject", "id", "" + server.mikeApplies(40001).get(0).id, "chatroom_id", "40001");
        until("the refusal", () -> dialogShows("您上麦已被拒绝") && room.findViewById(R.id.upper_wheat_tv).isShown());
        // apply again: the host approves and the seats update
        tap(room.findViewById(R.id.upper_wheat_tv));
        until("the apply", () -> server.mikeApplies(40001).size() == 1);
        actAs(10001, "mc/chatroomMikeApply/approve", "id", "" + server.mikeApplies(40001).get(0).id, "chatroom_id", "40001");
        // Approval puts the user on the first free seat: view index 2, that is server seat 3. The
        // button then reads "下麦".
        until("my seat", () -> "路人甲".equals(seatName(room, 2)) && "下麦".equals(text(root, R.id.upper_wheat_tv)));
        ImageView mic = room.findViewById(R.id.close_maikefeng);
        assertEquals(R.mipmap.live_room_bottom_maiopen, resId(mic));
        // mute my own mic
        tap(room.findViewById(R.id.maikefeng_layout));
        // Closing one's own mic sets is_close on server seat 3 and swaps the icon from the open
        // mipmap to the closed one.
        until("my mic closed", () -> server.seat(40001, 3).is_close == 1 && resId(mic) == R.mipmap.live_room_bottom_mai);
        // step down: no "taken off" notice for my own step
        tap(room.findViewById(R.id.upper_wheat_tv));
        // Stepping down clears server seat 3's user_id to 0, and the seat view goes back to its
        // empty label.
        until("stepped down", () -> "已下麦".equals(latestToast()) && "3号麦位".equals(seatName(room, 2)));
        assertEquals(0, server.seat(40001, 3).user_id);
        assertEquals("上麦", text(root, R.id.upper_wheat_tv));
        assertFalse(dialogShows("您已被下麦"));
    }

    @Test
    public void j37_theOwnerApprovesAndRejectsTheMicQueue() {
        // 13800000001 is the owner, 10001, whose count shows every pending apply in the room.
        ChatLiveRoomActivity room = enterRoom("13800000001");
        View root = room.getWindow().getDecorView();
        View count = room.findViewById(R.id.live_room_num);

        actAs(10004, "chatroomMikeApply/apply", "chatroom_id", "40001");
        actAs(10003, "chatroomMikeApply/apply", "chatroom_id", "40001");
        until("the count", () -> count.isShown() && "2".equals(text(root, R.id.live_room_num)));
        tap(count);
        until("the queue", () -> dialogShows("排麦") && dialogShows("路人甲") && dialogShows("糖糖"));
        Dialog queue = latestDialog();
        // Approve and refuse buttons repeat on every row, so rowButton takes the one in the row of
        // the given name.
        tap(rowButton(queue, "路人甲", R.id.upper_wheat_tv));
        // An approved row leaves the queue dialog, and the user takes view index 2, i.e. server
        // seat 3 (checked on the next line).
        until("the approval", () -> "路人甲".equals(seatName(room, 2)) && find(queue.getWindow().getDecorView(), "路人甲") == null);
        assertEquals(10004, server.seat(40001, 3).user_id);
        assertEquals("1", text(root, R.id.live_room_num));
        tap(rowButton(queue, "糖糖", R.id.refuse_tv));
        until("the refusal", () -> server.mikeApplies(40001).isEmpty() && find(queue.getWindow().getDecorView(), "糖糖") == null);
        assertEquals("0", text(root, R.id.live_room_num));
        // After the refusal mikeApplies(40001) lists nothing, yet the last record in server state
        // remains, with audit_status 2.
        assertEquals(2, server.state().mike_applies.get(server.state().mike_applies.size() - 1).audit_status);
    }

    /**
     * Starts at the view that shows the name and climbs parent by parent until one contains the
     * wanted id. That parent is the row, so the button found belongs to this user. If the name is
     * not shown, find yields null and the loop throws.
     */
    private static View rowButton(Dialog queue, String name, int id) {
        View v = find(queue.getWindow().getDecorView(), name);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void j38_theOwnerActsOnSeatedUsersAndLocksASeat() {
        ChatLiveRoomActivity room = enterRoom("13800000001");

        // As owner, the card of seat view 0 (阿杰) offers every management action listed below.
        Dialog card = card(room, 0);
        assertTrue(visibleTexts(card.getWindow().getDecorView()).containsAll(
                List.of("阿杰", "闭麦", "设为主持", "抱下麦", "取关", "发消息", "送礼物", "禁言")));
        tap(card.findViewById(R.id.close_mike));
        // Each action closes the card, which is why every later step opens a fresh one with
        // card().
        until("the mic closed", () -> server.seat(40001, 1).is_close == 1 && !card.isShowing()
                && seat(room, 0).findViewById(R.id.bimai_icon).isShown());
        // The same close_mike button toggles, so a second tap reopens the mic (is_close back to
        // 0).
        tap(card(room, 0).findViewById(R.id.close_mike));
        until("the mic open", () -> server.seat(40001, 1).is_close == 0);
        // jinyan toggles as well: the first tap adds 10002 to the mute list and the next one
        // removes it.
        tap(card(room, 0).findViewById(R.id.jinyan));
        until("the mute", () -> muted(10002));
        tap(card(room, 0).findViewById(R.id.jinyan));
        until("the unmute", () -> !muted(10002));
        // The owner follows 10002 at the start, so this button unfollows.
        tap(card(room, 0).findViewById(R.id.guanzhuTv_mc_admin));
        until("the unfollow", () -> !server.isFollowing(10001, 10002));
        tap(card(room, 0).findViewById(R.id.faxiaoxiTv));
        Intent chat = nextStarted();
        assertEquals(ChatTextRoomActivity.class.getName(), chat.getComponent().getClassName());
        // This screen reads the id from the extra "userID", spelled differently from the profile's
        // "userId".
        assertEquals("10002", chat.getStringExtra("userID"));
        tap(card(room, 0).findViewById(R.id.sendGiftTv));
        assertTrue(dialogShows("赠送"));
        latestDialog().dismiss();
        // host_tv toggles. It first makes 10002 a host, after which the card shows "主持", and the
        // next tap cancels it.
        tap(card(room, 0).findViewById(R.id.host_tv));
        until("the new host", () -> host(10002));
        Dialog host = card(room, 0);
        assertNotNull(find(host.getWindow().getDecorView(), "主持"));
        tap(host.findViewById(R.id.host_tv));
        until("host cancelled", () -> !host(10002) && "1号麦位".equals(seatName(room, 0)));
        // Seat view 1 holds the host 夜猫. dowm_upp_tv takes them off and empties server seat 2.
        tap(card(room, 1).findViewById(R.id.dowm_upp_tv));
        until("taken off", () -> server.seat(40001, 2).user_id == 0 && "2号麦位".equals(seatName(room, 1)));
        // lock and unlock an empty seat
        tap(seat(room, 2).findViewById(R.id.content_view));
        until("locked", () -> server.seat(40001, 3).lock_status == 1
                && resId(seat(room, 2).findViewById(R.id.pit_show_view)) == R.mipmap.lock_pit);
        tap(seat(room, 2).findViewById(R.id.content_view));
        until("unlocked", () -> server.seat(40001, 3).lock_status == 0
                && resId(seat(room, 2).findViewById(R.id.pit_show_view)) == R.mipmap.room_pit_maike);
    }

    // ------------------------------------------------------------------------------------ rules
    /** The host (mc) gets the host's card and mutes from the chat; once no longer host, a member's. */
    @Test
    public void seatAndChatActionsFollowTheViewersRole() {
        // 13800000005 is 10005, 夜猫, who is a host in this room.
        ChatLiveRoomActivity room = enterRoom("13800000005");
        View root = room.getWindow().getDecorView();

        List<String> hostCard = visibleTexts(card(room, 0).getWindow().getDecorView());
        assertTrue(hostCard.toString(), hostCard.containsAll(List.of("闭麦", "抱下麦", "禁言")));
        // A host's card manages the seat but cannot appoint hosts.
        assertFalse(hostCard.contains("设为主持"));
        latestDialog().dismiss();
        chatFrom("10004", "路人甲", "一起开黑", "你好呀");
        until("the line", () -> find(root, "路人甲 : 你好呀") != null);
        tap(tappable(root, "路人甲 : 你好呀"));
        // The sender's card shows their sign, taken from the "sign" attribute of the chat line.
        assertTrue(dialogShows("一起开黑"));
        tap(latestDialog().findViewById(R.id.forbidden_tv));
        // Muting from the card closes it once the server has applied the mute.
        until("the mute", () -> muted(10004) && !latestDialog().isShowing());
        // the owner can't be muted: the refusal closes the waiting dialog
        chatFrom("10001", "小鹿", "欢迎来我的房间聊天", "大家好");
        until("the owner's line", () -> find(root, "小鹿 : 大家好") != null);
        tap(tappable(root, "小鹿 : 大家好"));
        tap(latestDialog().findViewById(R.id.forbidden_tv));
        // The owner's line offers mute too, but the server refuses it. The test only waits for the
        // dialog to close and then confirms no mute was stored.
        until("the refusal", () -> !latestDialog().isShowing());
        assertFalse(muted(10001));

        actAs(10001, "mc/chatroom/cancelMc", "chatroom_id", "40001", "user_id", "10005");
        // the card reads my role from the room data the mic-info event refetches
        until("no longer host", () -> !room.findViewById(R.id.live_room_num).isShown());
        List<String> memberCard = visibleTexts(card(room, 0).getWindow().getDecorView());
        assertTrue(memberCard.toString(), memberCard.containsAll(List.of("关注", "私信", "送礼物")));
        assertFalse(memberCard.contains("闭麦") || memberCard.contains("抱下麦") || memberCard.contains("禁言"));
        latestDialog().dismiss();
        // The same chat line now opens a member's view of the sender, without mute.
        tap(tappable(root, "路人甲 : 你好呀"));
        assertTrue(dialogShows("路人甲") && !dialogShows("禁言"));
        tap(seat(room, 2).findViewById(R.id.content_view));
        until("any answer to the tap", () -> true);
        // A member's tap on an empty seat leaves it unlocked on the server.
        assertEquals(0, server.seat(40001, 3).lock_status);
    }

    /** A mic-info event rebuilds the seats from the server and carries my own host and mic state. */
    @Test
    public void aMicInfoEventRebuildsTheSeatsAndMyState() {
        // 10002 starts seated with an open mic and no host rights, which the two assertions below
        // confirm.
        ChatLiveRoomActivity room = enterRoom("13800000002");
        View root = room.getWindow().getDecorView();
        ImageView mic = room.findViewById(R.id.close_maikefeng);
        assertFalse(room.findViewById(R.id.live_room_num).isShown());
        assertEquals(R.mipmap.live_room_bottom_maiopen, resId(mic));

        actAs(10003, "chatroomMikeApply/apply", "chatroom_id", "40001");
        actAs(10001, "mc/chatroomMikeApply/approve", "id", "" + server.mikeApplies(40001).get(0).id, "chatroom_id", "40001");
        // The apply and approval are both made by other users, so only the pushed mic-info event
        // can bring 糖糖 onto seat view 2.
        until("the new seat", () -> "糖糖".equals(seatName(room, 2)));
        actAs(10001, "mc/chatroomMike/setCloseMike", "id", "" + server.seat(40001, 1).id, "chatroom_id", "40001", "user_id", "10002");
        // Closing 10002's mic is done by the owner, yet the viewer's own bottom mic icon follows
        // it.
        until("my mic closed", () -> resId(mic) == R.mipmap.live_room_bottom_mai);
        actAs(10001, "mc/chatroomMike/setMc", "id", "" + server.seat(40001, 1).id, "chatroom_id", "40001");
        // Once 10002 is made host, the same event makes the queue count visible.
        until("the queue count of a host", () -> room.findViewById(R.id.live_room_num).isShown());
        tap(room.findViewById(R.id.live_room_num));
        until("the host's queue", () -> dialogShows("排麦"));
        // Seat 3 is now taken, so its empty label no longer appears anywhere in the room.
        assertNull(find(root, "3号麦位"));
    }

    /** An empty line is refused with a hint; a second apply answers 902 and leaves the one apply. */
    @Test
    public void anEmptyLineAndASecondApplyAreRefusedHarmlessly() {
        // The apply is created before entering, so the room opens with a count of 1 and a pending
        // apply already on the server.
        actAs(10004, "chatroomMikeApply/apply", "chatroom_id", "40001");
        ChatLiveRoomActivity room = enterRoom("13800000004");
        View root = room.getWindow().getDecorView();
        // The number of sent messages before typing, used to prove that the blank line sent
        // nothing.
        int sent = EMServerSide.sentMessages().size();

        // Whitespace alone counts as empty: the hint toast appears and no message is sent.
        say(room, "   ");
        assertEquals("请输入评论内容...", latestToast());
        assertEquals(sent, EMServerSide.sentMessages().size());

        assertEquals("1", text(root, R.id.live_room_num));
        tap(room.findViewById(R.id.upper_wheat_tv));
        // The dialog taken right after the tap is the waiting spinner. Its closing marks the
        // answer to the second apply.
        Dialog spinner = latestDialog();
        until("the answer", () -> !spinner.isShowing());
        // The refused apply leaves exactly the one earlier apply and the count unchanged.
        assertEquals(1, server.mikeApplies(40001).size());
        assertEquals("1", text(root, R.id.live_room_num));
    }
}
