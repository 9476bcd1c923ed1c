package com.evnodex.banni.view.message;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.entity.activity_my.PageIndexMessageData;
import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.message.MessagePresenter;
import com.evnodex.banni.presenter.message.MessagePresenterImp;
import com.evnodex.banni.tools.adapter.MessageRoomAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.activity_main.PageIndexMessageView;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.PageIndexMessagePresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.PageIndexMessagePresenterImp;
import com.evnodex.banni.widget.view.NoSrollRecyclerView;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 消息界面
 */
public class MessageFragment extends LazyFragment implements MessageView,
    EMMessageListener, PageIndexMessageView {

  private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
  private String mMeiQiaID;
  /**
   * 拿到 u 账号上的数据遍历得到联系人列表
   */
  private EMConversation[] strEM;
  @BindView(R.id.msg_system)
  LinearLayout mSystem;
  @BindView(R.id.msg_contribute)
  LinearLayout mContribute;
  @BindView(R.id.msg_zhushou)
  LinearLayout mZhuShou;
  @BindView(R.id.msg_system_time)
  TextView mSystemTime;
  @BindView(R.id.msg_recyclerview)
  NoSrollRecyclerView mRecyclerview;
  @BindView(R.id.msg_smoothRefreshLayout)
  SmoothRefreshLayout mSmoothRefreshLayout;
  @BindView(R.id.stv_system_message_num)
  SuperTextView tv_system_message_num;
  @BindView(R.id.stv_contribution_message_num)
  SuperTextView tv_contribution_message_num;
  Unbinder unbinder;
  MessageRoomAdapter adapters;
  private Intent mIntent;
  private MessagePresenter messagePresenter;
  private String my_user_id;
  private MyDatabaseAdapter databaseAdapter;
  private PageIndexMessagePresenter pageIndexMessagePresenter;

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_message, null);
    unbinder = ButterKnife.bind(this, inflate);
    databaseAdapter = new MyDatabaseAdapter(getActivity());
    messagePresenter = new MessagePresenterImp(this);
    my_user_id = ((LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user"))
        .getRet().getId() + "";
    messagePresenter.systemMessage(1, my_user_id);
    messagePresenter.contributeMessage(1, Integer.valueOf(my_user_id));
    mIntent = new Intent(getContext(), MessageActivity.class);
    setContentView(inflate);
    MainActivity.instance.clearMsg();
    /*初始化美洽客服 SDK*/

    MQConfig.init(getContext(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
      @Override
      public void onSuccess(String s) {
        mMeiQiaID = s;
      }

      @Override
      public void onFailure(int i, String s) {
        Toast.makeText(getContext(), "int failure", Toast.LENGTH_SHORT).show();
      }
    });

    pageIndexMessagePresenter = new PageIndexMessagePresenterImp(this);

  }

  @Override
  protected void onFragmentStartLazy() {
    super.onFragmentStartLazy();
    UltimateBar.Companion.with(getActivity())
        .statusDrawable(ContextCompat.getDrawable(getActivity(),
            R.drawable.drawable_gray))
        .statusDark(true)
        .create()
        .drawableBar();
  }

  @Override
  protected void onFragmentStopLazy() {
    super.onFragmentStopLazy();
    UltimateBar.Companion.with(getActivity())
        .statusDrawable(ContextCompat.getDrawable(getActivity(),
            R.drawable.drawable_white))
        .statusDark(true)
        .create()
        .drawableBar();
  }

  @OnClick({R.id.msg_system, R.id.msg_contribute, R.id.msg_zhushou})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.msg_system:
        mIntent.putExtra("flag", 100);
        startActivity(mIntent);
        break;
      case R.id.msg_contribute:
        mIntent.putExtra("flag", 200);
        startActivity(mIntent);
        break;
      case R.id.msg_zhushou:
        conversationWrapper();
        break;
    }
  }

  @Override
  @TargetApi(23)
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        conversationWrapper();
      } else {
        MQUtils.show(getContext(), R.string.mq_sdcard_no_permission);
      }
    }
  }

  private void conversationWrapper() {
    /*先申请存储权限，再调启 SDK 的访客 ui*/
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
    } else {
      conversation();
    }
  }

  private void conversation() {
    /*手动调启 SDK 的访客 ui*/
    Intent intent = new MQIntentBuilder(getContext())
    .build();
    startActivity(intent);
  }

  @Override
  protected void onResumeLazy() {
    super.onResumeLazy();
    getMsgList();
    //获取消息
    pageIndexMessagePresenter.message();
  }

  /**
   * 获取单聊会话列表，按最后一条消息时间倒序显示
   */
  private void getMsgList() {
    EMClient.getInstance().chatManager().addMessageListener(this);
    LinkedList<EMConversation> conList = new LinkedList<EMConversation>();
    Map<String, EMConversation> list = EMClient.getInstance().chatManager().getAllConversations();

    for (String key : list.keySet()) {
      if (list.get(key).getType() == EMConversation.EMConversationType.Chat) {
        conList.add(list.get(key));
      }
    }
    strEM = conList.toArray(new EMConversation[conList.size()]);

    for (int i = 0; i < strEM.length; i++) {
      for (int j = i; j < strEM.length; j++) {
        if (strEM[j].getLastMessage().getMsgTime() > strEM[i].getLastMessage().getMsgTime()) {
          EMConversation temp = strEM[j];
          strEM[j] = strEM[i];
          strEM[i] = temp;
        }
      }
    }
    List<EMConversation> adapterlist = Arrays.asList(strEM);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerview.setLayoutManager(manager);

    adapters = new MessageRoomAdapter(R.layout.item_huanxin_msg, adapterlist, getContext(),
        new MyDatabaseAdapter(getContext()));
    mRecyclerview.setAdapter(adapters);
    adapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), ChatTextRoomActivity.class);
        intent.putExtra("userID", adapterlist.get(position).conversationId());
        adapterlist.get(position).markAllMessagesAsRead();
        adapterlist.get(position).getAllMsgCount();
        MainActivity.instance.setMsg();
        intent.putExtra("user_name", adapters.names[position]);
        startActivity(intent);
      }
    });
  }

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      MainActivity.instance.setMsg();
      getMsgList();
    }
  };
  private boolean isCreate = false;

  @Override//新消息
  public void onMessageReceived(List<EMMessage> list) {
    Message message = mHandler.obtainMessage();
    mHandler.sendEmptyMessage(message.what);
  }

  @Override
  public void onCmdMessageReceived(List<EMMessage> list) {

  }

  @Override
  public void onMessageRead(List<EMMessage> list) {

  }

  @Override
  public void onMessageDelivered(List<EMMessage> list) {

  }

  @Override
  public void onMessageRecalled(List<EMMessage> list) {

  }

  @Override
  public void onMessageChanged(EMMessage emMessage, Object o) {


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EMClient.getInstance().chatManager().removeMessageListener(this);
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isCreate) {
      return;
    }
    if (isVisibleToUser) {
      adapters.notifyDataSetChanged();
      getMsgList();
    }
  }

  @Override

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isCreate = true;
  }



  @Override
  public void initSystemsDatas(SystemMessageDatas retSystem) {

  }

  @Override
  public void initContributeDatas(ContributeMessageDatas retBeans) {

  }

  @Override
  public void getUserInfo(MsgUserDatas retBean) {

  }

  @Override
  public void userLookMessage() {

  }

  @Override
  public void toastErrorMessage(String errorMessage) {
    ToastUtils.showShort(errorMessage);
  }

  @Override
  public void getMessageNum(PageIndexMessageData.RetBean retBean) {
    if (retBean == null) return;
    MainActivity.instance.unReadContrbutionMessageCount = retBean.getUnread_contribution_message_count();
    MainActivity.instance.unReadSystemMessageCount = retBean.getUnread_system_message_count();
    MainActivity.instance.setMsg();
    //系统消息数
    if (MainActivity.instance.unReadSystemMessageCount <= 0) {
      tv_system_message_num.setVisibility(View.GONE);
    } else if (MainActivity.instance.unReadSystemMessageCount > 0 && MainActivity.instance.unReadSystemMessageCount <= 99) {
      tv_system_message_num.setVisibility(View.VISIBLE);
      tv_system_message_num.setText(MainActivity.instance.unReadSystemMessageCount + "");
    } else {
      tv_system_message_num.setVisibility(View.VISIBLE);
      tv_system_message_num.setText("99+");
    }
    //投稿消息数
    if (MainActivity.instance.unReadContrbutionMessageCount <= 0) {
      tv_contribution_message_num.setVisibility(View.GONE);
    } else if (MainActivity.instance.unReadContrbutionMessageCount > 0 && MainActivity.instance.unReadContrbutionMessageCount <= 99) {
      tv_contribution_message_num.setVisibility(View.VISIBLE);
      tv_contribution_message_num.setText(MainActivity.instance.unReadContrbutionMessageCount + "");
    } else {
      tv_contribution_message_num.setVisibility(View.VISIBLE);
      tv_contribution_message_num.setText("99+");
    }
  }


}
