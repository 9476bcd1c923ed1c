/*
 * Shows each owned dress item with its name, image, time left until expire_at, and a use button
 * styled by whether the item is in use. convert works out the countdown from the device clock on
 * every bind and writes day, hour, min and mSecond into fields that all rows share. A Timer
 * started in the constructor fires every second; on the UI thread it calls computeTime and
 * notifyItemChanged for each row, and the rebind recomputes that row's countdown from the current
 * time. Taps on the use button go to OnBuyListener with the item id and its is_use value.
 */
package com.evnodex.banni.tools.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MallBagZjAdapter extends BaseQuickAdapter<MallBagDatas.RetBean.UserDressesBean, BaseViewHolder>{

    /**
     * Holds the countdown view of whichever row was bound most recently.
     */
    TextView item_bag_date;
    /**
     * day, hour, min and mSecond are shared by all rows, and each bind overwrites them with that
     * row's values.
     */
    private long day;//天
    private long hour;//小时
    private long min;//分钟
    private long mSecond;
    private Activity activity;
    private OnBuyListener onBuyListener;
     public MallBagZjAdapter(int layoutResId, @Nullable List<MallBagDatas.RetBean.UserDressesBean> data, Activity activity) {
        super(layoutResId, data);
        // The activity must be non-null, because the timer task reads isFinishing on it and posts
        // work to its UI thread.
        this.activity=activity;
        // Started here, so ticks begin at construction, before any row is bound.
        startTime();
    }






    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MallBagDatas.RetBean.UserDressesBean item) {
           // Parses in the device's default time zone. An empty or unparsable expire_at leaves
           // createdTime at 0, which makes the difference far below zero and shows the ended text.
           SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String endTime = item.getExpire_at();

            long createdTime = 0;
            if (!TextUtils.isEmpty(endTime)) {
                try {
                    createdTime = simpleDateFormat.parse(endTime).getTime();
                    Log.d("111111", "createdTime: " + createdTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Example: a diff of 90061000 ms gives day 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 =
            // 1 and mSecond 90061 - 86400 - 3600 - 60 = 1, shown as 1天 1小时 1分 1秒.
            long diff = createdTime - new Date().getTime();
            day = diff / (1000 * 60 * 60 * 24);
            hour = (diff / (1000 * 60 * 60)) - day * 24;
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            mSecond = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            item_bag_date    = (TextView) helper.getView(R.id.item_bag_date);
            // Integer division truncates toward zero, so all four parts share the sign of diff.
            // Any diff below 1000 ms, including zero and negative values, lands here.
            if(day<=0&&  hour <=0&& min <=0&&mSecond <=0 ){

                item_bag_date.setText("活动已结束");
            }
            else {
                // The largest non-zero unit picks the format, so leading zero units are dropped.
                // Smaller units are still shown even when they are zero.
                if (day > 0) {
                    item_bag_date.setText(day + "天 " + hour + "小时 " + min + "分 " + mSecond + "秒");
                } else {
                    if (day <= 0 && hour > 0) {
                        item_bag_date.setText(hour + "小时 " + min + "分 " + mSecond + "秒");
                    } else {
                        if (day <= 0 && hour <= 0 && min > 0) {
                            item_bag_date.setText( min + "分 " + mSecond + "秒");
                        } else {
                            if (day <= 0 && hour <=0 && min <=0&&mSecond > 0 ) {
                                item_bag_date.setText(mSecond  + "秒");
                            }
                        }
                    }

                }
            }
            helper.setText(R.id.item_bag_name,item.getDress_product().getName());
            MethodUtils.setImage(mContext, item.getDress_product().getImg(), (ImageView) helper.getView(R.id.item_bag_iv));


              SuperTextView item_store_use= helper.getView(R.id.item_store_use);
              // is_use 0 gets the filled gradient style with no stroke; any other value gets a
              // grey outline with the shader off. Each branch sets the properties that differ from
              // the other style, so a recycled row does not keep its previous look.
              if (item.getIs_use() == 0){
                  item_store_use.setStrokeWidth(0);
                  item_store_use.setShaderEnable(true);
                  item_store_use.setShaderStartColor(Color.parseColor("#FFAE6D"));
                  item_store_use.setShaderEndColor(Color.parseColor("#E92E48"));
                  item_store_use.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                  item_store_use.setTextColor(Color.parseColor("#ffffff"));
                  item_store_use.setText("立即使用");
              } else {
                  item_store_use.setStrokeWidth(3);
                  item_store_use.setStrokeColor(Color.parseColor("#989490"));
                  item_store_use.setShaderEnable(false);
                  item_store_use.setTextColor(Color.parseColor("#686461"));
                  item_store_use.setText("使用中");
              }

            helper.getView(R.id.item_store_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes out as a string together with the current is_use. The listener
                    // must be set before a tap, because it is called without a check.
                    onBuyListener.onBuyListener(item.getId()+"",item.getIs_use());
                }
            });

    }

    private boolean isRun = true;
    private Handler handler = new Handler();
    /**
     * Steps the shared countdown back one second, borrowing from the next larger unit. For
     * example, 1 day 0:00:00 becomes 0 days 23:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            min--;
            mSecond = 59;
            if (min < 0) {
                min = 59;
                hour--;
                if (hour < 0) {
                    hour = 23;
                    day--;
                }
            }
        }
    }

    /**
     * Runs every second from time zero and rebinds each row on the UI thread; the timer is
     * cancelled once the activity is finishing.
     */
    private void startTime() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // isFinishing is read on the Timer's own thread. The row work is posted to the UI
                // thread because adapter notifications have to run there.
                if (activity.isFinishing()) {
                    timer.cancel();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < getData().size(); i++) {
                            // computeTime runs once per row on each tick, acting on the shared
                            // fields. notifyItemChanged then rebinds row i, and its convert
                            // recomputes those fields from the clock.
                            computeTime();
                            notifyItemChanged(i);
                        }


                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }




    /**
     * 监听购买
     */

  public   interface OnBuyListener{

     void  onBuyListener(String id ,int is_use);
    }

}
