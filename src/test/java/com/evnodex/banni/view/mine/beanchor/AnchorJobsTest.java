/*
 * Tests the 入驻直播 row of the My page, which opens a different screen depending on the signed-in
 * user. For one user it opens the anchor screen: the guild contact and QR code load, the contact
 * is copied to the clipboard, and a long press saves the code to external storage once the storage
 * permission is granted by hand. For a room owner it opens the room setup screen. A name dialog
 * there renames the room on the server when the room opens, and it refuses an empty name or one
 * with a sensitive word.
 */
package com.evnodex.banni.view.mine.beanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.WebPagesJobsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** J69 and J70: 我的 → 入驻直播 (开启直播厅 for a room admin, 成为主播 for everyone else). */
public class AnchorJobsTest extends AppTestCase {

    /** 我的 → 入驻直播 → 开启直播厅 (the user owns a room). */
    private static OpenChatRoomActivity openChatRoomScreen() {
        // The same row opens BeAnchorActivity for the user in j69, so this user must be one who
        // owns a room.
        MainActivity main = WebPagesJobsTest.myPage("13800000001");
        main.findViewById(R.id.open_chatroom_lay).performClick();
        return awaitStarted(OpenChatRoomActivity.class);
    }

    /** Taps 直播厅 名称, types the name and taps 确定; returns the dialog. */
    private static Dialog nameTheRoom(OpenChatRoomActivity screen, String name) {
        screen.findViewById(R.id.chat_room_name_tv).performClick();
        // The dialog opened by the tap is taken as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(visibleTexts(root).contains("直播厅名称"));
        findEditText(root).setText(name);
        // The 确定 text may not carry the listener itself. The loop below climbs through its parents
        // until one does, then taps that ancestor.
        View ok = findText(root, "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        // Idling lets the dialog's handling of the tap run, including any dismiss or toast, before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Searches depth-first in child order and returns the first EditText it meets, or null if
     * there is none. The name dialog is expected to hold one; a null result would make setText
     * throw.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText f = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void j69_becomesAnAnchorThroughTheGuildsQrCodeSavedToTheGallery() {
        MainActivity main = WebPagesJobsTest.myPage("13800000004");
        main.findViewById(R.id.open_chatroom_lay).performClick();
        BeAnchorActivity anchor = awaitStarted(BeAnchorActivity.class);
        // The contact comes from the server, so the test polls the text view until it shows the
        // expected value.
        waitFor("the guild's contact", () -> "微信：banni-guild".equals(text(anchor.getWindow().getDecorView(), R.id.tvNumAnchor)));
        ImageView code = anchor.findViewById(R.id.imageviewQRcode);
        waitFor("the QR code", () -> code.getDrawable() != null);

        anchor.findViewById(R.id.stvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) anchor.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the shown contact text into the clip's first item.
        assertEquals("微信：banni-guild", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        code.performLongClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A long press opens a list AlertDialog whose first item is the save action, and item 0 is
        // clicked.
        assertEquals("保存图片", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        // the system asks for storage; the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(anchor).getLastRequestedPermission();
        assertTrue(List.of(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The results array must have one entry per requested permission, each set to
        // PERMISSION_GRANTED.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        anchor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        waitFor("the saved picture", () -> "图片保存成功。".equals(latestToast()));
        // listFiles returns null if the directory was never created, which would make the length
        // check throw. Exactly one file is expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "banni").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg") && saved[0].length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The gallery is told about the picture through a media-scanner broadcast whose data is
        // the saved file's URI.
        assertTrue(broadcasts.stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && Uri.fromFile(saved[0]).equals(i.getData())));
    }

    @Test
    public void j70_opensMyOwnRoomUnderANewName() {
        OpenChatRoomActivity screen = openChatRoomScreen();
        Dialog dialog = nameTheRoom(screen, "小鹿的新房间");
        // A valid name closes the dialog and replaces the label text.
        assertFalse(dialog.isShowing());
        assertEquals("小鹿的新房间", text(screen.getWindow().getDecorView(), R.id.chat_room_name_tv));

        screen.findViewById(R.id.open_online_tv).performClick();

        ChatLiveRoomActivity room = awaitStarted(ChatLiveRoomActivity.class);
        // The room id is passed to the room screen as the string "40001". On the server that room
        // now has the new name, status 1 and type 0.
        assertEquals("40001", room.getIntent().getStringExtra("chatroom_id"));
        // The setup screen finishes after starting the room, so back does not return to it.
        assertTrue(screen.isFinishing());
        assertEquals("小鹿的新房间", server.room(40001).name);
        assertEquals(1, server.room(40001).status);
        assertEquals(0, server.room(40001).type);
        waitFor("the room's name", () -> visibleTexts(room.getWindow().getDecorView()).contains("小鹿的新房间"));
    }

    @Test
    public void aRoomNameLeftEmptyOrWithASensitiveWordIsAskedForAgain() {
        OpenChatRoomActivity screen = openChatRoomScreen();
        Dialog dialog = nameTheRoom(screen, "");

        // An empty name keeps the dialog open and the label on its placeholder, and the server
        // keeps the room's old name.
        assertEquals("请输入直播厅名称", latestToast());
        assertTrue(dialog.isShowing());
        assertEquals("名称(可选)", text(screen.getWindow().getDecorView(), R.id.chat_room_name_tv));
        assertEquals("小鹿的夜聊房", server.room(40001).name);

        // The old dialog is closed before the next try. nameTheRoom taps the label again, which
        // shows a new dialog, and that one becomes the latest.
        dialog.dismiss();
        dialog = nameTheRoom(screen, "赌博房");
        assertEquals("内容包含敏感词汇...", latestToast());
        assertTrue(dialog.isShowing());
        // The room still opens after the rejected name, and the server still holds the earlier
        // name.
        screen.findViewById(R.id.open_online_tv).performClick();
        awaitStarted(ChatLiveRoomActivity.class);
        assertEquals("小鹿的夜聊房", server.room(40001).name);
    }
}
