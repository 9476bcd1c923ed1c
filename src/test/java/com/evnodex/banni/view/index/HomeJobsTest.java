/*
 * Exercises the home tab end to end: the game tabs and their player lists, hiding or reporting a
 * player from a card's long-press panel, the follows tab with paging, and banner or notice jumps.
 * Tests start from a signed-in home screen, which waits until the game tabs exist. They then find
 * player cards by visible text on the pager pages and observe both the UI and the fake backend's
 * records. Network completion is awaited through answered, which combines networkIdle with settle.
 * Started activities are read from the queue with nextScreen or started.
 */
package com.evnodex.banni.view.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayDetailsActivity;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerPhotoAdapter;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.entity.page.FollowUsersDatas;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xj.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The home tab (J18–J22): games as tabs, hiding and reporting a player, follows, banner jumps. */
public class HomeJobsTest extends AppTestCase {

    /** The main screen on the home tab, once the home data has built the game tabs. */
    private MainActivity home(String phone) {
        // The tab count rises above zero only after the home data answer has built one tab per
        // game.
        MainActivity main = startAndSignIn(phone);
        TabLayout games = main.findViewById(R.id.frg_homepage_tablayout);
        waitFor("the game tabs", () -> games.getTabCount() > 0);
        return main;
    }

    /** The page the home game pager shows at a position. */
    private static View page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.frg_homepage_viewpager);
        // The adapter's item at the position supplies the page's view. It is null until that
        // page's fragment has created its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void selectGame(MainActivity main, int position) {
        TabLayout games = main.findViewById(R.id.frg_homepage_tablayout);
        games.getTabAt(position).view.performClick();
    }

    /** The card of the list on a page that shows a text. */
    private static View card(View page, String text) {
        // The list and its card helpers rely on the inde_recycler id.
        RecyclerView list = page.findViewById(R.id.inde_recycler);
        // Settles first so rows bound by a just-arrived answer are attached before they are
        // scanned.
        settle();
        // Only attached children are scanned, so a card scrolled out of view counts as missing and
        // null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles come from each tab's custom view, because the home tabs render their labels
            // there rather than in the tab's text.
            out.addAll(visibleTexts(tabs.getTabAt(i).getCustomView()));
        }
        return out;
    }

    @Test
    public void j18_homeShowsNoticeGamesAsTabsAndEachGamesPlayers() {
        MainActivity main = home("13800000001");

        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        // The notice line is built from a live room's name in the home data.
        assertTrue(texts.toString(), texts.contains("欢迎来到伴你，小鹿的夜聊房正在开播"));
        TabLayout games = main.findViewById(R.id.frg_homepage_tablayout);
        // The 优选 tab comes first, followed by one tab per game in the order the backend lists
        // them.
        assertEquals(List.of("优选", "王者荣耀", "和平精英", "英雄联盟", "绝地求生"), tabTitles(games));
        assertNotNull(card(page(main, 0), "阿杰"));
        assertNotNull(card(page(main, 0), "糖糖"));

        // Selecting a tab triggers a new request for that game's players. The page then shows only
        // players of that game.
        selectGame(main, 3);
        waitFor("the players of 英雄联盟", () -> card(page(main, 3), "糖糖") != null);
        assertEquals(null, card(page(main, 3), "阿杰"));

        // swiping the pager to another game selects its tab and asks for its players
        ((ViewPager) main.findViewById(R.id.frg_homepage_viewpager)).setCurrentItem(2);
        // setCurrentItem on the pager must do the same as a tab click: select the tab and load
        // that game's players.
        waitFor("the players of 和平精英", () -> card(page(main, 2), "阿杰") != null);
        assertEquals(null, card(page(main, 2), "糖糖"));
    }

    /** Long-presses the card of a player on the 王者荣耀 page, which opens its panel. */
    private static View longPressOnFirstGame(MainActivity main, String name) {
        // Index 1 is the first real game after 优选.
        selectGame(main, 1);
        waitFor("the players of 王者荣耀", () -> card(page(main, 1), name) != null);
        // performLongClick returns true only if a long-click listener consumed the press.
        assertTrue(card(page(main, 1), name).performLongClick());
        settle();
        // The card is looked up again after settle, because the long-press may rebind rows and
        // leave the earlier reference stale.
        View panel = card(page(main, 1), name).findViewById(R.id.home_page_nolike);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return card(page(main, 1), name);
    }

    @Test
    public void j19_notInterestedHidesThePlayerFromTheList() {
        MainActivity main = home("13800000001");
        View card = longPressOnFirstGame(main, "糖糖");

        // The not-interested button in the panel.
        card.findViewById(R.id.home_page_nolike_nolike).performClick();

        // The panel closes at once, before the server's answer.
        assertEquals(View.GONE, card.findViewById(R.id.home_page_nolike).getVisibility());
        waitFor("the server's answer", () -> "操作成功，将减少此类推荐".equals(latestToast()));
        // The backend now holds user 10001 blacklisting user 10003.
        assertTrue(server.isBlacklisted(10001, 10003));
        // Switching to another game and back forces a fresh player request. The hidden player's
        // absence then comes from the server, not from a local removal.
        selectGame(main, 2);
        answered();
        selectGame(main, 1);
        answered();
        assertNotNull(card(page(main, 1), "阿杰"));
        assertEquals(null, card(page(main, 1), "糖糖"));
    }



    @Test
    public void j20_reportsAPlayerWithAReasonTextAndAPhoto() throws Exception {
        MainActivity main = home("13800000001");
        // The report button in the panel opens the reason screen.
        longPressOnFirstGame(main, "糖糖").findViewById(R.id.home_page_nolike_ts).performClick();
        JuBaoActivity reasons = awaitStarted(JuBaoActivity.class);
        assertTrue(visibleTexts(reasons.getWindow().getDecorView()).contains("用户举报"));

        reasons.findViewById(R.id.jubao_seqing).performClick();
        JuBaoSubmitActivity form = awaitStarted(JuBaoSubmitActivity.class);
        ((EditText) form.findViewById(R.id.jubaod_content)).setText("发广告");
        settle();
        File photo = pickPhotos(form, 1).get(0);
        // The counter reads 1/4 once the single photo is uploaded, where 4 is the maximum the form
        // accepts.
        waitFor("the photo's upload", () -> "1/4".equals(((TextView) form.findViewById(R.id.jubaod_imgs_num)).getText().toString()));

        form.findViewById(R.id.jubaod_submit).performClick();
        // The form must stay open after submit and close only once the report's answer has come.
        assertFalse(form.isFinishing());   // the form waits for the report's answer

        waitFor("the report", () -> server.reports().size() == 1);
        State.Report report = server.reports().get(0);
        // The report targets table "0" with id 20002, the player behind the long-pressed card.
        assertEquals("0", report.f_table);
        assertEquals("20002", report.f_id);
        assertEquals("1", report.reason);
        assertEquals("发广告", report.desc);
        // The stored image path ends with the uploaded file's name, so the upload's URL is what
        // was submitted.
        assertTrue(report.imgs, report.imgs.endsWith("/" + photo.getName()));
        // Four bytes, the same four that pickPhotos wrote into each temporary file.
        assertEquals(4, server.uploadedFile(photo.getName()).length);
        waitFor("the toast", () -> "举报成功!".equals(latestToast()));
        assertTrue(form.isFinishing());
    }

    /**
     * Opens the picture picker from the form's add button and hands the form the picker's answer
     * with new photo files, as the picker would.
     */
    private static List<File> pickPhotos(JuBaoSubmitActivity form, int count) throws Exception {
        form.findViewById(R.id.rl_select).performClick();
        // The add button opens a chooser dialog, and its picture_tv entry starts the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.picture_tv).performClick();
        Intent picker = nextScreen();
        // The picker is never run. Its class name is checked, and then its result is faked.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        List<File> files = new ArrayList<>();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("report", ".png");
            // Four bytes of content are enough, because only the upload of the bytes is checked,
            // not image decoding.
            Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            // Both paths point at the same file, so the form finds it whichever path it reads on
            // this platform level.
            media.setAndroidQToPath(photo.getPath());
            files.add(photo);
            picked.add(media);
        }
        // Delivers RESULT_OK with the picker's own result encoding to the form's onActivityResult,
        // as the real picker would.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return files;
    }

    @Test
    public void moreThanFourPhotosAreRefusedAndNoneIsUploaded() throws Exception {
        // Starts the reason screen directly with the extras the panel passes, without going
        // through the home tab.
        Intent fromThePanel = new Intent(RuntimeEnvironment.getApplication(), JuBaoActivity.class)
                .putExtra(JuBaoActivity.ID, "20002").putExtra(JuBaoActivity.TABID, "0");
        launch(JuBaoActivity.class, fromThePanel).findViewById(R.id.jubao_laji).performClick();
        JuBaoSubmitActivity form = awaitStarted(JuBaoSubmitActivity.class);

        List<File> photos = pickPhotos(form, 5);

        // Five photos exceed the limit of four. The whole pick is refused with a toast, not
        // trimmed.
        assertEquals("最多上传4张图片！", latestToast());
        settle();
        // Null from uploadedFile means no upload of the file reached the fake server.
        assertEquals(null, server.uploadedFile(photos.get(0).getName()));
        // The photo list stays empty, so none of the five was kept.
        assertEquals(List.of(), ((ContactCustomerPhotoAdapter) ((RecyclerView) form.findViewById(R.id.jubaod_imgs)).getAdapter()).getData());
    }

    /** The intent of the next activity the app started of a class (others started meanwhile are dropped). */
    private static Intent started(Class<?> type) {
        // Activities of other classes found in the queue are consumed and lost to later calls.
        Intent i;
        while ((i = nextScreen()) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Reached when the queue is exhausted, meaning nextScreen returned null.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The main screen on the follows tab, once its lists came. */
    private MainActivity follows(String phone) {
        // the players' voice intros can be played (the follows list prepares one player per row)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The media-info provider must be set before the screen loads, because rows prepare their
        // players as soon as they bind. It reports 1000 ms of audio with no preparation delay.
        MainActivity main = home(phone);
        ((TabLayout) main.findViewById(R.id.frg_home_tablayout)).getTabAt(1).view.performClick();
        // The follows list is created lazily by the tab's page, so both the view and its adapter
        // are polled.
        waitFor("my follows", () -> main.findViewById(R.id.follow_user_list) != null
                && ((RecyclerView) main.findViewById(R.id.follow_user_list)).getAdapter() != null);
        // The settle gives the first page's rows their layout before callers read children.
        settle();
        return main;
    }

    /** Another user's profile, as the page shows it. */
    private static void assertOtherUsersProfile(Intent intent, String userId, String name) {
        assertEquals(userId, intent.getStringExtra("userId"));
        PlayUserDetailsActivity profile = launch(PlayUserDetailsActivity.class, intent);
        waitFor("the profile", () -> visibleTexts(profile.getWindow().getDecorView()).contains(name));
        // For someone else's profile the follow button shows and the edit entry stays hidden.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.flFollowContainer).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.flEditContainer).getVisibility());
    }

    @Test
    public void j21_followsTabOpensAFollowedUsersProfileAndAFollowedPlayersPage() {
        MainActivity main = follows("13800000001");
        RecyclerView users = main.findViewById(R.id.follow_user_list);
        assertTrue(visibleTexts(users).contains("阿杰"));

        // The first row is the followed user, whose profile must open with user id 10002.
        users.getChildAt(0).performClick();
        assertOtherUsersProfile(started(PlayUserDetailsActivity.class), "10002", "阿杰");

        ((RecyclerView) main.findViewById(R.id.follow_players_list)).getChildAt(0).performClick();
        Intent player = started(GameAccompanyPlayDetailsActivity.class);
        assertEquals("20001", player.getStringExtra("player_id"));
    }

    @Test
    public void followingNobodyShowsSuggestedPlayersThatOpenTheirProfile() {
        MainActivity main = follows("13800000003");
        // With no follows, a heading shows and a suggested list is filled in instead.
        assertEquals(View.VISIBLE, main.findViewById(R.id.attention_no_title).getVisibility());
        RecyclerView suggested = main.findViewById(R.id.follow_nouser_list);
        assertTrue(visibleTexts(suggested).contains("阿杰"));

        suggested.getChildAt(0).performClick();

        assertOtherUsersProfile(started(PlayUserDetailsActivity.class), "10002", "阿杰");
    }

    @Test
    public void j22_bannersAndNoticesOpenTheAdOrTheRoomAndChatOpensTheChatTab() {
        MainActivity main = home("13800000001");
        ViewPager banner = ((MZBannerView<?>) main.findViewById(R.id.frg_homepage_banner)).getViewPager();
        List<String> opened = new ArrayList<>();
        // Clicking every banner child in turn records each activity that opened. Contains is used
        // because the pager may hold more children than distinct banners.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).findViewById(R.id.banner_image).performClick();
            Intent next = nextScreen();
            // Each entry reads: short class name, then the sorted extra keys, then the value of id
            // or chatroom_id. The TreeSet keeps the key order stable for the comparison.
            opened.add(next.getComponent().getShortClassName() + " " + new TreeSet<>(next.getExtras().keySet()) + " "
                    + next.getExtras().get(next.getExtras().containsKey("id") ? "id" : "chatroom_id"));
        }
        // One banner opens an ad with id 2401, and another opens a live room with chatroom id
        // 40001.
        assertTrue(opened.toString(), opened.contains(".view.index.AdvertisingActivity [id] 2401"));
        assertTrue(opened.toString(), opened.contains(".view.activity_chat_room.ChatLiveRoomActivity [chatroom_id] 40001"));

        MarqueeView notices = main.findViewById(R.id.frg_homepage_scrolltv);
        // The notice view's child 1 is an entry linked to room 40002.
        notices.getChildAt(1).performClick();
        assertEquals("40002", started(ChatLiveRoomActivity.class).getStringExtra("chatroom_id"));

        main.findViewById(R.id.frg_homepage_liaotian).performClick();
        settle();
        // The chat shortcut switches the main pager to page 1, the chat tab, instead of starting a
        // screen.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void loadingMoreFollowsAddsTheNextPageUntilTheLastOneAndRefreshStartsAgain() throws Exception {
        synchronized (server.state()) {
            // Eleven added follows plus the one seeded follow of user 10001 give twelve, with a
            // page size of 10.
            for (int i = 1; i <= 11; i++) {
                State.User u = addUser(10100 + i, "关注" + i);
                State.Follow f = new State.Follow();
                f.user_id = 10001;
                f.f_id = u.id;
                server.state().follows.add(f);
            }
        }
        MainActivity main = follows("13800000001");
        RecyclerView users = main.findViewById(R.id.follow_user_list);
        SmoothRefreshLayout more = main.findViewById(R.id.attention_smoothRefreshLayout);
        // The first page holds 10 of the 12.
        assertEquals(10, users.getAdapter().getItemCount());

        loadMore(more);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData()) {
            names.add(((FollowUsersDatas.DataBean) row).getF_obj().getNick_name());
        }
        // Newest follows come first: the eleven added ones in reverse order, then the seeded
        // follow as entry twelve.
        assertEquals(List.of("关注11", "关注10", "关注9", "关注8", "关注7", "关注6", "关注5", "关注4", "关注3", "关注2",
                "关注1", "阿杰"), names);

        // A further load finds nothing after entry 12, so the count stays 12.
        loadMore(more);
        assertEquals(12, users.getAdapter().getItemCount());

        // pulling down starts again from the first page
        pull(more).onRefreshing();
        answered();
        assertEquals(10, users.getAdapter().getItemCount());
    }

    /** Pulls the follows up for more (the listener the screen registered) and waits for the answer. */
    private static void loadMore(SmoothRefreshLayout layout) throws Exception {
        // Calls the load-more listener the screen registered on the layout, then waits for all
        // answers to be shown.
        pull(layout).onLoadingMore();
        answered();
    }

    /** Waits until the server answered every request sent so far and the app has shown it. */
    private static void answered() {
        // networkIdle alone does not ensure the answer has been bound to views, so settle follows.
        waitFor("the server's answers", AppTestCase::networkIdle);
        settle();
    }
}
