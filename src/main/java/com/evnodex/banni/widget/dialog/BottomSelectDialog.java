/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a title, a cancel button
 * and one RecyclerView holding a single-choice list of game zones, player levels or game labels.
 * Before calling a list setter, the caller must call setId with the id of the currently chosen
 * entry. The setter marks the matching entry with status "1" and every other entry with "0",
 * installs a fresh adapter, and on a tap moves the "1" to the tapped row, redraws, and passes the
 * position and view to the OnItemClickListener. The title is applied each time the dialog is
 * shown, and ButterKnife binds the views in the constructors.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.SelectGameLabelAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.SelectLargeAreaAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.SelectPlayerLevelAdapter;

import java.util.List;

public class BottomSelectDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Not read or written by the code in this class; the zone setter works on the list it is
     * given.
     */
    List<GameClassificationTopDatas.RetBean.GameZonesBean> gameZones;
    private Context context;
    private String title;
    private OnItemClickListener onItemClickListener;
    /**
     * Id of the entry to show as selected, compared as text against each entry's numeric id; it
     * must be set before any list setter, because the setters call equals on it.
     */
    private String id;

    public BottomSelectDialog(@NonNull Context context) {
        // The content view is set in the constructor so that ButterKnife.bind finds the views at
        // once and the setters can use rvList before show.
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_bottom_select);
        ButterKnife.bind(this);
    }

    public BottomSelectDialog(@NonNull Context context, String title) {
        super(context, R.style.MyDialog);
        this.title = title;
        setContentView(R.layout.dialog_bottom_select);
        ButterKnife.bind(this);
    }


    /**
     * A null or empty title leaves whatever text the layout already has.
     */
    private void init() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    /**
     * Full width, wrap-content height, bottom gravity and zero decor padding make the dialog a
     * sheet that touches both screen edges and the bottom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(localLayoutParams);
    }

    /**
     * init runs after super.show on every show, so a title changed with setTitle shows up the next
     * time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stores the title; the TextView is updated by init during the next show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The caller's list is changed in place: each entry's status_str becomes "1" or "0". Example:
     * with id "7" and entry ids 3, 7, 9, the statuses become "0", "1", "0". A null list skips the
     * marking but is still handed to the adapter.
     */
    public void setGameZones(final List<GameClassificationTopDatas.RetBean.GameZonesBean> list) {

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(String.valueOf(list.get(i).getId()))) {
                    list.get(i).setStatus_str("1");
                } else {
                    list.get(i).setStatus_str("0");
                }
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(context));
        SelectLargeAreaAdapter selectLargeAreaAdapter = new SelectLargeAreaAdapter(R.layout.select_large_area_item, list);
        rvList.setAdapter(selectLargeAreaAdapter);
        selectLargeAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every mark before setting the tapped one keeps exactly one entry at
                // "1". The listener gets only the position, so the caller maps it back through its
                // own list.
                for (GameClassificationTopDatas.RetBean.GameZonesBean onListBean : list) {
                    onListBean.setStatus_str("0");
                }
                list.get(position).setStatus_str("1");
                adapter.notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
    }

    /**
     * Same marking and single-choice handling as setGameZones, applied to player levels with their
     * own adapter.
     */
    public void setGamePlayerLevelList(final List<GameClassificationTopDatas.RetBean.GamePlayerLevelsBean> gamePlayerLevels) {

        if (gamePlayerLevels != null) {
            for (int i = 0; i < gamePlayerLevels.size(); i++) {
                if (id.equals(String.valueOf(gamePlayerLevels.get(i).getId()))) {
                    gamePlayerLevels.get(i).setStatus_str("1");
                } else {
                    gamePlayerLevels.get(i).setStatus_str("0");
                }
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(context));
        SelectPlayerLevelAdapter selectLargeAreaAdapter = new SelectPlayerLevelAdapter(R.layout.select_large_area_item, gamePlayerLevels);
        rvList.setAdapter(selectLargeAreaAdapter);
        selectLargeAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                for (GameClassificationTopDatas.RetBean.GamePlayerLevelsBean onListBean : gamePlayerLevels) {
                    onListBean.setStatus_str("0");
                }
                gamePlayerLevels.get(position).setStatus_str("1");
                adapter.notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
    }


    /**
     * Same marking and single-choice handling as setGameZones, applied to game labels with their
     * own adapter.
     */
    public void setGameLabelList(final List<GameClassificationTopDatas.RetBean.GameLabelsBean> gameLabels) {

        if (gameLabels != null) {
            for (int i = 0; i < gameLabels.size(); i++) {
                if (id.equals(String.valueOf(gameLabels.get(i).getId()))) {
                    gameLabels.get(i).setStatus_str("1");
                } else {
                    gameLabels.get(i).setStatus_str("0");
                }
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(context));
        SelectGameLabelAdapter gameLabelAdapter = new SelectGameLabelAdapter(R.layout.select_large_area_item, gameLabels);
        rvList.setAdapter(gameLabelAdapter);
        gameLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                for (GameClassificationTopDatas.RetBean.GameLabelsBean onListBean : gameLabels) {
                    onListBean.setStatus_str("0");
                }
                gameLabels.get(position).setStatus_str("1");
                adapter.notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
    }

    public String getId() {
        return id;
    }

    /**
     * Matching uses the text form of each entry's id, so "007" would not match an entry with id 7.
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Receives the tapped row's position, after the list marks have been updated and the adapter
     * has been told to redraw.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}
