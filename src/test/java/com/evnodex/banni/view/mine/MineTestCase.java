package com.evnodex.banni.view.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Steps of the "my page" and settings tests: the My tab, taps on texts, waiting for the app's requests. */
public abstract class MineTestCase extends AppTestCase {

    /** From the app's start, a seeded user signs in and picks the My tab; the tab's root view. */
    protected static View openMyTab(String phone) {
        MainActivity main = startAndSignIn(phone);
        clickText(main.findViewById(R.id.bottom_tab), "我的");
        awaitAnswers();
        return main.findViewById(R.id.mine_info_lay).getRootView();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user picks a picture in the picker the activity started last: a small image file named
     * so, handed back as the picker's result.
     */
    protected static File pickPicture(Activity activity, String name) {
        Intent picker;
        do {
            picker = nextStarted();
            assertNotNull("no picture picker", picker);
        } while (picker.getComponent() == null || !picker.getComponent().getClassName().startsWith("com.luck.picture"));
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    /** The dialog shown last: its window's root view. */
    protected static View latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The wheels of a picker dialog that the user sees, left to right. */
    protected static List<NumberPicker> pickers(View root) {
        List<NumberPicker> out = new ArrayList<>();
        collectPickers(root, out);
        return out;
    }

    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The user turns a wheel to a value (the wheel tells its listener, as a fling does). */
    protected static void spin(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
