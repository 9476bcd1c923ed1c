/*
 * Shows a broadcast chat room. After the help dialog is first dismissed, it joins one chat room by
 * a constant id through EMClient, loads ten history messages on a worker thread and hands them to
 * the UI thread through handler, which then registers a listener for live messages. Sending
 * attaches the user's id, avatar, nickname, level and avatar frame as attributes, and the message
 * is appended to the list only once the SDK reports success. Pulling down the list fetches ten
 * more messages, using the first one in messageList as the cursor. onDestroy removes the listener
 * and leaves the room only if the join succeeded.
 */
package com.evnodex.banni.view.chat.broadcast_chat_room;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.chat.AvatarFrameBean;
import com.evnodex.banni.entity.chat.ExpLevelBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.adapter.BroadcastChatRoomAdapter;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.widget.dialog.FriendStandardDialog;
import com.evnodex.banni.widget.layout.RefreshView;
import com.evnodex.banni.widget.toast.ToastTool;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Iterator;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 功能作用简述:消息广播主页面
 */
public class BroadcastChatRoomActivity extends BaseAppCompatActivity {
    private static final String TAG = "BroadcastChatRoomActivity";
    private BroadcastChatRoomAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.rvBroadcastMessage)
      RecyclerView rvBroadcastMessage;
    @BindView(R.id.llEditContainer)
    LinearLayout llEditContainer;
    @BindView(R.id.editMessage)
    EditText editMessage;
    private LoginDatas mLoginInfo;
    private EMChatRoom mEmChatRoom;
    private EMMessageListener mEmMessageListener;
    @BindView(R.id.chattextroom_smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;


    private EMConversation conversation;   //会话

    /**
     * Set by the first history fetch and grown at the front by loadMoreDatas, whose cursor is its
     * first element.
     */
    private List<EMMessage> messageList;
    private FriendStandardDialog dialog;

    /**
     * The outgoing text is passed through this filter with '*' before sending; the checks in
     * onClick look at the unfiltered input.
     */
    private SensitiveFilter mSensitiveFilter = SensitiveFilter.DEFAULT;

    @Override
    protected void initializeData() {

    }




    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initializeView() {
        // The help dialog opens on every launch, and the chat room is not joined until the user
        // dismisses it.
        if(dialog == null){
            dialog = new FriendStandardDialog(this);
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // isFrist makes only the first dismissal start initData, so reopening the dialog
                // later through help does not join the room a second time.
                if(isFrist){
                    isFrist=false;
                    initData();
                }

            }
        });

        // Requires a LoginDatas cached under "uri_user": its id is read right away for the
        // adapter, and its level and profile fields are read when sending.
        mLoginInfo = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvBroadcastMessage.setLayoutManager(mLinearLayoutManager);
        rvBroadcastMessage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Touching the list while the input has focus moves focus to the list and hides a visible
        // keyboard; returning false leaves the touch for the list to scroll.
        rvBroadcastMessage.setOnTouchListener((v, event) -> {
            if (editMessage.hasFocus()){
                rvBroadcastMessage.requestFocus();
                if (QMUIKeyboardHelper.isKeyboardVisible(BroadcastChatRoomActivity.this)){
                    QMUIKeyboardHelper.hideKeyboard(rvBroadcastMessage);
                }
            }
            return false;
        });
        mAdapter = new BroadcastChatRoomAdapter(mLoginInfo.getRet().getId() + "");
        mAdapter.bindToRecyclerView(rvBroadcastMessage);


        RefreshView refreshView = new RefreshView(this);
        smoothRefreshLayout.setHeaderView(refreshView);
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                // A single one-second timer: onTick is left empty, and loadMoreDatas runs when it
                // finishes, which is then responsible for calling refreshComplete.
                new CountDownTimer(1000,1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        loadMoreDatas();

                    }
                }.start();
            }

            @Override
            public void onLoadingMore() {

            }
        });


    }

    @OnClick(R.id.ivHelp)
    public void help(View view) {
        if(dialog == null){
            dialog = new FriendStandardDialog(this);
        }
        dialog.show();
    }


    /**
     * Consulted only by the dismiss listener of the help dialog.
     */
    private boolean isFrist = true;


    private void initData() {
        showLoadingDialog("加载中...");
        // The loading dialog stays up until handler receives what 1 or the join fails.
        EMClient.getInstance().chatroomManager().joinChatRoom("109345719255041", new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {

                LogUtils.d("聊天室加入成功 " + Thread.currentThread().getName());
                mEmChatRoom = value;
                Log.d("2222", "onSuccess: "+ mEmChatRoom.getId());
                conversation = EMClient.getInstance().chatManager().getConversation(mEmChatRoom.getId(), EMConversation.EMConversationType.ChatRoom);


                // fetchHistoryMessages blocks, so it runs on its own thread with a page size of 10
                // and a null cursor, and its result reaches the UI thread only through handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMCursorResult<EMMessage> result = EMClient.getInstance().chatManager().fetchHistoryMessages(mEmChatRoom.getId(), EMConversation.EMConversationType.ChatRoom, 10, null);
                            Log.d("4124", "onSuccess: " + result .getData().size());
                            messageList = result.getData();
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);


                        } catch (HyphenateException e) {
                            // The handler still hides the dialog and starts the live messages.
                            handler.sendEmptyMessage(1);
                            e.printStackTrace();
                        }
                    }
                }).start();



            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.d("聊天室加入失败 " + errorMsg + " " + Thread.currentThread().getName());
                ToastTool.show(BroadcastChatRoomActivity.this, errorMsg);
                mEmChatRoom = null;
                hideLoadingDialog();
            }
        });
    }
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * tied to the main looper and handleMessage runs on the UI thread, where adapter and list
     * calls belong.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what ==1){
                hideLoadingDialog();
                // With a filled list, the adapter takes messageList and scrolls to its last item;
                // an empty or failed fetch leaves the list blank but still goes on to register the
                // live listener.
                if (messageList!=null&&!messageList.isEmpty()){
                    mAdapter.setNewData(messageList);
                        rvBroadcastMessage.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                initializeEvent();
            }
        }
    };

    /**
     * 添加事件
     */
    private void initializeEvent() {
        // Registered only after the history fetch has finished, so messages arriving between
        // joining the room and that point are not added to the list.
        mEmMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // The SDK callback is moved to the UI thread before the adapter is touched.
                runOnUiThread(()  -> {

                    Log.e(TAG, "接收消息 onMessageReceived " + messages.toString());
                     //收到消息
                    if (!messages.isEmpty()) {
                        Iterator<EMMessage> iterator = messages.iterator();
                        while (iterator.hasNext()) {
                            EMMessage em = iterator.next();
                            // The batch is filtered in place. For example, of an image message, a
                            // chat room text saying hi and a single chat text, only the chat room
                            // text stays. A text message with an empty body is kept whatever its
                            // chat type.
                            if (!(em.getBody() instanceof EMTextMessageBody)) {
                                iterator.remove();
                                continue;
                            }
                            // Non-text messages were dropped above, so this cast holds.
                            EMTextMessageBody emTextMessageBody = (EMTextMessageBody)em.getBody();
                            if(!TextUtils.isEmpty(emTextMessageBody.getMessage())){
                                if(em.getChatType() != EMMessage.ChatType.ChatRoom){
                                    iterator.remove();
                                }
                            }
                        }

                        // Whatever survives the filter is appended at the end, and the list jumps
                        // to the last position.
                        mAdapter.addData(messages);
                        rvBroadcastMessage.scrollToPosition(mAdapter.getItemCount() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                Log.e(TAG, "接收消息 onCmdMessageReceived " + list.toString());
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
                Log.e(TAG, "接收消息 onMessageRead " + list.toString());
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
                Log.e(TAG, "接收消息 onMessageDelivered " + list.toString());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
                Log.e(TAG, "接收消息 onMessageRecalled " + list.toString());
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                Log.e(TAG, "接收消息 onMessageChanged " + emMessage.toString());
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(mEmMessageListener);
        Log.e(TAG, "initializeEvent 完成");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_broadcast_chat_room;
    }

    @Override
    protected void onDestroy() {
        // Only a successful join sets mEmChatRoom, so a room that was never joined is neither left
        // nor has its listener removed.
        if (mEmChatRoom != null) {
            EMClient.getInstance().chatManager().removeMessageListener(mEmMessageListener);
            EMClient.getInstance().chatroomManager().leaveChatRoom(mEmChatRoom.getId());
        }
        super.onDestroy();
    }

    @OnClick(R.id.stvSend)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stvSend:
                String message = editMessage.getText().toString();
               // Users below level 2 are turned away with a toast, but only when a room is joined,
               // a login is cached and the input is non-empty; otherwise the next check also fails
               // and nothing is sent.
               if (mEmChatRoom != null && mLoginInfo != null && !message.isEmpty() && mLoginInfo.getRet().getExp_level().getLevel() < 2){
                   ToastUtils.showShort("2级以上用户才可以发言~");
                   return;
               }

               String filteredMessage = mSensitiveFilter.filter(message, '*');

                if (mEmChatRoom != null && mLoginInfo != null && !message.isEmpty()) {
                    Log.e(TAG, "发送消息 onMessageSend " + message);
                    EMMessage textMessage = EMMessage.createTxtSendMessage(filteredMessage, mEmChatRoom.getId()/*接收方的环信ID ，如果是单聊传人userid,群聊传groupid*/);
                    // The sender's profile travels as message attributes; the level and the avatar
                    // frame go as JSON strings, the frame with every field empty.
                    textMessage.setAttribute("user_id", mLoginInfo.getRet().getId()+"");
                    textMessage.setAttribute("avatar",mLoginInfo.getRet().getAvatar());
                    textMessage.setAttribute("nick_name",mLoginInfo.getRet().getNick_name());
                      ExpLevelBean expLevelBean = new ExpLevelBean();
                      expLevelBean.setImg(mLoginInfo.getRet().getExp_level().getImg());
                      expLevelBean.setName(mLoginInfo.getRet().getExp_level().getName());

                    AvatarFrameBean avatarFrameBean = new AvatarFrameBean();
                    avatarFrameBean.setImg("");
                    avatarFrameBean.setName("");
                    avatarFrameBean.setImg_file_name("");
                    avatarFrameBean.setGif_file_name("");
                    avatarFrameBean.setGif("");


                    Gson gson = new Gson();
                    textMessage.setAttribute("exp_level", gson.toJson(expLevelBean));
                    textMessage.setAttribute("avatar_frame", gson.toJson(avatarFrameBean));
                    // Marks it as a chat room message, the kind the receive filter in
                    // initializeEvent keeps.
                    textMessage.setChatType(EMMessage.ChatType.ChatRoom);

                    // Status callbacks come from the SDK, so both branches post to the UI thread.
                    // On success the input is cleared and the sent message appended; on failure
                    // the text stays in the box and a toast shows the error.
                    textMessage.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(()  -> {
                                Log.e(TAG, "发送消息成功 onSuccess");
                                editMessage.setText("");
                                mAdapter.addData(textMessage);
                                rvBroadcastMessage.scrollToPosition(mAdapter.getItemCount() - 1);
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            runOnUiThread(()  -> {
                                Log.e(TAG, "发送消息失败 onError " + code + " " + error);
                                ToastUtils.showShort("消息发送失败: ", error);
                            });
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                    EMClient.getInstance().chatManager().sendMessage(textMessage);

                }
                break;
            default:
                break;
        }
    }
    /**
     * Runs when the one-second refresh timer finishes. It fetches ten messages using the id of
     * messageList's first element as the cursor and prepends them; each path the catches cover
     * ends the refresh.
     */
    private void loadMoreDatas() {
       try {
           // Expects messageList set by the first fetch; if it is still null the exception is
           // caught below, which ends the refresh.
           if(messageList.size()<1){
               smoothRefreshLayout.refreshComplete();
           }else {
               String startMsgId = messageList.get(0).getMsgId();
               // Read here, so that a room never joined fails in the catch below and not on the
               // worker thread.
               String roomId = mEmChatRoom.getId();
               // The fetch blocks, so it runs off the UI thread as the first one does, and the
               // list is updated back on the UI thread.
               new Thread(() -> {
                   try {
                       EMCursorResult<EMMessage> result = EMClient.getInstance().chatManager().fetchHistoryMessages(roomId,//要获取消息记录的会话
                               EMConversation.EMConversationType.ChatRoom, 10,
                               startMsgId);
                       // The fetched messages are inserted at index 0, ahead of what is shown.
                       // With 10 fetched, the previously first item is now at position 10, and
                       // scrollToPositionWithOffset puts it 100 pixels from the top so the view
                       // does not jump.
                       runOnUiThread(() -> {
                           messageList.addAll(0,result.getData());
                           mAdapter.notifyDataSetChanged();
                           rvBroadcastMessage.setScrollingTouchSlop(result.getData().size());
                           mLinearLayoutManager.scrollToPositionWithOffset(result.getData().size(),100);
                           smoothRefreshLayout.refreshComplete();
                       });
                   } catch (HyphenateException e) {
                       e.printStackTrace();
                       runOnUiThread(() -> smoothRefreshLayout.refreshComplete());
                   }
               }).start();
           }
       }catch (Exception e){
           smoothRefreshLayout.refreshComplete();
       }

    }


}
