/*
 * Shows the filter conditions of one category (zone, player level or price) as selectable chips
 * and tracks a single selected position. The type string given to the constructor decides which
 * Condition subclass each item is cast to, which field is displayed, and which field is returned
 * as the selected value. setNewDifferentData moves the selection by position and notifies the
 * affected rows so convert recolours them. getSelectedValue then reads back the id or value of the
 * remembered item, or an empty string.
 */
package com.evnodex.banni.tools.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.Condition;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;

public class GameClassificationFiltersAdapter extends BaseQuickAdapter<Condition, BaseViewHolder> {
    public static final String GAME_ZONE_TYPE = "gameZone";
    public static final String GAME_PLAYER_LEVEL_TYPE = "gamePlayerLevel";
    public static final String GAME_PRICE_TYPE = "gamePrice";
    /**
     * Position last passed to setNewDifferentData; -1 means nothing has been chosen yet.
     */
    private int prePosition = -1;
    private String mType;
    public GameClassificationFiltersAdapter(String type) {
        super(R.layout.app_recycle_item_game_classification_filters, null);
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Condition item) {
        // Each cast must match mType, so an item of another Condition subclass throws
        // ClassCastException. An unknown type leaves the text untouched.
        switch (mType) {
            case GAME_ZONE_TYPE:
                helper.setText(R.id.tvCondition, ((GameFilterConfigEntity.RetBean.GameZonesBean) item).getName());
                break;
            case GAME_PLAYER_LEVEL_TYPE:
                helper.setText(R.id.tvCondition, ((GameFilterConfigEntity.RetBean.GamePlayerLevelsBean) item).getName());
                break;
            case GAME_PRICE_TYPE:
                helper.setText(R.id.tvCondition, ((GameFilterConfigEntity.RetBean.GamePricesBean) item).getPrice_string());
                break;
                default:
                    break;
        }
        SuperTextView tvCondition = helper.getView(R.id.tvCondition);
        // Both branches set the text colour and the fill, so a recycled view never keeps the
        // previous row's look.
        if (item.isSelected()) {
            ((SuperTextView) helper.getView(R.id.tvCondition)).setTextColor(Color.parseColor("#E92F49"));
            tvCondition.setSolid(Color.parseColor("#FFF4EF"));
        } else {
            ((SuperTextView) helper.getView(R.id.tvCondition)).setTextColor(Color.parseColor("#75726F"));
            tvCondition.setSolid(Color.parseColor("#F2F3F6"));
        }
    }

    /**
     * Deselects the previous item and marks the item at position as selected unless cancelSelect is set.
     * @param position
     * @param cancelSelect
     */
    public void setNewDifferentData(int position, boolean cancelSelect) {
        // The previous row is cleared and redrawn first. Selecting 2 and then 5 clears item 2 and
        // marks item 5. Calling again with 5 and cancelSelect true clears 5, then sets it to
        // !true, so nothing is selected.
        if (prePosition != -1) {
            Condition preCondition = getItem(prePosition);
            if (preCondition != null) {
                preCondition.setSelected(false);
                notifyItemChanged(prePosition);
            }
        }

        // prePosition is updated even when cancelSelect is true, so getSelectedValue later finds
        // an unselected item and returns "".
        prePosition = position;
        Condition condition = getItem(prePosition);
        if (condition != null) {
            condition.setSelected(!cancelSelect);
            notifyItemChanged(prePosition);
        }
    }

    public String getSelectedValue() {
        String selectedValue = "";

        if (prePosition != -1) {
            Condition currentCondition = getItem(prePosition);
            // Returns "" when getItem yields null for the remembered position or when that item
            // has been deselected.
            if (currentCondition == null || !currentCondition.isSelected()) {
                return selectedValue;
            }
            // Zone and player-level filters report the item's id and the price filter reports its
            // value, both converted to strings.
            switch (mType) {
                case GAME_ZONE_TYPE:
                case GAME_PLAYER_LEVEL_TYPE:
                    selectedValue = String.valueOf(currentCondition.getId());
                    break;
                case GAME_PRICE_TYPE:
                    selectedValue = String.valueOf(currentCondition.getValue());
                    break;
                    default:
                        break;
            }

        }
        return selectedValue;
    }

}
