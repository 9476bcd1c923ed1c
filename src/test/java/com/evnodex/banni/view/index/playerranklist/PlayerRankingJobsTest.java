/*
 * Checks the home tab's player ranking screen, which has a contribution tab and a charm tab, each
 * with a pager of day, week and total pages. The rankings helper reaches the screen through
 * sign-in and the home button. Tests seed paid game orders through orderToday under the server
 * state's lock. period then selects a page and finds its fragment by the tag FragmentPagerAdapter
 * assigns, before assertions read the top names and values. The same lookup works after recreate,
 * which is how restored pages are checked to keep their own period.
 */
package com.evnodex.banni.view.index.playerranklist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.tools.adapter.valueRanking.HomeFavRankingAdapter;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Player rankings (J23): contribution and charm, day, week and total, from the home tab. */
public class PlayerRankingJobsTest extends AppTestCase {

    /** From the launcher and the login to the ranking screen, through the home tab's 排行榜. */
    private HomePlayerRankingListActivity rankings() {
        MainActivity main = startAndSignIn("13800000001");
        // The button is polled because the home tab's view is inflated asynchronously after
        // sign-in.
        waitFor("the home tab", () -> main.findViewById(R.id.frg_homepage_phb) != null);
        main.findViewById(R.id.frg_homepage_phb).performClick();
        return awaitStarted(HomePlayerRankingListActivity.class);
    }

    /**
     * The period page (0 day, 1 week, 2 total) of the shown ranking, once its first answer came: the
     * page its pager placed, which on a re-created screen is the one Android restored.
     */
    private static View period(HomePlayerRankingListActivity screen, int pagerId, int type) {
        ViewPager periods = screen.findViewById(pagerId);
        // Selecting the position makes the pager create that page if it does not exist yet.
        periods.setCurrentItem(type);
        View page = null;
        for (Fragment ranking : screen.getSupportFragmentManager().getFragments()) {
            // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
            // item id, which is the position here. The lookup therefore finds exactly the page the
            // pager placed, including one restored after re-creation.
            Fragment placed = ranking.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + type);
            // The previous match is kept when a fragment has no such child, so the last ranking
            // fragment holding the tag wins.
            page = placed != null ? placed.getView() : page;
        }
        View shown = page;
        waitFor("the ranking of period " + type, () -> shown.findViewById(R.id.ranking_list) != null
                && ((RecyclerView) shown.findViewById(R.id.ranking_list)).getAdapter() != null);
        // The list existing does not mean its answer arrived, so all outstanding answers are
        // awaited as well.
        awaitAnswers();
        return shown;
    }

    /** A game order of today, paid by one user to another. */
    private void orderToday(int from, int to, int total) {
        State.GameOrder o = new State.GameOrder();
        // The id is the existing order count plus 119000. It stays unique as long as orders are
        // only appended.
        o.id = 119000 + server.state().game_orders.size();
        o.from_user_id = from;
        o.to_user_id = to;
        o.total = total;
        // The paid orders in these tests all use status 5, which the rankings count.
        o.service_status = 5;
        // The current time in the server's text format puts the order inside the day, week and
        // total windows alike.
        o.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        server.state().game_orders.add(o);
    }

    @Test
    public void j23_contributionAndCharmRankingsOfAllTimeOpenTheUsersProfile() {
        HomePlayerRankingListActivity screen = rankings();

        View total = period(screen, R.id.frg_contr_viewpager, 2);
        // The seeded data's all-time contribution leader has 20.
        assertEquals("路人甲", text(total, R.id.first_name));
        assertEquals("20", text(total, R.id.first_value));

        ((TabLayout) screen.findViewById(R.id.rankinglist_tablayout)).getTabAt(1).view.performClick();
        View charm = period(screen, R.id.frg_favour_viewpager, 2);
        assertEquals("阿杰", text(charm, R.id.first_name));
        assertEquals("20", text(charm, R.id.first_value));

        charm.findViewById(R.id.first_min_box).performClick();
        PlayUserDetailsActivity profile = awaitStarted(PlayUserDetailsActivity.class);
        // The top entry's box opens the profile of user 10002.
        assertEquals("10002", profile.getIntent().getStringExtra("userId"));
    }

    @Test
    public void eachPeriodCountsOnlyTheOrdersOfItsOwnTime() {
        synchronized (server.state()) {
            // A 50 order today from 10005 to 10003 beats the seeded leader's 20 in every period.
            orderToday(10005, 10003, 50);
        }
        HomePlayerRankingListActivity screen = rankings();

        View day = period(screen, R.id.frg_contr_viewpager, 0);
        View week = period(screen, R.id.frg_contr_viewpager, 1);
        View total = period(screen, R.id.frg_contr_viewpager, 2);

        assertEquals("夜猫", text(day, R.id.first_name));
        // Today has only that one order, so the second place shows the placeholder text.
        assertEquals("虚位以待", text(day, R.id.second_name));
        assertEquals("夜猫", text(week, R.id.first_name));
        assertEquals("夜猫", text(total, R.id.first_name));
        assertEquals("50", text(total, R.id.first_value));
        // In the total, the seeded leader with 20 falls to second behind 50.
        assertEquals("路人甲", text(total, R.id.second_name));
    }

    /** A screen that Android re-creates (a rotation) keeps each restored page on its own period. */
    @Test
    public void aRecreatedScreenKeepsEachPagesPeriod() {
        synchronized (server.state()) {
            orderToday(10005, 10003, 50);
        }
        HomePlayerRankingListActivity screen = rankings();
        // Creates the day page before re-creation so it is among the fragments Android restores.
        period(screen, R.id.frg_contr_viewpager, 0);
        screen.recreate();
        screen = recreated(screen);

        // The restored day page must still show today's ranking and not another period's data.
        View day = period(screen, R.id.frg_contr_viewpager, 0);
        assertEquals("夜猫", text(day, R.id.first_name));
        assertEquals("虚位以待", text(day, R.id.second_name));
        ((TabLayout) screen.findViewById(R.id.rankinglist_tablayout)).getTabAt(1).view.performClick();
        View charmDay = period(screen, R.id.frg_favour_viewpager, 0);
        // On the charm side the same order ranks its receiver, 10003, first.
        assertEquals("糖糖", text(charmDay, R.id.first_name));
        assertEquals("虚位以待", text(charmDay, R.id.second_name));
    }

    @Test
    public void loadingMoreAddsTheNextPageUntilTheLastOne() throws Exception {
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                State.User u = addUser(10100 + i, "玩家" + i);
                // Each new user receives an order today from 10004 of 100 minus i, that is 99 down
                // to 88. On the charm day board, the first of them ranks highest.
                orderToday(10004, u.id, 100 - i);
            }
        }
        HomePlayerRankingListActivity screen = rankings();
        ((TabLayout) screen.findViewById(R.id.rankinglist_tablayout)).getTabAt(1).view.performClick();
        View day = period(screen, R.id.frg_favour_viewpager, 0);
        RecyclerView rows = day.findViewById(R.id.ranking_list);
        assertEquals("玩家1", text(day, R.id.first_name));
        // The first page leaves 7 rows in the list below the top entries.
        assertEquals(7, rows.getAdapter().getItemCount());

        SmartRefreshLayout more = day.findViewById(R.id.smartRefreshLayout);
        loadMore(more);
        // The second page brings the list to 9 rows. The last one holds the smallest order of 88.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals("玩家12", ((HomeFavRankingAdapter) rows.getAdapter()).getData().get(8).getNick_name());

        loadMore(more);
        // Nothing follows the last page, so a further load leaves 9 rows.
        assertEquals(9, rows.getAdapter().getItemCount());
    }
}
