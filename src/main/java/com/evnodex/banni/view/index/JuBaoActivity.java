/*
 * Offers a list of report categories for either a user or a live room. It reads the target id and
 * the tab id from its intent; tab id "0" selects the user-report title and any other value selects
 * the room-report title. Each category row sends its label and a numeric reason code, together
 * with the received id and tab id, to JuBaoSubmitActivity. The close button only finishes the
 * screen.
 */
package com.evnodex.banni.view.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;

public class JuBaoActivity extends BaseActivity {
    @BindView(R.id.jubao_finish)
    ImageView mFinish;
    @BindView(R.id.jubao_feiyuan)
    LinearLayout mFeiyuan;
    @BindView(R.id.jubao_laji)
    LinearLayout mLaji;
    @BindView(R.id.jubao_qinquan)
    LinearLayout mQinquan;
    @BindView(R.id.jubao_maochong)
    LinearLayout mMaochong;
    @BindView(R.id.jubao_shexian)
    LinearLayout mShexian;
    @BindView(R.id.jubao_touxiang)
    LinearLayout mTouxiang;
    @BindView(R.id.jubao_weifa)
    LinearLayout mWeifa;
    @BindView(R.id.jubao_xiuru)
    LinearLayout mXiuru;
    @BindView(R.id.jubao_yisi)
    LinearLayout mYisi;
    @BindView(R.id.jubao_zhengzhi)
    LinearLayout mZhengzhi;
    @BindView(R.id.jubao_seqing)
    LinearLayout mSeqing;
    @BindView(R.id.jubao_title)
    TextView jubaoTitle;
    /**
     * Extra keys that callers use to start this screen; toTouSuDetails forwards the values under
     * the same literal keys.
     */
    public static final String ID = "id";
    public static final String TABID = "tab_id";
    private String id;
    private String tab_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra(ID);
        tab_id = getIntent().getStringExtra(TABID);
        // Callers must supply TABID, because a missing extra gives null and equals would then
        // throw.
        if (tab_id.equals("0")) {
            jubaoTitle.setText("用户举报");
        } else {
            jubaoTitle.setText("直播间举报");
        }
    }

    @OnClick({R.id.jubao_finish, R.id.jubao_seqing, R.id.jubao_feiyuan, R.id.jubao_laji, R.id.jubao_qinquan, R.id.jubao_maochong, R.id.jubao_shexian, R.id.jubao_touxiang, R.id.jubao_weifa, R.id.jubao_xiuru, R.id.jubao_yisi, R.id.jubao_zhengzhi})
    public void onViewClicked(View view) {
        // The reason codes follow neither the button order nor the field names; for example,
        // jubao_xiuru sends "其他" with code "11", and jubao_qinquan sends code "8".
        switch (view.getId()) {
            case R.id.jubao_finish:
                finish();
                break;
            case R.id.jubao_seqing:
                toTouSuDetails("色情低俗", "1");
                break;
            case R.id.jubao_feiyuan:
                toTouSuDetails("造谣谣传", "5");
                break;
            case R.id.jubao_laji:
                toTouSuDetails("垃圾广告", "4");
                break;
            case R.id.jubao_qinquan:
                toTouSuDetails("未成年人不当行为", "8");
                break;
            case R.id.jubao_maochong:
                toTouSuDetails("侮辱谩骂", "6");
                break;
            case R.id.jubao_shexian:
                toTouSuDetails("内容不适合未成年观看", "9");
                break;
            case R.id.jubao_touxiang:
                toTouSuDetails("侵犯权益", "7");
                break;
            case R.id.jubao_weifa:
                toTouSuDetails("违法犯罪", "3");
                break;
            case R.id.jubao_xiuru:
                toTouSuDetails("其他", "11");
                break;
            case R.id.jubao_yisi:
                toTouSuDetails("引人不适", "10");
                break;
            case R.id.jubao_zhengzhi:
                toTouSuDetails("政治敏感", "2");
                break;
        }
    }

    /**
     * liyou is the shown label and reason is the code. id and tab_id pass through unchanged, so
     * the submit screen reports on the same target.
     */
    private void toTouSuDetails(String liyou, String reason) {
        Intent intent = new Intent(this, JuBaoSubmitActivity.class);
        intent.putExtra("liyou", liyou);
        intent.putExtra("reason", reason);
        intent.putExtra("id", id);
        intent.putExtra("tab_id", tab_id);
        startActivity(intent);
    }
}
