/*
 * Checks the My tab, user profiles, profile editing, the follow lists and the level page for
 * signed-in users, using the helpers of MineTestCase and AppTestCase. Tests tap views by id or
 * text and answer dialogs taken from latestDialog. They wait with awaitAnswers for server replies
 * before reading the screen or the server's users, follows and blacklist. Where a test needs other
 * server data, it changes it before the screen opens, inside synchronized blocks on
 * server.state(), so the first request already sees it. Voice recording is driven by recordVoice,
 * which writes the recorder's file and registers its duration with ShadowMediaPlayer before
 * releasing the button.
 */
package com.evnodex.banni.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.index.JuBaoActivity;
import com.evnodex.banni.view.mine.dressupmall.StoreAcitivty;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansActivity;
import com.evnodex.banni.view.mine.mylevel.MyLevelActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.view.mine.playuserdetails.edituserinfo.EditUserInfoActivity;
import com.evnodex.banni.view.mine.playuserdetails.edituserinfo.EditUserNameActivity;
import com.evnodex.banni.widget.dialog.BuyOrderDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** My page, profiles, editing my profile, follows and my level (J55–J59). */
@Config(qualifiers = "w360dp-h1400dp")
public class MineJobsTest extends MineTestCase {

    @Test
    public void j55_myPageShowsMeAndOpensItsRows() {
        View my = openMyTab("13800000001");

        assertEquals("小鹿", text(my, R.id.nick_name));
        // The displayed id 886001 differs from the server id 10001 that the intents below carry.
        assertEquals("ID:886001", text(my, R.id.mine_user_id));
        assertEquals("1", text(my, R.id.follow_num));
        assertEquals("2", text(my, R.id.fans_num));
        List<String> rows = visibleTexts(my.findViewById(R.id.refreshLayout));
        assertTrue(rows.toString(), rows.containsAll(List.of("入驻直播", "我的钱包", "我的等级", "装扮商城", "成为大神",
                "我的订单", "联系客服", "关于伴你", "设置")));
        // The skill row is absent because this user is not a player; compare the rows of
        // 13800000002 in the next test.
        assertFalse(rows.contains("添加技能"));

        tap(my.findViewById(R.id.mine_level_zbsc));
        assertEquals(StoreAcitivty.class.getName(), nextStarted().getComponent().getClassName());
        tap(my.findViewById(R.id.mine_info_lay));
        Intent mine = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("10001", mine.getStringExtra("userId"));
        // Opening the own page passes IntentFrom 0, while gift and message rows pass 1.
        assertEquals(0, mine.getIntExtra("IntentFrom", -1));
    }

    /** The rows follow the server's IS_SHOW_* codes and whether I am a player. */
    @Test
    public void myPageRowsFollowTheConfigAndMyRole() {
        // Setting two IS_SHOW_* codes to 0 before sign-in hides the dress shop and live rows. The
        // change is made under the lock so no answer reads the list mid-change.
        synchronized (server.state()) {
            for (State.Conf c : server.state().config) {
                if (c.code.equals("IS_SHOW_DRESS_SHOP") || c.code.equals("IS_SHOW_START_LIVE")) {
                    c.value = "0";
                }
            }
        }
        // Signing in as a player adds the skill and order rows, and the 成为大神 row disappears.
        View my = openMyTab("13800000002");

        List<String> rows = visibleTexts(my.findViewById(R.id.refreshLayout));
        assertTrue(rows.toString(), rows.containsAll(List.of("阿杰", "添加技能", "我的接单", "我的订单")));
        assertFalse(rows.toString(), rows.contains("装扮商城") || rows.contains("入驻直播") || rows.contains("成为大神"));
    }

    /** Taps on a profile whose data has not come yet do nothing, and the profile shows once it comes. */
    @Test
    public void tapsBeforeTheProfileArrivesAreIgnored() {
        View my = openMyTab("13800000001");
        PlayUserDetailsActivity page;
        synchronized (server.state()) {   // the stand-in answers inside this lock: the profile is held back
            tap(my.findViewById(R.id.mine_info_lay));
            page = awaitStarted(PlayUserDetailsActivity.class);
            // These three taps land while the profile is still missing; they must neither crash
            // nor close the page.
            tap(page.findViewById(R.id.llFansContainer));
            tap(page.findViewById(R.id.ivMenu));
            tap(page.findViewById(R.id.rlAudio));
        }
        // Leaving the lock lets the held answers through, and awaitAnswers waits until they are
        // handled.
        awaitAnswers();
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("小鹿"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void j56_anotherUsersProfile_followChatOrderShareReportBlacklist() {
        View my = openMyTab("13800000001");
        tap(my.findViewById(R.id.follow_num_lay));
        FollowersAndFansActivity follows = awaitStarted(FollowersAndFansActivity.class);
        awaitAnswers();
        clickText(follows.findViewById(R.id.rvFollowsAndFans), "阿杰");
        PlayUserDetailsActivity page = awaitStarted(PlayUserDetailsActivity.class);
        awaitAnswers();
        View root = page.getWindow().getDecorView();
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("阿杰", "886002", "1996-03-02", "178cm/66kg", "上海",
                "王者荣耀带飞，声音好听", "王者荣耀", "10币/局", "和平精英", "私聊", "已关注")));
        // Another user's page offers no edit button.
        assertFalse(texts.contains("编辑资料"));

        tap(page.findViewById(R.id.stvFollow));
        // Unfollowing asks for confirmation, while the next tap follows again without asking.
        clickText(latestDialog(), "是");
        awaitAnswers();
        assertFalse(server.isFollowing(10001, 10002));
        assertEquals("关注", text(root, R.id.stvFollow));
        tap(page.findViewById(R.id.stvFollow));
        awaitAnswers();
        assertTrue(server.isFollowing(10001, 10002));
        assertEquals("已关注", text(root, R.id.stvFollow));

        // findViewById returns the first match, so this is the first skill row's order button.
        tap(page.findViewById(R.id.rvGodSkills).findViewById(R.id.btnOrder));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyOrderDialog);
        tap(page.findViewById(R.id.stvChat));
        assertEquals(ChatTextRoomActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(page.findViewById(R.id.ivMenu));
        clickText(latestDialog(), "微信好友");
        assertEquals("请先安装最新版微信~", latestToast());
        tap(page.findViewById(R.id.ivMenu));
        clickText(latestDialog(), "举报");
        Intent report = nextStarted();
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the reported user's id in the extra named id.
        assertEquals("10002", report.getStringExtra("id"));
        tap(page.findViewById(R.id.ivMenu));
        clickText(latestDialog(), "拉黑");
        // Blacklisting needs two dialog answers: the menu choice, then a confirmation.
        clickText(latestDialog(), "确定");
        awaitAnswers();
        assertTrue(server.isBlacklisted(10001, 10002));
        assertEquals("已拉黑", latestToast());
        assertEquals("你已拉黑对方", text(root, R.id.stvBlacklistTips));
    }

    @Test
    public void j56_changesMyCoverPhoto() {
        PlayUserDetailsActivity page = openMyProfile("13800000001");
        View root = page.getWindow().getDecorView();
        // The own profile shows the edit button and hides chat.
        assertEquals(View.VISIBLE, root.findViewById(R.id.stvEdit).getVisibility());
        assertFalse(visibleTexts(root).contains("私聊"));

        tap(page.findViewById(R.id.ivUserImg));
        clickText(latestDialog(), "从相册选择");
        File picked = pickPicture(page, "cover.png");
        // The upload and the profile save finish asynchronously, so the test waits for bg_img to
        // end with the file name and then for remaining answers before reading the toast.
        waitFor("the cover to be saved", () -> server.user(10001).bg_img.endsWith("/cover.png"));
        awaitAnswers();

        // Equal byte counts show that the whole picked file reached the server.
        assertEquals(picked.length(), server.uploadedFile("cover.png").length);
        assertEquals("修改成功", latestToast());
    }

    @Test
    public void j57_editsMyProfile() throws IOException {
        PlayUserDetailsActivity page = openMyProfile("13800000001");
        tap(page.findViewById(R.id.stvEdit));
        EditUserInfoActivity edit = awaitStarted(EditUserInfoActivity.class);
        awaitAnswers();
        View form = edit.getWindow().getDecorView();
        assertEquals("小鹿", text(form, R.id.tv_user_name));
        assertEquals("1998-05-20", text(form, R.id.tv_age));

        tap(edit.findViewById(R.id.iv_header));
        clickText(latestDialog(), "从相册选择");
        pickPicture(edit, "face.png");
        waitFor("the avatar upload", () -> server.uploadedFile("face.png") != null);
        awaitAnswers();

        tap(edit.findViewById(R.id.rl_user_name));
        EditUserNameActivity name = awaitStarted(EditUserNameActivity.class);
        ((EditText) name.findViewById(R.id.et_edit_user_name)).setText("小鹿鹿");
        tap(name.findViewById(R.id.tv_edit_user_name_save));
        // Saving closes the name screen, and the new name shows on the form at once, before the
        // final save.
        assertTrue(name.isFinishing());
        assertEquals("小鹿鹿", text(form, R.id.tv_user_name));

        tap(edit.findViewById(R.id.rl_sex));
        clickText(latestDialog(), "男");
        tap(edit.findViewById(R.id.rl_age));
        List<NumberPicker> date = pickers(latestDialog());
        // The date pickers hold the year, month and day values themselves, giving 2001-02-03.
        spin(date.get(0), 2001);
        spin(date.get(1), 2);
        spin(date.get(2), 3);
        clickText(latestDialog(), "完成");
        tap(edit.findViewById(R.id.rl_height_or_weight));
        List<NumberPicker> body = pickers(latestDialog());
        // The body pickers count up from a base. Value 25 on the first means 170 cm (145 + 25),
        // and value 25 on the second means 55 kg (30 + 25).
        spin(body.get(0), 170 - 145);
        spin(body.get(1), 55 - 30);
        clickText(latestDialog(), "确定");
        // The city list loads in the background, so the row is tapped again until a dialog with
        // three pickers is showing.
        waitFor("the cities to be read", () -> {
            tap(edit.findViewById(R.id.rl_live_address));
            return ShadowDialog.getLatestDialog().isShowing() && pickers(latestDialog()).size() == 3;
        });
        List<NumberPicker> city = pickers(latestDialog());
        // The first picker is set to index 3 and the third to index 2, with the middle one left as
        // it is; this gives the address checked below.
        spin(city.get(0), 3);
        spin(city.get(2), 2);
        clickText(latestDialog(), "确定");
        ((EditText) edit.findViewById(R.id.et_personal_profile)).setText("周末一起开黑");
        // A 2500 ms recording is shown on the form as 3''.
        recordVoice(edit, 2500);
        waitFor("the voice upload", () -> text(form, R.id.tv_duration).equals("3''")
                && edit.findViewById(R.id.rl_play).getVisibility() == View.VISIBLE);
        awaitAnswers();

        tap(edit.findViewById(R.id.stv_finish));
        awaitAnswers();

        State.User me = server.user(10001);
        assertEquals("小鹿鹿", me.nick_name);
        assertTrue(me.avatar, me.avatar.endsWith("/face.png"));
        // The male choice is stored as gender 1.
        assertEquals(1, me.gender);
        assertEquals("2001-02-03", me.birthday);
        assertEquals(170, me.height);
        assertEquals(55, me.weight);
        // trim allows for spaces around the stored address.
        assertEquals("浙江省 杭州市 西湖区", me.city.trim());
        assertEquals("周末一起开黑", me.sign);
        assertTrue(me.audio, me.audio != null && me.audio.endsWith(".amr"));
        assertTrue(edit.isFinishing());
        List<String> shown = visibleTexts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("小鹿鹿", "2001-02-03", "170cm/55kg", "浙江省 杭州市 西湖区",
                "周末一起开黑")));
    }

    /** A nickname can't be emptied: the name screen refuses to save it. */
    @Test
    public void anEmptyNicknameIsRefused() {
        PlayUserDetailsActivity page = openMyProfile("13800000001");
        tap(page.findViewById(R.id.stvEdit));
        EditUserInfoActivity edit = awaitStarted(EditUserInfoActivity.class);
        awaitAnswers();
        tap(edit.findViewById(R.id.rl_user_name));
        EditUserNameActivity name = awaitStarted(EditUserNameActivity.class);
        // The clear button empties the field; saving is then refused with a toast and the screen
        // stays open.
        tap(name.findViewById(R.id.iv_edit_user_name_clear));
        tap(name.findViewById(R.id.tv_edit_user_name_save));

        assertEquals("请输入昵称！", latestToast());
        assertFalse(name.isFinishing());
        // The form keeps the old name because nothing was saved.
        assertEquals("小鹿", text(edit.getWindow().getDecorView(), R.id.tv_user_name));
    }

    /**
     * The birthday: picked between 1 Feb 1950 and today (no birthday in the future), shown in full on
     * the profile, a bare year not shown on the form.
     */
    @Test
    public void birthdayRules() {
        synchronized (server.state()) {
            // A bare year is stored before the profile opens.
            server.user(10001).birthday = "1990";
        }
        PlayUserDetailsActivity page = openMyProfile("13800000001");
        // The profile shows the stored value as it is, even a bare year.
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("1990"));
        tap(page.findViewById(R.id.stvEdit));
        EditUserInfoActivity edit = awaitStarted(EditUserInfoActivity.class);
        awaitAnswers();
        // The form leaves the age row empty when the stored birthday is only a year.
        assertEquals("", text(edit.getWindow().getDecorView(), R.id.tv_age));

        tap(edit.findViewById(R.id.rl_age));
        NumberPicker year = pickers(latestDialog()).get(0);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year picker runs from 1950 to the current year, so no future year can be picked.
        assertEquals(1950, year.getMinValue());
        assertEquals(thisYear, year.getMaxValue());
        spin(year, 1950);
        // With 1950 picked, the month picker starts at 2, so no date before February 1950 is
        // possible.
        assertEquals(2, pickers(latestDialog()).get(1).getMinValue());
        clickText(latestDialog(), "完成");
        assertTrue(text(edit.getWindow().getDecorView(), R.id.tv_age).startsWith("1950-"));
    }

    @Test
    public void j58_followsBackAFanAndUnfollowsFromTheFollowList() {
        View my = openMyTab("13800000001");
        tap(my.findViewById(R.id.fans_num_lay));
        FollowersAndFansActivity fans = awaitStarted(FollowersAndFansActivity.class);
        awaitAnswers();
        View list = fans.findViewById(R.id.rvFollowsAndFans);
        assertEquals("粉丝", text(fans.getWindow().getDecorView(), R.id.tvTitle));
        List<String> rows = visibleTexts(list);
        // A fan who is not followed back shows the follow-back label (路人甲), and one already
        // followed shows the mutual label (阿杰).
        assertTrue(rows.toString(), rows.containsAll(List.of("路人甲", "＋关注", "阿杰", "互相关注")));

        clickText(list, "＋关注");
        awaitAnswers();
        assertTrue(server.isFollowing(10001, 10004));
        // Once the fan is followed, the follow-back label leaves the list.
        assertFalse(visibleTexts(list).contains("＋关注"));

        fans.finish();
        tap(my.findViewById(R.id.follow_num_lay));
        FollowersAndFansActivity following = awaitStarted(FollowersAndFansActivity.class);
        awaitAnswers();
        list = following.findViewById(R.id.rvFollowsAndFans);
        assertTrue(visibleTexts(list).containsAll(List.of("路人甲", "阿杰")));
        // getChildAt(1) is the second laid-out row, which the checks after it expect to be 阿杰's;
        // its stvOrder button acts as unfollow in this list.
        tap(((androidx.recyclerview.widget.RecyclerView) list).getChildAt(1).findViewById(R.id.stvOrder));
        clickText(latestDialog(), "是");
        awaitAnswers();
        assertFalse(server.isFollowing(10001, 10002));
        // A confirmed unfollow removes the row from the follow list.
        assertFalse(visibleTexts(list).contains("阿杰"));
    }

    @Test
    public void j59_myLevelAndItsPrivileges() {
        View my = openMyTab("13800000001");
        tap(my.findViewById(R.id.mine_level_lay));
        MyLevelActivity level = awaitStarted(MyLevelActivity.class);
        awaitAnswers();
        View root = level.getWindow().getDecorView();

        assertEquals("小鹿", text(root, R.id.nick_name));
        // The level page shows level 4, next level 5, 2600 experience still needed, and a total
        // behind a slash.
        assertEquals("4", text(root, R.id.user_current_level));
        assertEquals("5", text(root, R.id.user_next_level));
        assertEquals("2600", text(root, R.id.user_need_exp));
        assertEquals("/10000", text(root, R.id.all_exp));
        List<String> privileges = visibleTexts(root.findViewById(R.id.level_items));
        assertTrue(privileges.toString(), privileges.containsAll(List.of("平民勋章", "VIP1解锁", "黄金勋章", "进场特效")));
    }

    /** From the app's start, the signed-in user opens the own profile from the My tab. */
    private PlayUserDetailsActivity openMyProfile(String phone) {
        // Goes through the My tab rather than launching the page directly, so the page gets the
        // intent the app itself builds.
        tap(openMyTab(phone).findViewById(R.id.mine_info_lay));
        PlayUserDetailsActivity page = awaitStarted(PlayUserDetailsActivity.class);
        awaitAnswers();
        return page;
    }

    /** The user holds the record button and lets go; the microphone's file has that length. */
    private static void recordVoice(EditUserInfoActivity edit, int millis) throws IOException {
        View button = edit.findViewById(R.id.iv_record_audio);
        // The long press starts recording, and with it the activity sets its voicePath.
        button.performLongClick();
        // voicePath is private, so it is read by reflection; null means recording never started.
        String path = ReflectionHelpers.getField(edit, "voicePath");
        assertNotNull(path);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The test writes an AMR header into the file itself, so the activity finds an
            // existing, non-empty file.
            out.write("#!AMR\n".getBytes());
        }
        // ShadowMediaPlayer reports a duration only for data sources registered this way; millis
        // becomes the length the activity reads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
        long now = SystemClock.uptimeMillis();
        // The release is an ACTION_UP at (1,1), with equal down and event times.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Running the main looper lets the work posted on release finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
