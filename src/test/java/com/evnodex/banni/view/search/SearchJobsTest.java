/*
 * Tests the search screen opened from the home tab's search button. openSearch waits for the
 * hot-word tags, and type fills the box and sends the keyboard's send action. The results pane
 * counts as shown once the container of hot words and history turns GONE. results switches the
 * pager tab and lets the clock run before reading a list, while history collects the texts of the
 * history rows in the order they are laid out. History lives in ACache under user_search_history,
 * so it lasts across search screens.
 */
package com.evnodex.banni.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search (J47): hot words, history, users and rooms, from the home tab's search button. */
public class SearchJobsTest extends AppTestCase {

    private static SearchActivity openSearch(MainActivity main) {
        waitFor("the home tab", () -> main.findViewById(R.id.search_button) != null);
        main.findViewById(R.id.search_button).performClick();
        SearchActivity search = awaitStarted(SearchActivity.class);
        // Having hot words showing means the screen's first answer has arrived, so later steps act
        // on a loaded screen.
        waitFor("the hot words", () -> ((TagFlowLayout) search.findViewById(R.id.tflHotSearch)).getChildCount() > 0);
        return search;
    }

    private static void type(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.editSearch);
        box.setText(word);
        // A search starts from the editor's send action, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The rows of a result list (0 users, 1 rooms) once results came, after showing that tab. */
    private static RecyclerView results(SearchActivity search, int tab, int listId) {
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Running the clock for 100 ms lets the pager switch pages and the list bind its rows
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return search.findViewById(listId);
    }

    private static List<String> history(SearchActivity search) {
        RecyclerView rows = search.findViewById(R.id.rvHistory);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        // Reads only attached child views, so the list holds rows that are laid out, not adapter
        // items off screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.addAll(visibleTexts(rows.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void j47_findsUsersAndRoomsThatOpenTheProfileOrTheRoom() {
        SearchActivity search = openSearch(startAndSignIn("13800000001"));
        assertTrue(visibleTexts(search.findViewById(R.id.tflHotSearch)).containsAll(List.of("王者荣耀", "小鹿")));

        type(search, "糖糖");

        waitFor("the results", () -> search.findViewById(R.id.llSearchConditionContainer).getVisibility() == View.GONE);
        RecyclerView users = results(search, 0, R.id.search_user_list);
        assertTrue(visibleTexts(users).toString(), visibleTexts(users).contains("糖糖"));
        users.getChildAt(0).performClick();
        PlayUserDetailsActivity profile = awaitStarted(PlayUserDetailsActivity.class);
        // The profile gets the user id as the string "10003" and IntentFrom 1.
        assertEquals("10003", profile.getIntent().getStringExtra("userId"));
        assertEquals(1, profile.getIntent().getIntExtra("IntentFrom", 0));

        RecyclerView rooms = results(search, 1, R.id.search_chatroom_list);
        assertTrue(visibleTexts(rooms).contains("糖糖的开黑车队"));
        rooms.getChildAt(0).performClick();
        // The room is not launched. Only its intent is checked, for ChatLiveRoomActivity and
        // chatroom_id "40002".
        Intent room = nextScreen();
        assertEquals(ChatLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("40002", room.getStringExtra("chatroom_id"));
    }

    @Test
    public void anEmptySearchIsRefusedWithAHint() {
        SearchActivity search = openSearch(startAndSignIn("13800000001"));

        // A box of only spaces is refused. The hint toasts, the search pane stays visible and no
        // history entry is added.
        type(search, "   ");

        assertEquals("请输入搜索内容", latestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearchConditionContainer).getVisibility());
        assertEquals(List.of(), history(search));
    }

    /** Searches a word by typing it, then empties the box (the hot words and history show again). */
    private static void searchAndClear(SearchActivity search, Runnable act) {
        act.run();
        waitFor("the results", () -> search.findViewById(R.id.llSearchConditionContainer).getVisibility() == View.GONE);
        search.findViewById(R.id.ivClear).performClick();
    }

    @Test
    public void historyKeepsEachWordOnceInTheOrderSearchedAndSurvivesUntilCleared() {
        MainActivity main = startAndSignIn("13800000001");
        SearchActivity search = openSearch(main);
        // Searches three times: typing 糖糖, tapping the first hot word (王者荣耀), then tapping the
        // first history row, which is 糖糖 because rows keep first-searched order. Repeating 糖糖
        // neither adds it again nor moves it, so history stays at two words.
        searchAndClear(search, () -> type(search, "糖糖"));
        searchAndClear(search, () -> ((TagFlowLayout) search.findViewById(R.id.tflHotSearch)).getChildAt(0).performClick());
        searchAndClear(search, () -> ((RecyclerView) search.findViewById(R.id.rvHistory)).getChildAt(0).performClick());
        assertEquals(List.of("糖糖", "王者荣耀"), history(search));

        search.finish();
        // A fresh search screen reads history back from the cache and shows the same two words in
        // the same order.
        SearchActivity again = openSearch(main);
        assertEquals(List.of("糖糖", "王者荣耀"), history(again));

        // Cleaning empties both the rows and the cached value, which becomes an empty list rather
        // than being removed.
        again.findViewById(R.id.tvCleanHistory).performClick();
        assertEquals(List.of(), history(again));
        assertEquals(List.of(), ACache.get(RuntimeEnvironment.getApplication()).getAsObject("user_search_history"));
    }
}
