/*
 * Shows the user's favorites as a vertical list in a window half the screen high, pinned to the
 * bottom. While it is started, it dims the hosting activity by setting that activity window's
 * alpha to 0.8, and puts it back to 1 in onStop. Both lifecycle hooks cast the stored context to
 * Activity, so the dialog must be built with an Activity context. The list is built in onCreate
 * from the FavoriteList passed in.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.tools.adapter.FavoriteRecyclerViewAdapter;

/**
 * 收藏列表弹窗
 */
public class FavoriteListDialog extends Dialog {
    /**
     * context is set by both constructors; favoriteList is set only by the list constructor, and
     * without it the list is left empty.
     */
    private Context context;
    private FavoriteList favoriteList;

    public FavoriteListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    public FavoriteListDialog(Context context, FavoriteList favoriteList) {
        super(context);
        this.context = context;
        this.favoriteList = favoriteList;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_favorite_list, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Height is half the display height by integer division, e.g. 2340 px gives a 1170 px
        // window at full width.
        getWindow().setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels, (getWindow().getContext().getResources().getDisplayMetrics().heightPixels) / 2);
        getWindow().setGravity(Gravity.BOTTOM);

        initList(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Throws ClassCastException if the dialog was created with a non-Activity context.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the alpha is reset here; the FLAG_DIM_BEHIND that backgroundAlpha adds stays on the
        // activity window.
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * Changes the activity window's attributes, not this dialog's, and adds FLAG_DIM_BEHIND on
     * every call regardless of the alpha value.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private void initList(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        // Returning here leaves the RecyclerView with neither a layout manager nor an adapter.
        if (favoriteList == null) {
            return;
        }
        // A non-null favoriteList must have a loaded ret, or this throws during onCreate.
        FavoriteRecyclerViewAdapter adapter = new FavoriteRecyclerViewAdapter(context, R.layout.favorite_list_item, favoriteList.getRet().getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
