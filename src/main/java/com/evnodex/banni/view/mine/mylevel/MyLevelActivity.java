/*
 * Shows the user's experience-level screen. onCreate binds views with ButterKnife, darkens the
 * status bar and creates a MyLevelActivityPresenterImp with this activity as its view, then asks
 * it for level data. The data arrives in initMyLevel, which fills the avatar, nick name, current
 * and next level and the exp labels. It also splits one row between two bars by weight and lists
 * the level equities in a three-column grid. The back button finishes the activity.
 */
package com.evnodex.banni.view.mine.mylevel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.mylevel.presenter.MyLevelActivityPresenter;
import com.evnodex.banni.view.mine.mylevel.presenter.MyLevelActivityPresenterImp;
import com.evnodex.banni.widget.dialog.LoadingViewDialog;
import com.evnodex.banni.widget.image_view.CircleImageView;

public class MyLevelActivity extends AppCompatActivity implements MyLevelActivityView {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.avatar_img)
    CircleImageView avatarImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.user_current_level)
    TextView userCurrentLevel;
    @BindView(R.id.acquire_exp)
    TextView acquireExp;
    @BindView(R.id.not_acquire_exp)
    TextView notAcquireExp;
    @BindView(R.id.user_next_level)
    TextView userNextLevel;
    @BindView(R.id.user_need_exp)
    TextView userNeedExp;
    @BindView(R.id.all_exp)
    TextView userALLExp;
    @BindView(R.id.level_items)
    RecyclerView levelItems;

    private LoadingViewDialog loadingViewDialog;

    private MyLevelActivityPresenter myLevelActivityPresenter;

    /**
     * Holds the ret part of the last data passed to initMyLevel.
     */
    private MyLevelActivityDatas.RetBean mData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);

        ButterKnife.bind(this);
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .create()
                .drawableBar();
        // The presenter reports back through this activity's MyLevelActivityView methods, chiefly
        // initMyLevel.
        myLevelActivityPresenter = new MyLevelActivityPresenterImp(this);
        myLevelActivityPresenter.getMyLevel();
        // The loading dialog is created only after the level request has been issued.
        loadingViewDialog = new LoadingViewDialog(this, R.style.MyDialog1);
    }

    @Override
    public void toastMessage(String message) {

    }

    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initMyLevel(MyLevelActivityDatas datas) {
        mData = datas.getRet();
        Glide.with(MyLevelActivity.this).load(datas.getRet().getUser().getAvatar()).into(avatarImg);
        nickName.setText(mData.getUser().getNick_name());
        // The level is concatenated with "" so the String overload of setText is used; passing an
        // int would be treated as a string resource id.
        userCurrentLevel.setText(""+mData.getUser().getExp_level().getLevel());
        // The next level shown is simply the current level plus one.
        userNextLevel.setText((mData.getUser().getExp_level().getLevel()+1)+"");
        // loseExp is from_value minus exp, so it turns negative once exp passes from_value; from
        // 100 and exp 150 give -50.
        long loseExp = mData.getUser().getExp_level().getFrom_value()-mData.getUser().getExp();
        // needExp is the span of the current level, to_value minus from_value; to 300 and from 100
        // give 200, and with loseExp -50 the next line gives 200 - (-50) = 250.
        long needExp = mData.getUser().getExp_level().getTo_value() - mData.getUser().getExp_level().getFrom_value();
        // expToNextLevel works out to to_value minus exp; with from 100, to 300, exp 150 it is
        // 200 - (-50) = 150... i.e. 300 - 150.
        long expToNextLevel = needExp - loseExp;
        // With the next line the labels read as exp over to_value, e.g. "150" and "/300".
        userNeedExp.setText(mData.getUser().getExp()+"");
        userALLExp.setText("/"+mData.getUser().getExp_level().getTo_value());
        // Divides by expToNextLevel, so an exp equal to to_value makes expToNextLevel zero and
        // throws ArithmeticException.
        long spanOverExpToNextLevel = (mData.getUser().getExp_level().getTo_value()-mData.getUser().getExp_level().getFrom_value())/expToNextLevel;
        // reachedShare is the share of to_value already reached, e.g. exp 150 of 300 gives 0.5;
        // to_value 0 yields NaN or infinity.
        float reachedShare = Float.valueOf(mData.getUser().getExp())/Float.valueOf(mData.getUser().getExp_level().getTo_value());
        // When reachedShare is exactly 0, acquireExp keeps whatever layout params it already had
        // and only notAcquireExp is resized below.
        if(reachedShare == 0) {

        }else {
            // The two bars share one row by weight: acquireExp gets 1-reachedShare and notAcquireExp
            // gets reachedShare, so they always sum to 1.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1-reachedShare);
            acquireExp.setLayoutParams(lp1);
        }
        // notAcquireExp is resized in every case, with a weight of 0 when nothing has been
        // reached.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, reachedShare);
        notAcquireExp.setLayoutParams(lp);


        // Equities are laid out three per row.
        levelItems.setLayoutManager(new GridLayoutManager(this, 3));
        MyLevelActivityAdapter myLevelActivityAdapter = new MyLevelActivityAdapter(mData.getLevel_equities());
        // bindToRecyclerView attaches the adapter to levelItems, so no separate setAdapter call is
        // made.
        myLevelActivityAdapter.bindToRecyclerView(levelItems);
    }
}
