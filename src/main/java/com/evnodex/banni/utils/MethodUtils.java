/*
 * Static helpers shared across screens: Hyphenate chat login, custom TabLayout tab views with
 * selected and unselected looks, saving a chat partner locally before opening a chat room, one
 * shared loading dialog, and small format and unit conversions. Each make method inflates a tab
 * view and styles position 0 as selected. Callers then restyle tabs through the matching select
 * and unselect methods, which find the same view ids. showDialog and closeDialog share one static
 * dialog field.
 */
package com.evnodex.banni.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.db.UserBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MethodUtils {

    public static void huanXinLogin(LoginDatas loginDatas) {
        // Users without an Easemob password are skipped before any existing chat session is
        // touched.
        if (StringUtils.isEmpty(loginDatas.getRet().getEasemob_password())) {
            return;
        }
        // Any current session is ended first, with true to unbind the push token, before logging
        // in under this user's id as a string.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(loginDatas.getRet().getId() + "", loginDatas.getRet().getEasemob_password(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Only a successful login loads groups and conversations; a failure is just logged
                // with its code and message.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("login", "登录成功！");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("login", "登录失败！" + s + i);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    /**
     * Sets or clears the translucent status bar flag; changed flags only apply once they are
     * written back through setAttributes.
     */
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Inflates a tab view titled title.get(position); only position 0 is styled as selected here,
     * so the bar starts with its first tab looking selected.
     */
    public static View makeTabView(Context context, final List<String> title, final int position, final int text0size) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tablayout_list, null);
        final TextView tv = (TextView) (v.findViewById(R.id.tablayout_textview));
        final RelativeLayout view = v.findViewById(R.id.tablayout_view);
        tv.setText(title.get(position));
        if (position == 0) {
            setWithandHeight(context, text0size, tv, view);
        }
        return v;
    }

    public static void setWithandHeight(final Context context, final int text0size, final TextView tv,
                                        final RelativeLayout view) {
        tv.setTextSize(text0size);
        // Posted so it runs after layout; getWidth and getHeight read earlier would be 0, leaving
        // the indicator with no width.
        tv.post(new Runnable() {
            @Override
            public void run() {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // 此处可以得到所有宽高
                int withTv = tv.getWidth();
                int heigth = tv.getHeight();
                // The indicator matches the text width, takes view_height as its height, and sits
                // below the text by 6/5 of the text height in integer math, e.g. 40 px gives
                // 40*6/5 = 48 px.
                ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(withTv,
                        (int) context.getResources().getDimension(R.dimen.view_height));
                margin.setMargins(0, heigth * 6 / 5, 0, 0);
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(margin);
                layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                view.setLayoutParams(layoutParam);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Undoes setWithandHeight for a deselected tab: normal weight and an invisible indicator that
     * still holds its space. The tab needs a custom view from makeTabView, since both views are
     * found by that layout's ids.
     */
    public static void setUncheckWH(TabLayout.Tab tab, int text0size) {
        RelativeLayout view = tab.getCustomView().findViewById(R.id.tablayout_view);
        TextView tv = tab.getCustomView().findViewById(R.id.tablayout_textview);
        tv.setTextSize(text0size);
        view.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Position 0 starts with the selectRankingList look, white text on contribute_uncheck at 16
     * sp; other positions keep the layout's styling until unSelectRankingList runs.
     */
    public static View makeTabViewRankingList(final Context context, final List<String> title, final int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_contribute_tablist, null);
        TextView tv = (TextView) (v.findViewById(R.id.contrbute_textview));
        tv.setText(title.get(position));
        if (position == 0) {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackground(context.getDrawable(R.drawable.contribute_uncheck));
            tv.setTextSize(16f);
        }
        return v;
    }

    public static void selectRankingList(Context context, TabLayout.Tab tab) {
        TextView tv = tab.getCustomView().findViewById(R.id.contrbute_textview);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setBackground(context.getDrawable(R.drawable.contribute_uncheck));
        tv.setTextSize(16f);
    }

    /**
     * Deselected look: #E92E48 text on contribute_checked, the reverse pairing of
     * selectRankingList.
     */
    public static void unSelectRankingList(Context context, TabLayout.Tab tab) {
        TextView tv = tab.getCustomView().findViewById(R.id.contrbute_textview);
        tv.setTextColor(Color.parseColor("#E92E48"));
        tv.setBackground(context.getDrawable(R.drawable.contribute_checked));
        tv.setTextSize(16f);
    }

    /**
     * Inserts or updates the partner's avatar and nickname in the local user table keyed by
     * userId. It then opens the chat room with the id as a String extra and type as an int.
     */
    public static void setSendUserInfo(Context context, String avatar, String nickName, int userId, int type) {
        MyDatabaseAdapter adapter = new MyDatabaseAdapter(context);
        UserBean mUser = adapter.findOne(userId);
        if (mUser == null) {
            UserBean mUser1 = new UserBean();
            mUser1.setAvatar(avatar);
            mUser1.setNick_name(nickName);
            mUser1.setUser_id(userId);
            adapter.add(mUser1);
        } else {
            mUser.setAvatar(avatar);
            mUser.setNick_name(nickName);
            adapter.update(mUser, userId);
        }

        Intent intent = new Intent(context, ChatTextRoomActivity.class);
        intent.putExtra("userID", userId + "");
        intent.putExtra("user_name", nickName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Dialog from the latest showDialog call, the only one closeDialog can reach; null before the
     * first show and after each close.
     */
    public static QMUITipDialog qmuiTipDialog;

    public static void showDialog(Context context, String messge) {
        qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(messge)
                .create();

        qmuiTipDialog.show();
    }

    public static void closeDialog() {
        if (qmuiTipDialog == null) {
            return;
        }
        qmuiTipDialog.cancel();
        // Clearing it makes a repeated closeDialog return early.
        qmuiTipDialog = null;
    }


    public static void toDetailsInfo(Context context, String userId) {
        Intent intent = new Intent(context, PlayUserDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("IntentFrom", 1);
        context.startActivity(intent);
    }

    /**
     * Shows a ranking podium place that no one holds: the layout's "虚位以待", no rank label or
     * value, the default avatar, and no tap.
     */
    public static void showEmptyPodiumPlace(View place, TextView name, TextView rank, TextView value,
                                            ImageView avatar) {
        place.setOnClickListener(null);
        name.setText("虚位以待");
        rank.setText("");
        value.setText("");
        avatar.setImageResource(R.mipmap.avatar);
    }

    /**
     * Shows LV plus the level on a badge picked by decade: 1 to 9 use lv_1, then one image per ten
     * up to lv_80 for 80 to 89, e.g. 25 gets lv_20. Level 0, negatives and 90 or more hide the
     * view.
     */
    public static void setThem(Context context, TextView tv, int level) {
        tv.setText("LV" + level);
        tv.setVisibility(View.VISIBLE);
        if (0 < level && level < 10) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_1));
        } else if (9 < level && level < 20) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_10));
        } else if (19 < level && level < 30) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_20));
        } else if (29 < level && level < 40) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_30));
        } else if (39 < level && level < 50) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_40));
        } else if (49 < level && level < 60) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_50));
        } else if (59 < level && level < 70) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_60));
        } else if (69 < level && level < 80) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_70));
        } else if (79 < level && level < 90) {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.lv_80));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image into a custom target that sets it on imageView only when a non-null drawable
     * arrives; the decoded resource is cached on disk and no fade runs.
     */
    public static void setImage(final Context context, String img_url, final ImageView imageView) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.error_head)
                .error(R.mipmap.error_head)
                .dontAnimate();
        Glide.with(context).load(img_url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    /**
     * Counts above 10000 are shown in ten-thousands with two decimals and a w, e.g. 25000 gives
     * 2.50w; 10000 itself stays 10000.
     */
    public static String toW(int arg) {
        if (arg > 10000){
            return new DecimalFormat("0.00").format(arg/10000f)+"w";
        }
        return arg + "";
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone to epoch milliseconds; text not matching
     * the pattern gives 0.
     */
    public static long getTime(String timeString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = sdf.parse(timeString).getTime();
        } catch (ParseException e) {}
        return time;
    }


    /**
     * Borrows the default toast view from a throwaway makeText so the new Toast has a view for
     * setText, then centers it on screen.
     */
    public static void Toast(Context context,String data){
        View toastRoot = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();
        Toast toast=new Toast(context);
        toast.setView(toastRoot);
        toast.setText(data);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5 px.
     */
    public static int dp2px(Context context,float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale +0.5f);
    }

}
