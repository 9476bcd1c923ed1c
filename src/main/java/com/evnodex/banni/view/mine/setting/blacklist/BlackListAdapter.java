/*
 * Fills each row of the blocked list from the item's f_obj: avatar image, level badge image and
 * level name, and nickname. All rows use a single layout, and the adapter starts with no data.
 */
package com.evnodex.banni.view.mine.setting.blacklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.RetBean.DataBean, BaseViewHolder> {

    public BlackListAdapter() {
        // Starts with a null data list. The activity supplies rows later through setNewData and
        // addData.
        super(R.layout.app_recycle_item_black_list, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlackListBean.RetBean.DataBean item) {
        if (item != null) {
            SuperTextView stvAvatar = helper.getView(R.id.stvAvatar);
            // The view with id stvLevel, held as tvArrow, shows the level badge image together
            // with the level name.
            SuperTextView tvArrow = helper.getView(R.id.stvLevel);
            TextView tvUserName = helper.getView(R.id.tvUserName);
            BlackListBean.RetBean.DataBean.FObjBean f_obj = item.getF_obj();
            // If f_obj is null the views are cleared, so nothing is left over from a
            // recycled row.
            if (f_obj != null) {
                stvAvatar.setUrlImage(f_obj.getAvatar());
                stvAvatar.setVisibility(View.VISIBLE);

                // getExp_level() is used without a check, so an f_obj reaching this line must
                // carry a level.
                tvArrow.setUrlImage(f_obj.getExp_level().getImg());
                tvArrow.setText(f_obj.getExp_level().getName());
                tvArrow.setVisibility(View.VISIBLE);
                tvUserName.setText(f_obj.getNick_name());
            } else {
                // INVISIBLE rather than GONE keeps the row's layout the same size when the user
                // object is absent.
                stvAvatar.setVisibility(View.INVISIBLE);
                tvArrow.setVisibility(View.INVISIBLE);
                tvUserName.setText("");
            }
        }
    }

}
