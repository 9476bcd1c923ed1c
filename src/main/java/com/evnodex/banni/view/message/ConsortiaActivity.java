/*
 * Shows one guild invitation message and lets the user accept or reject it. onCreate reads the
 * message id from the intent, creates the presenter with this activity as its view, and asks for
 * the invitation details. The presenter answers through getDtas, which shows either the two action
 * buttons or a fixed result label. A tap on accept or reject sends status "1" or "2" with the same
 * id, and the reply arrives in getResult. Each request opens a loading dialog that the matching
 * callback closes.
 */
package com.evnodex.banni.view.message;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.message.ConsortiaDatas;
import com.evnodex.banni.entity.message.ShenQingDatas;
import com.evnodex.banni.presenter.message.ConsortiaPresenter;
import com.evnodex.banni.presenter.message.ConsortiaPresenterImp;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.widget.toast.ToastTool;

public class ConsortiaActivity extends AppCompatActivity implements ConsortiaActivityView {

    @BindView(R.id.consortia_finish)
    ImageView mFinish;
    @BindView(R.id.consortia_jujue)
    TextView mJujue;
    @BindView(R.id.consortia_tongyi)
    TextView mTongyi;
    @BindView(R.id.consortia_show)
    LinearLayout mShow;
    @BindView(R.id.consortia_dis)
    LinearLayout maDis;
    @BindView(R.id.consortia_distv)
    TextView mDistv;

    @BindView(R.id.mCen)
    TextView mCen;
    private ConsortiaPresenter mPresenter;
    private String messageId;
    /**
     * Intent extra key for the message id; MessageActivity fills it from the tapped list item's
     * id.
     */
    public static final String MID="id";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consortia);
        ButterKnife.bind(this);
        Window window = getWindow();
        //设置Window透明
        int option = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.addFlags(option);
        // The id is kept as given and reused unchanged by both the details request and the answer
        // request.
        messageId  = getIntent().getStringExtra(MID);
        // The presenter must exist before initDatas, which uses it at once.
        mPresenter  = new ConsortiaPresenterImp(this);
        initDatas();
    }
    @OnClick({R.id.consortia_finish,R.id.consortia_jujue,R.id.consortia_tongyi})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.consortia_finish:
                finish();
                break;
            case R.id.consortia_jujue:
                String _2 = "2";
                toClike(_2);
                break;
            case R.id.consortia_tongyi:
                String _1 = "1";
                toClike(_1);
                break;
            default:
                break;
        }
    }

    private void toClike(String s) {
        // The dialog stays open until getResult closes it.
        MethodUtils.showDialog(this, "加载中...");
        mPresenter.shenqing(""+s,messageId);
    }

    private void initDatas() {
        MethodUtils.showDialog(this, "加载中...");
        mPresenter.init(messageId);
    }


    /**
     * 获取详情数据
     * @param datas
     */
    @Override
    public void getDtas(ConsortiaDatas datas) {
        MethodUtils.closeDialog();
        ToastTool.show(this,""+datas.getMessage());
        // Only a 200 code changes which row is visible; on any other code the toast still shows
        // the server message and the layout keeps its current state.
        if(datas.getCode()==200){
            int i = datas.getRet().getGuild_user().getInvite_status();
            // Example: invite_status 0 means unanswered, so the buttons show and the result row is
            // hidden; a value other than 0, 1 or 2 leaves both rows untouched. INVISIBLE keeps the
            // space of the hidden row in the layout.
            if(0==i){
                mShow.setVisibility(View.VISIBLE);
                maDis.setVisibility(View.INVISIBLE);
            }else if(1==i){//同意
                mShow.setVisibility(View.INVISIBLE);
                maDis.setVisibility(View.VISIBLE);
                mDistv.setText("同意");
            }else if(2==i){//拒绝
                mShow.setVisibility(View.INVISIBLE);
                maDis.setVisibility(View.VISIBLE);
                mDistv.setText("拒绝");
            }
        }
        // The intro text is set only when the code is 200.
        if(datas.getCode()==200){
            String txt = ""+datas.getRet().getGuild_user().getGuild().getGuild_extra().getIntro();
            mCen.setText(""+txt);
        }
    }
    /**
     * On API 24 (N) and newer the two-argument overload with legacy mode is used, and older
     * releases get the one-argument form.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
    /**
     * 获取申请结果
     * @param data
     */
    @Override
    public void getResult(ShenQingDatas data) {
        MethodUtils.closeDialog();
        ToastTool.show(this,""+data.getMessage());
        // After a successful answer the buttons stay hidden. Any invite_status other than "1",
        // including null, shows 拒绝; for example "2" gives 拒绝 and "1" gives 同意.
        if(200==data.getCode()){
            mShow.setVisibility(View.INVISIBLE);
            maDis.setVisibility(View.VISIBLE);
            if("1".equals(data.getRet().getInvite_status())){
                mDistv.setText("同意");
            }else{
                mDistv.setText("拒绝");
            }
        }
    }
}
