package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.db.UserBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.LogUtils;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聊天室消息适配器
 *
 */

public class MessageRoomAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
    private Context context;
    public String[] names;

    //聊天室
    private String nick_name;//聊天室：头像 用户名
    private String avatar; //头像
    private String from_nick_name;//参与用户
    private String from_avatar; //参与用户头像
    private Map<String, Object> ext;
    private MyDatabaseAdapter databaseAdapter;
    private String to_user_id;//接受人id
    private String from_user_id;//发送人id

    private String to_userid;
    private String from_userid;
    private String my_user_id;//自己用户id
    private EMMessage lastMessage;
    private LoginDatas user;


    public MessageRoomAdapter(int layoutResId, List<EMConversation> data, Context context, MyDatabaseAdapter databaseAdapter) {
        super(layoutResId, data);
        this.context = context;
        this.databaseAdapter = databaseAdapter;
        // names is sized once from the initial list; convert writes names[layoutPosition], so a
        // list that grows later throws, which the catch below turns into the fallback name.
        names = new String[data.size()];
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, EMConversation item) {
        // The last message and its ext map are read before the try block, so a conversation with
        // no messages throws here, outside the catch.
        lastMessage = item.getLastMessage();
        ext = item.getLastMessage().ext();

        int layoutPosition = helper.getLayoutPosition();
        // The top row hides its divider line; a recycled holder keeps whatever visibility it had
        // before, since it is never set back to visible.
        if (layoutPosition == 0) helper.setVisible(R.id.item_huanxin_msg_line, false);

        try {
            // Any failure in this block (no cached login, bad JSON, a non-numeric id, an index
            // past names) falls through to the catch, which only sets a fallback name.
            user = (LoginDatas) ACache.get(context).getAsObject("uri_user");
            my_user_id = user.getRet().getId() + "";
            ext = item.getLastMessage().ext();
            to_userid = item.getLastMessage().getFrom();//发送环信人id;
            from_userid = item.getLastMessage().getTo();//接受人环信id;
            // A "message" attribute holding JSON marks a chat room entry that carries both users'
            // ids, nicknames and avatars.
            String message = (String) ext.get("message");
            if (message != null) {
                JSONObject jsonObject = new JSONObject(message);
                LogUtils.e("Log", "jsonObject:" + jsonObject);
                to_user_id = jsonObject.getString("to_user_id");
                from_user_id = jsonObject.getString("from_user_id");
                MyDatabaseAdapter database = new MyDatabaseAdapter(context);
                //取数据库缓存接受用户信息
                UserBean userDatabase1 = database.findOne(Integer.parseInt(to_user_id));

                //取数据库缓存发送用户信息
                UserBean userDatabase2 = database.findOne(Integer.parseInt(from_user_id));
                //解析
                JSONObject jsonObject_to = jsonObject.getJSONObject("to_user");
                //接收人信息
                nick_name = jsonObject_to.getString("nick_name");
                avatar = jsonObject_to.getString("avatar");

                JSONObject jsonObject_from = jsonObject.getJSONObject("from_user");
                //发送人信息
                from_nick_name = jsonObject_from.getString("nick_name");
                from_avatar = jsonObject_from.getString("avatar");

                //更新数据库
                if (userDatabase1 == null) {
                    UserBean userBean=new UserBean();
                    userBean.setAvatar(avatar);
                    userBean.setNick_name(nick_name);
                    userBean.setUser_id(Integer.parseInt(to_user_id));
                    database.add(userBean);

                } else {
                    userDatabase1.setAvatar(avatar);
                    userDatabase1.setNick_name(nick_name);
                    database.update(userDatabase1, Integer.parseInt(to_user_id));
                }

                if (userDatabase2 == null) {
                    UserBean userBean= new UserBean();
                    userBean.setNick_name(from_nick_name);
                    userBean.setAvatar(from_avatar);
                    userBean.setUser_id(Integer.parseInt(from_user_id));
                    database.add(userBean);

                } else {
                    userDatabase2.setAvatar(from_avatar);
                    userDatabase2.setNick_name(from_nick_name);
                    database.update(userDatabase2, Integer.parseInt(from_user_id));
                }
                //区分自己条目和别人条目
                String nickName = "";
                String avatar = "";
                // When this user is the receiver, the row shows the sender; otherwise it shows the
                // receiver.
                if (my_user_id.equals(to_user_id + "")) {
                    nickName = from_nick_name;
                    avatar = from_avatar;
                } else {
                    nickName = nick_name;
                    avatar = this.avatar;
                }

                //设置名称头像
                names[layoutPosition] = nickName;
                helper.setText(R.id.item_msg_name, nickName);
                CircleImageView view = helper.getView(R.id.item_msg_head);
                Glide.with(context).load(avatar).error(R.mipmap.error_head).into(view);

            }
            //处理好友条目
            else if (item.getLatestMessageFromOthers() == null) {
                MyDatabaseAdapter adapter = new MyDatabaseAdapter(context);
                int id = Integer.parseInt(item.conversationId());
                UserBean userBean = adapter.findOne(id);
                // Returning here skips the time and content text below, so the row keeps values
                // left over from a recycled view.
                if (userBean == null) return;

                // The last message's sender is overwritten with the conversation id before the
                // name is stored.
                item.getLastMessage().setFrom(id + "");
                names[layoutPosition] = userBean.getNick_name();
                helper.setText(R.id.item_msg_name, userBean.getNick_name());
                CircleImageView view = helper.getView(R.id.item_msg_head);
                Glide.with(context).load(userBean.getAvatar()).error(R.mipmap.error_head).into(view);
            } else {
                //未读条目
                SuperTextView view = helper.getView(R.id.item_msg_num);
                // The badge is shown only for a positive unread count and hidden otherwise, so
                // recycled rows do not keep an old count.
                int num = (int) item.getUnreadMsgCount();
                if (num > 0) {
                    view.setVisibility(View.VISIBLE);
                    view.setText("" + num);
                } else {
                    view.setVisibility(View.GONE);
                }

                names[layoutPosition] = item.getLatestMessageFromOthers().getStringAttribute("nick_name", "伴你");
                setInfo(item.getLatestMessageFromOthers(), helper, item.conversationId());
            }
        } catch (Exception e) {
            names[layoutPosition] = "伴你69538";
        }

        // The cast assumes the last message is a text message; any other body type throws here,
        // outside the try.
        EMTextMessageBody body = (EMTextMessageBody) item.getLastMessage().getBody();

        // A new SimpleDateFormat is built for each bind, so no formatter instance is shared
        // between calls.
        helper.setText(R.id.item_msg_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getLastMessage().getMsgTime()));
        helper.setText(R.id.item_msg_content, body.getMessage());
    }

    //设置用户信息
    private void setInfo(EMMessage item, BaseViewHolder helper, String userId) {
        CircleImageView view = helper.getView(R.id.item_msg_head);
        // userId must parse as an integer, or this throws back into the caller's catch; a cached
        // user row takes priority over the message's own attributes.
        UserBean userBean = databaseAdapter.findOne(Integer.valueOf(userId));
        if (userBean == null) {
            // With no cached row, the message's "nick_name" and "avatar" attributes are used,
            // falling back to "伴你" and an empty avatar string.
            helper.setText(R.id.item_msg_name, item.getStringAttribute("nick_name", "伴你"));
            Glide.with(context).load(item.getStringAttribute("avatar", "")).error(R.mipmap.error_head).into(view);
        } else {
            helper.setText(R.id.item_msg_name, userBean.getNick_name() + "");
            Glide.with(context).load(databaseAdapter.findOne(Integer.valueOf(userId)).getAvatar()).error(R.mipmap.error_head).into(view);
        }

    }
}
