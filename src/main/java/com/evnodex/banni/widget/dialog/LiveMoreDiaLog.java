/*
 * Bottom sheet menu for a voice room: onCreate builds a four-column grid from the list handed to
 * the constructor, and each tap closes the sheet before handing the room's user type and the
 * item's hint to the listener. The listener and user type can be set any time before a tap,
 * because they are read only when the click arrives.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.tools.adapter.MoreDialogRecyclerViewAdapter;

import java.util.List;

/**
 * The voice room's "more" menu: a bottom sheet with a grid of the given items (icon and title). A
 * tap closes the sheet and reports the item's title, with the user type given by the room, to
 * MoreDiaLogOnItemClickListener.
 */
public class LiveMoreDiaLog extends Dialog {

    /**
     * Kept by reference and handed straight to the adapter, so the grid shows whatever the list
     * holds when onCreate runs.
     */
    private final List<MoreDialogDatas> datas;
    private MoreDiaLogOnItemClickListener listener;
    /**
     * Stays null until setMoreDiaLogOnItemClickListener is called, and is then passed back
     * unchanged with every click.
     */
    private String userType;

    public LiveMoreDiaLog(@NonNull Context context, List<MoreDialogDatas> datas) {
        super(context, R.style.MyDialog);
        this.datas = datas;
        setCanceledOnTouchOutside(true);
    }

    /**
     * @param userType the viewer's role in the room ("user", "user_up", "mc", "admin"), passed back
     *                 with each click
     */
    public void setMoreDiaLogOnItemClickListener(String userType, MoreDiaLogOnItemClickListener listener) {
        this.userType = userType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here rather than in the constructor, so the grid and the cancel
        // view exist only once the dialog is first shown.
        setContentView(R.layout.dialog_live_more);
        Window window = getWindow();
        if (window != null) {
            // Clearing the decor padding lets the sheet reach both screen edges under
            // MATCH_PARENT.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_live_more);
        // Four items per row, so six items fill one full row and a second row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MoreDialogRecyclerViewAdapter adapter =
                new MoreDialogRecyclerViewAdapter(getContext(), R.layout.item_live_more_dialog, datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the list, and the check below skips
                // the callback in that case.
                MoreDialogDatas item = (MoreDialogDatas) adapter.getItem(position);
                // The sheet closes on every tap, even when no listener is set.
                dismiss();
                if (item != null && listener != null) {
                    // What is reported as the menu title is the item's hint.
                    listener.clickMoreDiaLogMenu(userType, item.getHint());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_live_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the tapped menu item.
     */
    public interface MoreDiaLogOnItemClickListener {
        void clickMoreDiaLogMenu(String userType, String menuTitle);
    }
}
