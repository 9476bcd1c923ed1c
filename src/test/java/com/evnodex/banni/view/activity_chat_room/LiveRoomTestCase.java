package com.evnodex.banni.view.activity_chat_room;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the voice-room job tests share: entering room 40001 from the app's start as a seeded user,
 * finding and tapping what the user sees (other users' clients call the backend through AppTestCase.actAs).
 */
abstract class LiveRoomTestCase extends AppTestCase {

    static final String IM_ROOM = "110000000040001";

    /** The main screen the user signed in to, and the room's lifecycle (set by enterRoom). */
    MainActivity main;
    ActivityController<ChatLiveRoomActivity> roomController;

    /** Waits for the condition and for the app's answers: no request of the app is in flight. */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            settle();
            return condition.getAsBoolean() && networkIdle();
        });
    }

    /** The nearest ancestor of the shown text that reacts to a tap. */
    static View tappable(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogRoot() {
        return latestDialog().getWindow().getDecorView();
    }

    static boolean dialogShows(String text) {
        return latestDialog() != null && latestDialog().isShowing() && find(dialogRoot(), text) != null;
    }

    /** Signs in from the app's start, opens the chat tab and taps room 40001 (until it has loaded). */
    ChatLiveRoomActivity enterRoom(String phone) {
        main = startAndSignIn(phone);
        View tabs = ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0);
        tap(((ViewGroup) tabs).getChildAt(1));
        until("the room list", () -> find(main.getWindow().getDecorView(), "小鹿的夜聊房") != null);
        tap(tappable(main.getWindow().getDecorView(), "小鹿的夜聊房"));
        Intent[] started = new Intent[1];
        until("the room to start", () -> (started[0] = nextStarted()) != null
                && ChatLiveRoomActivity.class.getName().equals(started[0].getComponent().getClassName()));
        roomController = Robolectric.buildActivity(ChatLiveRoomActivity.class, started[0]).setup();
        ChatLiveRoomActivity room = roomController.get();
        until("the room", () -> room.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                && find(room.findViewById(R.id.pit_rv), "阿杰") != null);
        return room;
    }

    static View seat(ChatLiveRoomActivity room, int index) {
        RecyclerView.ViewHolder h = ((RecyclerView) room.findViewById(R.id.pit_rv)).findViewHolderForAdapterPosition(index);
        return h == null ? null : h.itemView;
    }

    static String seatName(ChatLiveRoomActivity room, int index) {
        View s = seat(room, index);
        return s == null ? "" : text(s, R.id.nickname_textview);
    }
}
