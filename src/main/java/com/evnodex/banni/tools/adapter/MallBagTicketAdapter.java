/*
 * Binds each ticket in the bag list: ticket image, ticket name and total value. Every row's
 * tka_use button calls the same OnKaUseListener without the row's item or position, so the host
 * gets the same callback whichever ticket was tapped.
 */
package com.evnodex.banni.tools.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.MallBagDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

public class MallBagTicketAdapter extends BaseQuickAdapter<MallBagDatas.RetBean.UserTicketsBean, BaseViewHolder>{
   private OnKaUseListener onKaUseListener;

    public void setOnKaUseListener(OnKaUseListener onKaUseListener) {
        this.onKaUseListener = onKaUseListener;
    }

    public MallBagTicketAdapter(int layoutResId, @Nullable List<MallBagDatas.RetBean.UserTicketsBean> data, Activity activity) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MallBagDatas.RetBean.UserTicketsBean item) {
        ImageView tka_image=(ImageView)helper.getView(R.id.tka_image);
        TextView tka_name=(TextView)helper.getView(R.id.tka_name);
        TextView tka_num=(TextView)helper.getView(R.id.tka_num);
        SuperTextView tka_use=(SuperTextView)helper.getView(R.id.tka_use);


        MethodUtils.setImage(mContext, item.getActivity_ticket().getImg(), tka_image);
        tka_name.setText(item.getActivity_ticket().getName());
        // Appending an empty string turns the number into text. TextView.setText given a bare int
        // would instead look up a string resource.
        tka_num.setText(item.getTotal_value()+"");

        tka_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap, because it is called without a check.
                onKaUseListener.onUseListener();
            }
        });

    }


    /**
     * 监听使用
     *
     */
    public interface  OnKaUseListener{

    void  onUseListener();

    }
}
