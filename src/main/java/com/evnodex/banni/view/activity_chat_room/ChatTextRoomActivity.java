/*
 * Runs a one-to-one text chat with another user alongside a panel that moves a paid play order
 * through its service steps. onCreate loads the conversation's cached text messages, builds the
 * list, and asks the presenter for the order. The presenter's reply arrives in
 * geChatRoomRequestDatas, which picks the panel state from the server's service status and from
 * whether the logged-in user is the order's boss or its player. Taps in onClick post the order id
 * to one of six order endpoints and advance the panel locally straight away; a failed step
 * reloads the screen from the server. The other side learns of the step through fixed chat texts,
 * which mHandler matches to move its own panel. Sent and received messages reach the list only
 * through mHandler, which also caches each sender's avatar and nickname in the local database and
 * imports the batch into local message storage.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.db.UserBean;
import com.evnodex.banni.entity.activity_game_accompany_play.GetPlayorderBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.chat.ChatTextRoomRequestActivityPresenter;
import com.evnodex.banni.presenter.chat.ChatTextRoomRequestActivityPresenterimp;
import com.evnodex.banni.tools.adapter.ChatTextRoomAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.evnodex.banni.widget.layout.RefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the chat SDK's message listener, as the presenter's view callback for the order lookup,
 * and as the click listener of the four order buttons; all three roles write to the same view
 * fields.
 */
public class ChatTextRoomActivity extends AppCompatActivity implements EMMessageListener, ChatTextRoomRequest, View.OnClickListener {


    /**
     * ButterKnife fills these views in onCreate, so they stay null until ButterKnife.bind has run
     * and nothing may touch them earlier.
     */
    @BindView(R.id.chattextroom_finish)
    ImageView mFinish;
    @BindView(R.id.chattextroom_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.chattextroom_msg)
    EditText mMsg;
    @BindView(R.id.chattextroom_send)
    TextView mSend;
    /**
     * The pull-down header is the only path that loads older history; its load-more callback is
     * left empty.
     */
    @BindView(R.id.chattextroom_smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;

    /**
     * This is null when the SDK holds no conversation with userId, and in that case the list
     * starts empty.
     */
    private EMConversation mConversation;
    /**
     * Intent extra keys: USERNAME fills the title, and TYPE is read into mType, which defaults to
     * 0 when absent.
     */
    public static final String USERNAME = "user_name";
    public static final String TYPE = "type";
    /**
     * The adapter holds this list by reference. Every insertion here must be followed by a notify
     * call before the RecyclerView can show it. The oldest message sits at index 0, because older
     * pages are inserted at the front.
     */
    private List<EMMessage> mDatas;
    private ChatTextRoomAdapter mRoomAdapter;
    private LoginDatas user;
    /**
     * my_user_id is the logged-in user's id as a string. It is compared by string equality against
     * bossid and playid to decide which role's panel to draw.
     */
    private String my_user_id, userId;
    private MyDatabaseAdapter adapter;
    private int mType;
    private ChatTextRoomRequestActivityPresenter chatTextRoomRequestActivityPresenter;
    private GetPlayorderBean getPlayorderBean;
    /**
     * These order-panel views are found by findViewById rather than bound, and each carries one
     * label or one step marker of the three-step progress row.
     */
    private TextView chattextroom_order_time, banni_money, chattextroom_order_num, what_order, agreed_order, disagree_order,liji_service,order_over, d_confirm_tv,dservice_tv,ongoing_tv;
    private ImageView d_confirm,dservice,ongoing;
    private CircleImageView chattextroom_order_img;
    private LinearLayout yincang;
    /**
     * tuxiang is the logged-in user's own avatar shown on the order card. The other three come
     * from intent extras and may be null; null ones are later filled from the server reply.
     */
    private String tuxiang,  pay_at, b_value, amount;
    ArrayList ztlist = new ArrayList<>();


    /**
     * Handles the two bound buttons; the order buttons go through onClick instead.
     */
    @OnClick({R.id.chattextroom_finish, R.id.chattextroom_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chattextroom_finish:
                //判断本页面的来源
                if (mType == 1) {
                    // Only when the page was opened with TYPE 1 does closing it hand result code
                    // 200 back to the caller before finishing.
                    setResult(200, new Intent(ChatTextRoomActivity.this, ChatLiveRoomActivity.class));
                }
                finish();
                break;
            case R.id.chattextroom_send:
                // Sending is asynchronous: the text shows up in the list only once the SDK reports
                // success.
                sendMessage();
                break;
            default:
        }
    }

    /**
     * mTitle is bound together with the other views, so it is usable right after ButterKnife.bind
     * in onCreate.
     */
    @BindView(R.id.chattextroom_title)
    TextView mTitle;

    /**
     * These are overwritten by every successful order endpoint reply with the id, parties and
     * status that the server returns.
     */
    private String id,from_user_id,to_user_id;
    /**
     * stateflag holds the server's service_status as a string and stateyu its display text.
     * game_orderid comes from the intent and game_order_id from the server.
     */
    private String stateflag,stateyu,service_status,bossid,playid,game_orderid,game_order_id;
    /**
     * This is the request body posted to all six order endpoints, with the single key
     * game_order_id. Whichever id was put in last is the one sent.
     */
    Map<String, String> gameorderid = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the ids it looks up exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chattextroom);
        //让顶部状态栏颜色变黑色
         UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        ButterKnife.bind(this);
        adapter = new MyDatabaseAdapter(this);
        Intent intent = getIntent();
        // The peer's id is the conversation key, the recipient of sent messages, and the id
        // checked in updateLocalData.
        userId = intent.getStringExtra("userID");//聊天的对象ID
        String userName = intent.getStringExtra(USERNAME);//聊天的对象名字
        // Concatenating with an empty string turns the extra into text before setText.
        mTitle.setText("" + userName);
        mType = intent.getIntExtra(TYPE, 0);

        // The login object must already be cached under "uri_user", because the next line
        // dereferences it with no null check.
        user = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        my_user_id = "" + user.getRet().getId();
        tuxiang = user.getRet().getAvatar();
         /*派单开始*/
        chatTextRoomRequestActivityPresenter = new ChatTextRoomRequestActivityPresenterimp(this);
        // The request goes out before the order views are looked up. Its reply in
        // geChatRoomRequestDatas writes to those views and reads the intent-derived fields set
        // below.
        chatTextRoomRequestActivityPresenter.geChatRoomRequestDatas(userId);

        chattextroom_order_img = findViewById(R.id.chattextroom_order_img);
        chattextroom_order_time = findViewById(R.id.chattextroom_order_time);
        banni_money = findViewById(R.id.banni_money);
        chattextroom_order_num = findViewById(R.id.chattextroom_order_num);
        what_order = findViewById(R.id.what_order);
        agreed_order = findViewById(R.id.agreed_order);
        disagree_order = findViewById(R.id.disagree_order);
        liji_service = findViewById(R.id.liji_service);
        order_over = findViewById(R.id.order_over);
        d_confirm = findViewById(R.id.d_confirm);
        d_confirm_tv = findViewById(R.id.d_confirm_tv);
        dservice = findViewById(R.id.dservice);
        dservice_tv = findViewById(R.id.dservice_tv);
        ongoing = findViewById(R.id.ongoing);
        ongoing_tv = findViewById(R.id.ongoing_tv);
        yincang = findViewById(R.id.yincang);
        // The intent's order id is put into the request body now, so the buttons work even before
        // the server reply arrives.
        game_orderid = getIntent().getStringExtra("game_order_id");
        b_value = getIntent().getStringExtra("b_value");
        amount = getIntent().getStringExtra("amount");
        pay_at = getIntent().getStringExtra("pay_at");
        gameorderid.put("game_order_id", game_orderid);

        // All four order buttons share onClick, which branches on the view id.
        // geChatRoomRequestDatas later sets these listeners again in some states.
        liji_service.setOnClickListener(this);
        order_over.setOnClickListener(this);
        agreed_order.setOnClickListener(this);
        disagree_order.setOnClickListener(this);

        // The card first shows the intent's values. A null extra gives an empty time, and amounts
        // that read as "null" with their suffix, until the server reply fills them in.
        chattextroom_order_time.setText(pay_at);
        banni_money.setText(b_value+"伴你币");
        chattextroom_order_num.setText(amount+"局");
        Glide.with(this).load(tuxiang).into(chattextroom_order_img);

        /*派单结束*/
         /* 全局下拉刷新 */
        final RefreshView view = new RefreshView(this);
        // Refreshing waits one second on a CountDownTimer, then loadMoreDatas prepends older
        // messages and ends the refresh itself.
        smoothRefreshLayout.setHeaderView(view);
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs once, after the full 1000 ms; the 1000 ms tick interval
                        // means onTick does no work before it.
                        loadMoreDatas();
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onLoadingMore() {

            }
        });
        mDatas = new ArrayList<>();
        // getConversation returns null when this peer has no stored conversation, so the guard
        // below keeps mDatas empty.
        mConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (mConversation != null) {
            List<EMMessage> emMessages = mConversation.getAllMessages();
            for (int i = 0; i < emMessages.size(); i++) {
                // Only one-to-one text messages are kept, since the adapter and handler cast
                // message bodies to EMTextMessageBody.
                if (emMessages.get(i).getChatType() == EMMessage.ChatType.Chat &&
                        emMessages.get(i).getType() == EMMessage.Type.TXT) {
                    mDatas.add(emMessages.get(i));
                }
            }
        }
        // This runs after mDatas is filled, so the scroll choice in initListDatas sees the real
        // message count.
        initListDatas();
    }

    //这里是呼叫请求成功后拿到的数据
    @Override
    public void geChatRoomRequestDatas(GetPlayorderBean callRequestActivityBean) {
        // A null ret means the server has no order for this peer, and the whole panel is hidden.
        // Otherwise the panel is shown and then narrowed by status and role.
        getPlayorderBean = callRequestActivityBean;
        if (getPlayorderBean.getRet()==null){
            yincang.setVisibility(View.GONE);
        }else{
        //派单的数据处理
            yincang.setVisibility(View.VISIBLE);
            String getPay_at = getPlayorderBean.getRet().getPay_at();
            String getB_value = getPlayorderBean.getRet().getB_value()+"";
            String getAmount = getPlayorderBean.getRet().getAmount()+"";
            // Intent values take priority. If b_value came as "30" the card keeps 30; if it was
            // null and the server says 50, the card shows 50 with the coin suffix.
            if(pay_at==null){
                chattextroom_order_time.setText(getPay_at);
            }
         if(b_value==null){
             banni_money.setText(getB_value+"伴你币");
         }
         if(amount==null){
             chattextroom_order_num.setText(getAmount+"局");
         }

            // Because game_order_id is a String and is compared with the integer 0, the test comes
            // down to game_orderid != null. So the intent's id is kept whenever it was passed, and
            // the server's id is used otherwise.
            game_order_id = getPlayorderBean.getRet().getId()+"";
            if(!game_order_id.equals(0)&&game_orderid!=null){
                gameorderid.put("game_order_id",game_orderid);
            }else{
                gameorderid.put("game_order_id", game_order_id);
            }
            // The status is turned into a string so that each branch below can match it against
            // literals "0" to "4".
            stateflag = getPlayorderBean.getRet().getService_status()+""; //这里定义一个参数状态码  //服务进程
            stateyu = getPlayorderBean.getRet().getService_status_str();//状态码对应的显示

            // These two ids decide the role. A user matching neither is treated like the boss in
            // the role check below, but falls through every status branch.
            bossid = getPlayorderBean.getRet().getFrom_user_id()+"";//老板的id
            playid = getPlayorderBean.getRet().getTo_user_id()+"";//玩家的id

        // For the boss, status "0" hides the panel even though an order exists.
        if(my_user_id.equals(bossid)&&stateflag.equals("0")){
            yincang.setVisibility(View.GONE);
        }
        // The player keeps the accept and decline buttons. Anyone else sees a waiting text and
        // loses both buttons; later branches may show them again.
        if(my_user_id.equals(playid)){
            agreed_order.setOnClickListener(this);
            disagree_order.setOnClickListener(this);
        }else{
            what_order.setText("等待对方接受订单后即可开始服务");
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
        }
        // Only one branch of this chain runs, chosen by role and status together. In each branch,
        // the step label that gets the second colour also gets the chat_order_ing marker, and the
        // steps before it get the first colour and chat_order_ed.
        if (my_user_id.equals(bossid)&&stateflag.equals("1")) {
            what_order.setText(stateyu);
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
        }else if(my_user_id.equals(playid)&&stateflag.equals("2")){
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
            liji_service.setVisibility(View.VISIBLE);
            what_order.setText("发起服务后等待老板确认即可开始游戏");
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ing);
            agreed_order.setOnClickListener(this);
            disagree_order.setOnClickListener(this);
        }else if (my_user_id.equals(bossid)&&stateflag.equals("2")) {
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
            what_order.setText("请等待对方发起服务");
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ing);
        }else if (my_user_id.equals(bossid)&&stateflag.equals("3")) {
            agreed_order.setVisibility(View.VISIBLE);
            disagree_order.setVisibility(View.VISIBLE);
            what_order.setText("对方可立即为您服务，请确认");
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ing);
            agreed_order.setOnClickListener(this);
            disagree_order.setOnClickListener(this);
        }else if (my_user_id.equals(playid)&&stateflag.equals("3")) {
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
            what_order.setText("等待老板确认即可开始游戏");
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ing);
        }else if (my_user_id.equals(bossid)&&stateflag.equals("4")) {
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
            order_over.setVisibility(View.VISIBLE);
            what_order.setText("服务时长:00:12:00");
            dservice_tv.setTextColor(Color.parseColor("#FF989490"));
            ongoing_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ed);
            ongoing.setBackgroundResource(R.mipmap.chat_order_ing);
        }else if (my_user_id.equals(playid)&&stateflag.equals("4")) {
            agreed_order.setVisibility(View.GONE);
            disagree_order.setVisibility(View.GONE);
            what_order.setText("服务时长:00:12:00");
            dservice_tv.setTextColor(Color.parseColor("#FF989490"));
            ongoing_tv.setTextColor(Color.parseColor("#FFF83C57"));
            d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
            d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
            dservice.setBackgroundResource(R.mipmap.chat_order_ed);
            ongoing.setBackgroundResource(R.mipmap.chat_order_ing);
        }
        }
    }
    /**
     * Each tap posts the order id to one endpoint and updates the panel at once, without waiting
     * for the reply. A code 200 reply only overwrites the id, party and status fields and shows a
     * toast; any other reply goes to orderStepFailed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreed_order:
                // A non-player tap on accept means the boss approves the start of service, which
                // moves the row straight to its third step.
                if(!my_user_id.equals(playid)){
                    UserAgreeService();
                    agreed_order.setVisibility(View.GONE);
                    disagree_order.setVisibility(View.GONE);
                    order_over.setVisibility(View.VISIBLE);
                    what_order.setText("服务时长:00:12:00");
                    dservice_tv.setTextColor(Color.parseColor("#FF989490"));
                    ongoing_tv.setTextColor(Color.parseColor("#FFF83C57"));
                    dservice.setBackgroundResource(R.mipmap.chat_order_ed);
                    ongoing.setBackgroundResource(R.mipmap.chat_order_ing);
                    Toast.makeText(this, "boss同意了", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "请等待对方发起服务", Toast.LENGTH_SHORT).show();
                }
                // A player's tap first shows the waiting toast from the else branch above and then
                // also runs this branch, which accepts the order and reveals the start-service
                // button.
                if(my_user_id.equals(playid)){
                    PlayAgreedOrder();
                    agreed_order.setVisibility(View.GONE);
                    disagree_order.setVisibility(View.GONE);
                    liji_service.setVisibility(View.VISIBLE);
                    what_order.setText("请发起服务即可开始游戏");
                    d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                    dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                    d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                    dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                    Toast.makeText(this, "我同意了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.disagree_order:
                // The role picks the endpoint: a player declines the order, and anyone else
                // refuses the start of service. In both cases the panel is hidden.
                if(my_user_id.equals(playid)){
                    PlayerRefuseOrder();
                    yincang.setVisibility(View.GONE);
                }else {
                    UserRefuseService();
                    yincang.setVisibility(View.GONE);
                }
                Toast.makeText(this, "我拒绝了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.liji_service:
                   // Only the player can request the start of service. The button is then hidden
                   // so the request is sent once from this screen.
                   if(my_user_id.equals(playid)){
                       PlayerApplyService();
                       agreed_order.setVisibility(View.GONE);
                       disagree_order.setVisibility(View.GONE);
                       what_order.setText("等待老板确认即可开始游戏");
                       d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                       dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                       d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                       dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                       liji_service.setVisibility(View.GONE);
                   }
                break;
            case R.id.order_over:
                // This button is only made visible in the boss's status "4" views, so finishing is
                // reached from the boss side.
                UserFinishService();
                yincang.setVisibility(View.GONE);
                break;
        }
    }
    //发送消息
    private void sendMessage() {
        // Input is trimmed, so text made only of spaces counts as empty and stops the send with a
        // toast.
        String message = mMsg.getText().toString().trim();
        if (message == null || message.length() < 1) {
            Toast.makeText(this, "请输入内容...", Toast.LENGTH_SHORT).show();
            return;
        }
        //过滤敏感词
        final EMMessage txtMessage = EMMessage.createTxtSendMessage(SensitiveFilter.DEFAULT.filter(message, '*'), userId);
        txtMessage.setChatType(EMMessage.ChatType.Chat);
        // The sender id and profile attributes are attached so that the receiver's handler can
        // cache this user's avatar and nickname.
        txtMessage.setFrom("" + user.getRet().getId());
        txtMessage.setAttribute("avatar", user.getRet().getAvatar());
        txtMessage.setAttribute("nick_name", user.getRet().getNick_name());
        txtMessage.setDirection(EMMessage.Direct.SEND);
        EMClient.getInstance().chatManager().sendMessage(txtMessage);
        // The status callback is set right after sendMessage returns, and only success is acted
        // on.
        txtMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success the message is wrapped in a one-item list and posted to mHandler,
                // which clears the input and appends it. Without that post a sent message would
                // never appear in the list.
                List<EMMessage> emMessages = new ArrayList<>();
                emMessages.add(txtMessage);
                Message msg = mHandler.obtainMessage();
                msg.obj = emMessages;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * This is created as a field initializer, so it is tied to the looper of the thread that
     * builds the activity, and every list and panel update runs there. Both sent and received
     * batches arrive here as a List of EMMessage in msg.obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The input is cleared only for the batch that sendMessage posts, so a draft stays
            // while the peer's messages arrive. After the loop the whole batch is imported into
            // local message storage, including messages of other types.
            List<EMMessage> emMessages = (List<EMMessage>) msg.obj;
            if (emMessages.size() < 1) {
                return;
            }
            if (emMessages.get(0).direct() == EMMessage.Direct.SEND) {
                //清空输入框
                mMsg.setText("");
            }
            // Only one-to-one text messages of this conversation are shown, as in onCreate. Each
            // matching item is appended, and its text may move the order panel.
            for (EMMessage item : emMessages) {
                if (EMMessage.ChatType.Chat == item.getChatType() && item.getType() == EMMessage.Type.TXT
                        && userId.equals(item.conversationId())) {
                    try {
                        // The nickname, avatar and sender are read from the first message of the
                        // batch for every item. The sender id must parse as an int, or parseInt
                        // throws NumberFormatException, which this catch does not handle.
                        String nickName = emMessages.get(0).getStringAttribute("nick_name");//得到昵称
                        String avatar = emMessages.get(0).getStringAttribute("avatar");//得到头像
                        String from = emMessages.get(0).getFrom();
                        if (!TextUtils.isEmpty(from)) {
                            // This is an upsert keyed by the sender's numeric id: a new record is
                            // added for a first sender, and otherwise the stored avatar and
                            // nickname are overwritten.
                            UserBean userBean = adapter.findOne(Integer.parseInt(from));
                            if (userBean == null) {
                                UserBean userBean1 = new UserBean();
                                userBean1.setAvatar(avatar);
                                userBean1.setNick_name(nickName);
                                userBean1.setUser_id(Integer.parseInt(from));
                                adapter.add(userBean1);
                            } else {
                                userBean.setAvatar(avatar);
                                userBean.setNick_name(nickName);
                                adapter.update(userBean, Integer.parseInt(from));
                            }
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // The adapter is notified and the list scrolled to the last index after each
                    // append, relying on initListDatas having already set the adapter and a
                    // LinearLayoutManager.
                    mDatas.add(item);
                    //通知适配器有消息更新
                    mRoomAdapter.notifyDataSetChanged();
                    //下拉聊天列表到底部
                    mRecyclerview.smoothScrollToPosition(mDatas.size() - 1);
                    ((LinearLayoutManager) mRecyclerview.getLayoutManager()).scrollToPositionWithOffset(mDatas.size()-1, 0);

                    //消息内容
                    String message = ((EMTextMessageBody) item.getBody()).getMessage();
                    // map_chatid is the sender, used below to tell whether the message came from
                    // this user or from the peer.
                    String send = item.getTo();
                    String map_chatid =item.getFrom();
                    // The order panel is kept in step across both devices by exact matches on
                    // these fixed texts. Several checks can fire for one message, because they are
                    // separate if statements rather than an else chain.
                    if(message.equals("陪陪已确认订单")&&!my_user_id.equals(map_chatid)){
                      agreed_order.setVisibility(View.GONE);
                      disagree_order.setVisibility(View.GONE);
                      what_order.setText("请等待对方发起服务");
                      d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                      dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                      d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                      dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                  }if(message.equals("陪陪已确认订单")&&my_user_id.equals(playid)){
                        agreed_order.setVisibility(View.GONE);
                        disagree_order.setVisibility(View.GONE);
                        liji_service.setVisibility(View.VISIBLE);
                        what_order.setText("请发起服务即可开始游戏");
                        d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                        dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                        d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                        dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                    }if(message.equals("陪陪发起开始服务请求")&&!my_user_id.equals(map_chatid)){
                        agreed_order.setVisibility(View.VISIBLE);
                        disagree_order.setVisibility(View.VISIBLE);
                        what_order.setText("对方可立即为您服务，请确认");
                        d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                        dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                        d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                        dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                    }if(message.equals("陪陪已拒绝订单")){
                        yincang.setVisibility(View.GONE);
                    }if(message.equals("老板拒绝开始服务")){
                        yincang.setVisibility(View.GONE);
                    }if(message.equals("订单已完成")){
                        yincang.setVisibility(View.GONE);
                    }if(message.equals("陪陪发起开始服务请求")&&my_user_id.equals(playid)){
                        agreed_order.setVisibility(View.GONE);
                        disagree_order.setVisibility(View.GONE);
                        what_order.setText("等待老板确认即可开始游戏");
                        d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                        dservice_tv.setTextColor(Color.parseColor("#FFF83C57"));
                        d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                        dservice.setBackgroundResource(R.mipmap.chat_order_ing);
                        liji_service.setVisibility(View.GONE);
                    }if(message.equals("老板同意开始服务")&&my_user_id.equals(playid)){
                        agreed_order.setVisibility(View.GONE);
                        disagree_order.setVisibility(View.GONE);
                        what_order.setText("服务时长:00:12:00");
                        dservice_tv.setTextColor(Color.parseColor("#FF989490"));
                        ongoing_tv.setTextColor(Color.parseColor("#FFF83C57"));
                        d_confirm_tv.setTextColor(Color.parseColor("#FF989490"));
                        d_confirm.setBackgroundResource(R.mipmap.chat_order_ed);
                        dservice.setBackgroundResource(R.mipmap.chat_order_ed);
                        ongoing.setBackgroundResource(R.mipmap.chat_order_ing);
                    }
                }
            }
            //将消息存入本地
            EMClient.getInstance().chatManager().importMessages(emMessages);
        }
    };

    //处理消息
    private void initListDatas() {
        // The login object is read again from the cache and handed to the adapter, which receives
        // the shared mDatas list.
        LoginDatas loginDatas = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //下拉聊天列表到底部
        if (mDatas.size() > 1 && mDatas.size() < 14) {
            mRecyclerview.smoothScrollToPosition(mDatas.size() - 1);
        }
        if (mDatas.size() > 13) {
            layoutManager.setStackFromEnd(true);
        }
        // Stored profile attributes are filled in before the adapter is created, so the first draw
        // already has avatars and nicknames.
        updateLocalData(mDatas);
        mRecyclerview.setLayoutManager(layoutManager);
        mRoomAdapter = new ChatTextRoomAdapter(R.layout.item_chattext, mDatas, this, loginDatas);
        mRecyclerview.setAdapter(mRoomAdapter);
        //消息列表加入点击监听
        mRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDatas.get(position).direct() == EMMessage.Direct.SEND) {
                    Intent intent = new Intent(ChatTextRoomActivity.this, PlayUserDetailsActivity.class);
                    intent.putExtra("userId", my_user_id);
                    intent.putExtra("IntentFrom", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChatTextRoomActivity.this, PlayUserDetailsActivity.class);
                    intent.putExtra("userId", mDatas.get(position).conversationId());
                    intent.putExtra("IntentFrom", 1);
                    startActivity(intent);
                }
            }
        });
    }

    //更新本地的数据
    private void updateLocalData(List<EMMessage> datas) {
        //从开始聊天到结束后暂时不考虑头像和昵称的实时更新，只是是实时的更新发聊天的时候的头像和昵称
        for (EMMessage item : datas) {
            // The logic only runs when both ids are known, and the ids must be numeric strings
            // because of parseInt. Messages from the peer get the profile cached for the peer, and
            // all others get the logged-in user's current avatar and nickname, provided a record
            // exists for that user's own id.
            if (userId != null && my_user_id != null) {
                if (item.getFrom().equals(userId)) {//获取发送方的信息
                    UserBean userBean = adapter.findOne(Integer.parseInt(item.getFrom()));
                    if (userBean != null) {
                        item.setFrom(String.valueOf(userBean.getUser_id()));
                        item.setAttribute("avatar", userBean.getAvatar());
                        item.setAttribute("nick_name", userBean.getNick_name());
                    }
                } else {//获取接收方的信息
                    // The record found for the user's own id supplies only the sender id, while
                    // the avatar and nickname come from the cached login object.
                    UserBean userBean = adapter.findOne(Integer.parseInt(my_user_id));//通过自己的ID
                    if (userBean != null) {
                        item.setFrom(String.valueOf(userBean.getUser_id()));
                        item.setAttribute("avatar", user.getRet().getAvatar());
                        item.setAttribute("nick_name", user.getRet().getNick_name());
                    }
                }
            }
        }

    }

    //加载更多历史聊天记录
    private void loadMoreDatas() {
        // With an empty list there is no oldest message to page back from, so the refresh simply
        // ends.
        try {
            if (mDatas.size() < 1) {
                smoothRefreshLayout.refreshComplete();
            } else {
                // Up to 10 messages older than the current first one are read from the local
                // database, and they are given stored profiles before being shown.
                List<EMMessage> messages = mConversation.loadMoreMsgFromDB(mDatas.get(0).getMsgId(), 10);
                // The page is inserted at index 0 so the list stays oldest first. Any exception
                // here (no stored conversation yet, say) ends the refresh in the catch below.
                updateLocalData(messages);
                //拼接到已有的聊天消息列表前面
                mDatas.addAll(0, messages);
                //通知列表数据有更新
                mRoomAdapter.notifyDataSetChanged();
                //结束刷新控件状态
                smoothRefreshLayout.refreshComplete();
            }
        } catch (Exception e) {
            smoothRefreshLayout.refreshComplete();
        }
    }

    //收到消息
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        //将获取的消息交给Handler处理
        Message msg = mHandler.obtainMessage();
        // The SDK callback only forwards the batch to mHandler, so all list and panel changes run
        // on the handler's thread.
        msg.obj = list;
        mHandler.sendMessage(msg);
        //将消息标记为已读
        if (mConversation != null) {
            // Each received batch marks the whole conversation read, because the user is looking
            // at it.
            mConversation.markAllMessagesAsRead();
        }
    }




    /**
     * The remaining listener callbacks are required by the interface and do nothing here.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener here stops callbacks into a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume, so messages start flowing only after onCreate has
        // set up the adapter that mHandler uses.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * A refused or failed order step shows why and reloads the screen, so the panel that onClick
     * already advanced shows the order's step on the server again.
     */
    private void orderStepFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        recreate();
    }

    //玩家同意订单
    private void PlayAgreedOrder() {
        // All six order calls share this shape: post the shared gameorderid map, parse the JSON
        // reply, and only when the code is "200" copy the ret fields and show a success toast.
        // Failures and other codes go to orderStepFailed.
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/playerAgreeOrder", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                // The code is compared as the string "200", so a reply whose code
                                // is any other value skips the field updates.
                                if (code.equals("200")) {
                                    JSONObject PlayerAgreedOrderRet = jsonObject.getJSONObject("ret");
                                    id = PlayerAgreedOrderRet.getString("id");
                                    from_user_id = PlayerAgreedOrderRet.getString("from_user_id");
                                    to_user_id = PlayerAgreedOrderRet.getString("to_user_id");
                                    service_status = PlayerAgreedOrderRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });
    }



    /**
     * The player declines the order. The panel was already hidden in onClick; a failed reply
     * brings it back through orderStepFailed.
     */
    private void PlayerRefuseOrder() {
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/playerRefuseOrder", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equals("200")) {
                                    JSONObject PlayerRefuseOrderRet = jsonObject.getJSONObject("ret");
                                    id = PlayerRefuseOrderRet.getString("id");
                                    from_user_id = PlayerRefuseOrderRet.getString("from_user_id");
                                    to_user_id = PlayerRefuseOrderRet.getString("to_user_id");
                                    service_status = PlayerRefuseOrderRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });
    }



    /**
     * The player asks to start service. The local panel has already moved to waiting for the boss,
     * while the boss side changes only through the chat text that carries this step.
     */
    private void PlayerApplyService() {
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/playerApplyService", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equals("200")) {
                                    JSONObject PlayerApplyServiceRet = jsonObject.getJSONObject("ret");
                                    id = PlayerApplyServiceRet.getString("id");
                                    from_user_id = PlayerApplyServiceRet.getString("from_user_id");
                                    to_user_id = PlayerApplyServiceRet.getString("to_user_id");
                                    service_status = PlayerApplyServiceRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });
    }


    /**
     * The boss approves the start of service. It is called from the agree button whenever the
     * tapping user is not the order's player.
     */
    private void UserAgreeService() {
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/userAgreeService", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equals("200")) {
                                    JSONObject UserAgreeServiceRet = jsonObject.getJSONObject("ret");
                                    id = UserAgreeServiceRet.getString("id");
                                    from_user_id = UserAgreeServiceRet.getString("from_user_id");
                                    to_user_id = UserAgreeServiceRet.getString("to_user_id");
                                    service_status = UserAgreeServiceRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });

    }



    /**
     * The boss refuses the start of service. It is reached from the decline button by any user who
     * is not the player.
     */
    private void UserRefuseService() {
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/userRefuseService", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equals("200")) {
                                    JSONObject UserRefuseServiceRet = jsonObject.getJSONObject("ret");
                                    id = UserRefuseServiceRet.getString("id");
                                    from_user_id = UserRefuseServiceRet.getString("from_user_id");
                                    to_user_id = UserRefuseServiceRet.getString("to_user_id");
                                    service_status = UserRefuseServiceRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });
    }



    /**
     * The boss finishes the service. The finish button only appears in the boss's status "4"
     * views, and the panel is hidden locally before the reply arrives.
     */
    private void UserFinishService() {
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://api.example/api/gameOrder/userFinishService", gameorderid, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equals("200")) {
                                    JSONObject UserFinishServiceRet = jsonObject.getJSONObject("ret");
                                    id = UserFinishServiceRet.getString("id");
                                    from_user_id = UserFinishServiceRet.getString("from_user_id");
                                    to_user_id = UserFinishServiceRet.getString("to_user_id");
                                    service_status = UserFinishServiceRet.getString("service_status");
                                    Toast.makeText(ChatTextRoomActivity.this, "成功了", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderStepFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void dataCallbackError(String vlleyError) {
                        orderStepFailed(vlleyError);
                    }
                });
    }


}
