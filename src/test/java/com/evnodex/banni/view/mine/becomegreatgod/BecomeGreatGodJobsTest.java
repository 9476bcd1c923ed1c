/*
 * Drives the player application from the My page through the list of games to the form. On the
 * form it fills the option sheets, the profile text, a recorded voice, photos and a video, then
 * submits and checks what the server received. openForm sets the games field, which the full test
 * later reads to see the list show the application as under review. MediaRecorder is shadowed so
 * that recording leaves a real file for the app to upload. Two shorter tests check the order of
 * refusals: zone, level, photos (at least two), voice, then label.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.mine.becomegreatgod.activity.PersonalProfileActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.PlayerImagePictureActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.VideoDisplayActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.WebPagesJobsTest;
import com.evnodex.banni.widget.dialog.BottomSelectDialog;
import com.evnodex.banni.widget.dialog.RecordSpeechDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** J67: 我的 → 成为大神 → a game → 资料填写 → 提交, as a user who is not a player yet. */
@Config(shadows = BecomeGreatGodJobsTest.WritingRecorder.class)
public class BecomeGreatGodJobsTest extends AppTestCase {

    /** MediaRecorder as the device runs it: recording writes the output file. */
    @Implements(MediaRecorder.class)
    public static class WritingRecorder extends ShadowMediaRecorder {
        /**
         * The real recorder writes audio while recording, and the plain shadow writes nothing.
         * This start writes eight bytes to the path the app gave as its output, so the app has a
         * file to upload. j67 checks that the uploaded audio is exactly 8 bytes long.
         */
        @Implementation
        @Override
        protected void start() {
            super.start();
            try {
                Files.write(new File(getOutputPath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2});
            } catch (IOException e) {
                // start() cannot declare IOException, so a failed write is rethrown unchecked and
                // fails the test.
                throw new IllegalStateException(e);
            }
        }
    }



    /** The list of games the apply row opened. */
    private BecomeGreatGodActivity games;

    /** 我的 → 成为大神 → the game's cell → the form. */
    private BecomeGreatGodInfoActivity openForm(String phone, String game) {
        MainActivity main = WebPagesJobsTest.myPage(phone);
        // The apply row must be visible, which holds for a user who is not yet a player.
        assertEquals(View.VISIBLE, main.findViewById(R.id.apply_play_lay).getVisibility());
        main.findViewById(R.id.apply_play_lay).performClick();
        // Idling lets the tap start its screens. Every started intent is then drained with
        // nextScreen until it returns null. Comparing them as a set ignores their order and any
        // repeats.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        Intent i;
        while ((i = nextScreen()) != null) started.add(i.getComponent().getShortClassName());
        // the row opens the web page of J68 and, over it, the list of games
        assertEquals(Set.of(".view.mine.mywallet.activity_my.UserInformationActivity",
                ".view.mine.becomegreatgod.BecomeGreatGodActivity"), new HashSet<>(started));
        // The list is launched by hand from a fresh intent and kept in games, so later reloads can
        // be watched on this instance.
        games = launch(BecomeGreatGodActivity.class, new Intent(main, BecomeGreatGodActivity.class));
        View cell = waitForCell(games, game);
        // A GONE verify badge shows that this game has no application under review yet.
        assertEquals(View.GONE, cell.findViewById(R.id.rl_verify).getVisibility());
        cell.findViewById(R.id.content_layout).performClick();
        BecomeGreatGodInfoActivity form = awaitStarted(BecomeGreatGodInfoActivity.class);
        // The form shows the name of the game whose cell was tapped.
        assertEquals(game, text(form, R.id.tv_name));
        return form;
    }

    private static View waitForCell(Activity games, String game) {
        // The one-element array lets the lambda keep the view it found, since a lambda cannot
        // assign a local. The wait polls until the list has loaded the game's text.
        View[] cell = new View[1];
        waitFor("the game " + game, () -> (cell[0] = findText(games.findViewById(R.id.rv_classification), game)) != null);
        // The text view is climbed until an ancestor contains content_layout, which is the whole
        // cell. Its verify badge and tap target are read from there.
        View v = cell[0];
        while (v.findViewById(R.id.content_layout) == null) v = (View) v.getParent();
        return v;
    }

    /** Taps a selector row of the form and picks the option with that name. */
    static void choose(BecomeGreatGodInfoActivity form, int row, String option) {
        form.findViewById(row).performClick();
        // The cast assumes the row opened a BottomSelectDialog as the latest dialog; any other
        // dialog type throws ClassCastException.
        BottomSelectDialog dialog = (BottomSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // The options load asynchronously, so the test polls until the wanted name appears in the
        // sheet's list.
        waitFor("the options", () -> findText(list, option) != null);
        View item = findText(list, option);
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** A real small file in the app's cache dir, as the picker hands it over. */
    public static LocalMedia picked(String name, String mimeType) throws IOException {
        // Writes five bytes into the cache directory. The upload checks in j67 and addPhotos
        // expect length 5 because of this.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4, 5});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setAndroidQToPath(f.getPath());
        m.setMimeType(mimeType);
        return m;
    }

    /**
     * Waits for the app to start a screen of the given class and builds it from its intent as it
     * crosses to the system and back (extras parceled), so a list it was handed is its own copy.
     */
    static <T extends Activity> T awaitScreen(Class<T> type) {
        // The intent is written to a Parcel, rewound to position 0 before it is read back, and the
        // parcel is recycled. This gives the new screen extras that do not share objects with the
        // screen that started it.
        Intent found = awaitStartedIntent(type);
        Parcel parcel = Parcel.obtain();
        found.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Parceled extras may hold app or library classes, such as LocalMedia, so they are read
        // with the screen class's loader.
        copy.setExtrasClassLoader(type.getClassLoader());
        return launch(type, copy);
    }

    /** The picker ignores a second opening within 0.8 s (a double tap); a user takes longer. */
    public static void pauseBeforeThePicker() {
        try {
            // 850 ms is 50 ms past the picker's 0.8 s double-tap window, so a second opening in
            // the same test is not ignored.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }

    /** The picker the app opened answers with the given files. */
    public static void pickerReturns(Activity screen, LocalMedia... media) {
        Intent picker = nextScreen();
        assertNotNull("the picker did not open", picker);
        // The next started intent must be the picker activity itself. receiveResult then hands
        // RESULT_OK and the media list to the screen that started it.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** 语音介绍: hold the mic, let go, wait for the upload, confirm. */
    static void recordVoiceIntro(BecomeGreatGodInfoActivity form, int millis) {
        // Every media source now reports a duration of millis. The form's duration label comes
        // from this value: the tests expect 4200 to show as 5'' and 1500 as 2''.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        form.findViewById(R.id.rl_introduction_speech).performClick();
        RecordSpeechDialog dialog = (RecordSpeechDialog) ShadowDialog.getLatestDialog();
        View mic = dialog.findViewById(R.id.iv_record_speak);
        long t = SystemClock.uptimeMillis();
        // The press goes down at t and is released at t plus millis at the same point, with the
        // long click in between. This mirrors holding the mic for millis milliseconds.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mic.performLongClick();
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        // After the release, the button's label switches to re-record.
        assertEquals("重新录制", text(dialog.getWindow().getDecorView(), R.id.tv_record));
        // The wait ends once a different dialog has become the latest and is no longer showing,
        // meaning the upload's dialog has come and gone.
        waitFor("the voice upload", () -> ShadowDialog.getLatestDialog() != dialog
                && !ShadowDialog.getLatestDialog().isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 形象照片 → + → 从相册选择 → the picker returns the files → their uploads are listed. */
    private PlayerImagePictureActivity addPhotos(PlayerImagePictureActivity photos, String... names) throws IOException {
        // The count before adding makes the wait relative. It therefore also works when photos are
        // added a second time to a screen that already holds some, as in the refusal test.
        int before = photos.<RecyclerView>findViewById(R.id.rv_picture).getAdapter().getItemCount();
        pauseBeforeThePicker();
        photos.findViewById(R.id.rl_select).performClick();
        // In the dialog opened by the add tile, picture_tv is the album choice that starts the
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.picture_tv).performClick();
        LocalMedia[] media = new LocalMedia[names.length];
        for (int n = 0; n < names.length; n++) media[n] = picked(names[n], "image/png");
        pickerReturns(photos, media);
        waitFor("the photos' uploads", () -> photos.<RecyclerView>findViewById(R.id.rv_picture).getAdapter().getItemCount()
                == before + names.length);
        // Each picked file reaches the server whole, five bytes, under its own name.
        for (String name : names) assertEquals(5, server.uploadedFile(name).length);
        return photos;
    }

    private static PlayerImagePictureActivity openPhotos(BecomeGreatGodInfoActivity form) {
        form.findViewById(R.id.rl_image_photo).performClick();
        // awaitScreen is used so that the photos screen gets its own parceled copy of anything the
        // form passes it.
        return awaitScreen(PlayerImagePictureActivity.class);
    }

    /** Taps 提交 and expects the form to ask for what is missing. */
    private void refused(BecomeGreatGodInfoActivity form, String toast) {
        form.findViewById(R.id.stv_submit).performClick();
        // Each refusal shows its toast, keeps the form open and sends nothing to the server.
        assertEquals(toast, latestToast());
        assertFalse(form.isFinishing());
        assertTrue(server.playerApplies().isEmpty());
    }

    @Test
    public void j67_appliesToBecomeAGameCompanion() throws IOException {
        BecomeGreatGodInfoActivity form = openForm("13800000004", "王者荣耀");

        choose(form, R.id.rl_large_area_select, "QQ区");
        choose(form, R.id.rl_strength, "王者");
        choose(form, R.id.rl_play_tag, "技术流");
        assertEquals("QQ区", text(form, R.id.tv_large_area_name));
        assertEquals("王者", text(form, R.id.tv_strength));
        assertEquals("技术流", text(form, R.id.tv_play_tag));

        form.findViewById(R.id.rl_profile).performClick();
        PersonalProfileActivity profile = awaitStarted(PersonalProfileActivity.class);
        ((EditText) profile.findViewById(R.id.et_personal_profile)).setText("国服打野，带你上分");
        profile.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("国服打野，带你上分", text(form, R.id.tv_personal_profile));

        recordVoiceIntro(form, 4200);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_play).getVisibility());
        // A 4200 ms recording is shown as 5''.
        assertEquals("5''", text(form, R.id.tv_duration));

        // Saving on the photos screen returns the two photos to the form, which then shows its
        // photo list with two items.
        addPhotos(openPhotos(form), "me1.png", "me2.png").findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shown = form.findViewById(R.id.rv_image_photo);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(2, shown.getAdapter().getItemCount());
        // a tap on a photo opens the photos again
        shown.getChildAt(0).performClick();
        PlayerImagePictureActivity again = awaitScreen(PlayerImagePictureActivity.class);
        // The reopened screen lists the two saved photos plus one further item.
        assertEquals(2 + 1, again.<RecyclerView>findViewById(R.id.rv_picture).getAdapter().getItemCount());
        again.finish();

        form.findViewById(R.id.rl_video_display).performClick();
        VideoDisplayActivity videos = awaitScreen(VideoDisplayActivity.class);
        pauseBeforeThePicker();
        videos.findViewById(R.id.rl_select).performClick();
        pickerReturns(videos, picked("play.mp4", "video/mp4"));
        // once the video is in, the add tile goes
        waitFor("the video's upload", () -> videos.findViewById(R.id.rl_select) == null);
        videos.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rv_video_display).getVisibility());

        form.findViewById(R.id.stv_submit).performClick();

        // Submitting is asynchronous, so the test polls until the server holds one application.
        waitFor("the application", () -> server.playerApplies().size() == 1);
        State.PlayerApply a = server.playerApplies().get(0);
        assertEquals(10004, a.user_id);
        assertEquals(1001, a.game_id);
        // The names chosen in the sheets arrive as the server's ids: zone 1102, level 1203 and
        // label 1301 for this game.
        assertEquals("1102", a.game_zone_ids);
        assertEquals("1203", a.game_player_level_id);
        assertEquals("1301", a.game_label_ids);
        assertEquals("国服打野，带你上分", a.intro);
        // The two photo paths are joined by a comma, and either order is accepted.
        assertTrue(a.user_img, a.user_img.matches(".*/me1\\.png,.*/me2\\.png|.*/me2\\.png,.*/me1\\.png"));
        assertTrue(a.video, a.video.endsWith("/play.mp4"));
        assertEquals(5, server.uploadedFile("play.mp4").length);
        assertTrue(a.audio, a.audio.endsWith(".amr"));
        // The audio file's name is the part after the last slash. Its upload holds the 8 bytes
        // WritingRecorder wrote.
        assertEquals(8, server.uploadedFile(a.audio.substring(a.audio.lastIndexOf('/') + 1)).length);
        waitFor("the toast", () -> "提交成功，请等待审核".equals(latestToast()));
        assertTrue(form.isFinishing());
        // the list of games shows the application under review
        waitFor("the list's reload", () -> waitForCell(games, "王者荣耀").findViewById(R.id.rl_verify).getVisibility() == View.VISIBLE);
        assertEquals("审核中", text(waitForCell(games, "王者荣耀"), R.id.tv_verify_name));
    }

    @Test
    public void applyingWithNothingChosenAsksForTheZone() {
        BecomeGreatGodInfoActivity form = openForm("13800000004", "英雄联盟");

        // With nothing chosen, the zone is the first thing the form asks for.
        refused(form, "请选择平台大区！");
    }

    @Test
    public void theFormAsksForZoneLevelTwoPhotosVoiceAndLabelBeforeItIsSent() throws IOException {
        BecomeGreatGodInfoActivity form = openForm("13800000004", "和平精英");
        choose(form, R.id.rl_large_area_select, "微信区");
        refused(form, "请选择最高实力！");
        choose(form, R.id.rl_strength, "王牌");
        refused(form, "请上传形象照片！");

        PlayerImagePictureActivity photos = addPhotos(openPhotos(form), "one.png");
        photos.findViewById(R.id.tv_save).performClick();
        // One photo is refused on save with a toast, and the photos screen stays open.
        assertEquals("最少上传2张图片！", latestToast());
        assertFalse(photos.isFinishing());
        // Adding a second photo to the same screen brings it to two, so the save now closes the
        // screen.
        addPhotos(photos, "two.png").findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photos.isFinishing());
        refused(form, "请上传语音介绍！");

        recordVoiceIntro(form, 1500);
        // A 1500 ms recording is shown as 2''.
        assertEquals("2''", text(form, R.id.tv_duration));
        refused(form, "请选择陪练标签！");

        choose(form, R.id.rl_play_tag, "刚枪");
        form.findViewById(R.id.stv_submit).performClick();
        waitFor("the application", () -> server.playerApplies().size() == 1);
        State.PlayerApply a = server.playerApplies().get(0);
        // This game's choices arrive as game 1002, zone 1103, level 1205 and label 1303.
        assertEquals(1002, a.game_id);
        assertEquals("1103", a.game_zone_ids);
        assertEquals("1205", a.game_player_level_id);
        assertEquals("1303", a.game_label_ids);
        // the other pictures, the video and the profile are optional
        assertTrue(a.level_img == null || a.level_img.isEmpty());
        assertTrue(a.video == null || a.video.isEmpty());
        assertTrue(a.intro == null || a.intro.isEmpty());
    }
}
