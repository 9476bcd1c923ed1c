/*
 * Full-screen pager over the given media, one ImageView per page built on demand, loaded by path
 * through Glide and removed again when the pager drops it. The counter is set once for the clamped
 * start page and then on every page change, and a tap on any picture dismisses the dialog.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Full-screen preview of pictures, one page each, starting at the given position; the counter
 * shows "n/total" and a tap on a picture closes the preview.
 */
public class PictureDialog extends Dialog {

    private final List<LocalMedia> mediaList;
    private final int position;

    public PictureDialog(@NonNull Context context, List<LocalMedia> mediaList, int position) {
        super(context, R.style.MyDialog);
        this.mediaList = mediaList;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The whole screen: the layout's black background covers it.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Sized before setContentView; with the decor padding cleared the window fills the
            // screen edge to edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(R.layout.dialog_picture);
        final TextView tvIndex = findViewById(R.id.tv_picture_index);
        ViewPager viewPager = findViewById(R.id.vp_picture);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list yields no pages rather than throwing.
                return mediaList == null ? 0 : mediaList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so a view matches only the object
                // it was returned as.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The picture is loaded from the LocalMedia path for this page index.
                Glide.with(container.getContext()).load(mediaList.get(page).getPath()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                // The view returned by instantiateItem is the page object, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                tvIndex.setText((page + 1) + "/" + mediaList.size());
            }
        });
        int count = mediaList == null ? 0 : mediaList.size();
        // Clamps the requested position into the list: with 5 items and position 7 the start is 4,
        // shown as "5/5"; with no items min gives -1, max lifts it to 0 and the counter stays
        // empty.
        int start = Math.max(0, Math.min(position, count - 1));
        viewPager.setCurrentItem(start, false);
        // The page listener only reports changes, so the first counter text is written here.
        tvIndex.setText(count == 0 ? "" : (start + 1) + "/" + count);
    }
}
