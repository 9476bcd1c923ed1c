/*
 * Renders each level equity as one activity_my_level_item cell. The cell shows the equity's name
 * as its title and picks its image and label by level. Level 1 gets the light image and a "VIP1解锁"
 * label, and any other level gets the default image and an empty label.
 */
package com.evnodex.banni.view.mine.mylevel;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;

import java.util.List;

public class MyLevelActivityAdapter extends BaseQuickAdapter<MyLevelActivityDatas.RetBean.LevelEquitiesBean, BaseViewHolder> {
    public MyLevelActivityAdapter(@Nullable List<MyLevelActivityDatas.RetBean.LevelEquitiesBean> d){
        super(R.layout.activity_my_level_item, d);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyLevelActivityDatas.RetBean.LevelEquitiesBean item) {
        helper.setText(R.id.level_title,item.getName());
        ImageView img = helper.getView(R.id.level_img);
        // The label is set in both branches so that a recycled cell from a level-1 row does not
        // keep its old text.
        if(1 == item.getLevel()) {
            Glide.with(mContext).load(item.getLight_img()).into(img);
            helper.setText(R.id.level_name, "VIP" + item.getLevel() + "解锁");
        }else {
            Glide.with(mContext).load(item.getDefault_img()).into(img);
            helper.setText(R.id.level_name, "");
        }

    }
}
