/*
 * Shows the signed-in user's profile page: avatar with an optional frame, nickname, ID, follow and
 * fan counts, and a list of rows that open other screens. PageMyPresenterImp is given this
 * fragment as its MyFragmentView, and profile results arrive as PageMyDatas in initMy. The
 * presenter's my() is called on every lazy resume and on pull-to-refresh. initMy stores the
 * response in mData and isAdmin, and onViewClicked reads both, so rows that need the user do
 * nothing until a response with a user has arrived. Some rows appear only when
 * AppUtils.isShowModule allows their module, and the player flag in the response swaps the apply
 * row and the add-skill row.
 */
package com.evnodex.banni.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageMyDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.utils.UserFrameUtils;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.mine.about.AboutUsActivity;
import com.evnodex.banni.view.mine.beanchor.BeAnchorActivity;
import com.evnodex.banni.view.mine.beanchor.OpenChatRoomActivity;
import com.evnodex.banni.view.mine.becomegreatgod.BecomeGreatGodActivity;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerActivity;
import com.evnodex.banni.view.mine.dressupmall.StoreAcitivty;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansActivity;
import com.evnodex.banni.view.mine.mylevel.MyLevelActivity;
import com.evnodex.banni.view.mine.mywallet.MyWalletActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.UserInformationActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.view.mine.setting.SettingActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lazy-loaded profile tab. ButterKnife fills its view fields in onCreateViewLazy, and
 * onDestroyViewLazy clears them again.
 */
public class MyFragment extends LazyFragment implements MyFragmentView {

    @BindView(R.id.avatar_img)
    CircleImageView avatarImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.mine_user_id)
    TextView mineUserId;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.follow_num_lay)
    LinearLayout followNumLay;
    @BindView(R.id.fans_num_lay)
    LinearLayout fansNumLay;
    @BindView(R.id.open_chatroom_lay)
    LinearLayout openChatroomLay;
    @BindView(R.id.mine_wallet_lay)
    LinearLayout mWalletLay;
    @BindView(R.id.mine_level_lay)
    LinearLayout mineLevelLay;
    @BindView(R.id.apply_play_lay)
    LinearLayout applyPlayLay;
    @BindView(R.id.apply_play_lay_line)
    View applyPlayLayLine;
    @BindView(R.id.add_skill_lay)
    LinearLayout addSkillLay;
    @BindView(R.id.mine_level_zbsc)
    LinearLayout mall;
    @BindView(R.id.viewDividerZbsc)
    View viewDividerZbsc;
    @BindView(R.id.add_skill_lay_line)
    View addSkillLayLine;
    @BindView(R.id.mine_sold_order_lay)
    LinearLayout mineSoldOrderLay;
    @BindView(R.id.mine_order_lay_line)
    View mineOrderLayLine;
    @BindView(R.id.mine_purchased_order_lay)
    LinearLayout mAddgetLay;
    @BindView(R.id.contact_service_lay)
    LinearLayout mServiceLay;
    @BindView(R.id.about_banni_lay)
    LinearLayout aboutBanniLay;
    @BindView(R.id.set_lay)
    LinearLayout setLay;
    @BindView(R.id.infromation_head_bg)
    ImageView infromationHeadBg;
    /**
     * Handle returned by ButterKnife.bind. Calling unbind on it nulls every bound view field of
     * this fragment.
     */
    Unbinder unbinder;
    /**
     * Copied from the latest response's is_admin flag in initMy. It is false until the first
     * response arrives, so a tap on the live-room row before then takes the non-admin path.
     */
    boolean isAdmin = false;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in onCreateViewLazy. Refresh, resume and visibility changes all go through its my()
     * call.
     */
    private PageMyPresenter pageMyPresenter;
    //用户数据
    private PageMyDatas.RetBean mData;
    private View view;

    /**
     * 为 true 时，页面对用户可见会重新加载数据
     */
    private boolean isCreate = false;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated without a parent. ButterKnife must bind the fields from this view before
        // refreshLayout and the module rows below are touched, or they would still be null.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        // The presenter receives this fragment as its MyFragmentView, which is how results can
        // reach initMy and toastMessage.
        pageMyPresenter = new PageMyPresenterImp(this);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // With load-more switched off, only the onRefresh half of the listener below has work to
        // do.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹

        //刷新加载监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner started by the pull is stopped by finishRefresh in initMy, not here.
                pageMyPresenter.my();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        /**
         * 是否显示入驻直播的模块
         */
        if (AppUtils.isShowModule("IS_SHOW_START_LIVE")) {
            openChatroomLay.setVisibility(View.VISIBLE);
        }

        if (AppUtils.isShowModule("IS_SHOW_DRESS_SHOP")) {
            // The dress shop row and its divider are switched on together, so the divider always
            // pairs with the row.
            mall.setVisibility(View.VISIBLE);
            viewDividerZbsc.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves all fourteen clickable rows, dispatched by view id. mine_info_lay has no
     * field of its own and is bound only for this method.
     */
    @OnClick({R.id.follow_num_lay, R.id.fans_num_lay, R.id.open_chatroom_lay, R.id.mine_wallet_lay, R.id.mine_level_lay, R.id.apply_play_lay, R.id.add_skill_lay, R.id.mine_level_zbsc, R.id.mine_sold_order_lay, R.id.mine_purchased_order_lay, R.id.contact_service_lay, R.id.about_banni_lay, R.id.set_lay, R.id.mine_info_lay})
    public void onViewClicked(View view) {
        // Built before the switch and used by the four cases that open UserInformationActivity
        // with a startUrl. The other cases ignore it.
        Intent intent = new Intent(getActivity(), UserInformationActivity.class);
        switch (view.getId()) {
            // The follow and fan rows open the same list screen and differ only in Type: 0 for
            // follows, 1 for fans. Both do nothing until mData holds a user.
            case R.id.follow_num_lay:
                if (mData != null && mData.getUser() != null) {
                    Intent intent1 = new Intent(getActivity(), FollowersAndFansActivity.class);
                    intent1.putExtra("UserId", mData.getUser().getId());
                    intent1.putExtra("Type", 0);
                    intent1.putExtra("IsPlayer", mData.isIs_player());
                    intent1.putExtra("IntentFrom", 0);
                    startActivity(intent1);
                }
                break;
            case R.id.fans_num_lay:
                if (mData != null && mData.getUser() != null) {
                    Intent intent1 = new Intent(getActivity(), FollowersAndFansActivity.class);
                    intent1.putExtra("UserId", mData.getUser().getId());
                    intent1.putExtra("Type", 1);
                    intent1.putExtra("IsPlayer", mData.isIs_player());
                    intent1.putExtra("IntentFrom", 0);
                    startActivity(intent1);
                }
                break;
            case R.id.open_chatroom_lay:
                // Admins go straight to OpenChatRoomActivity. Everyone else goes to
                // BeAnchorActivity with their user code, which needs a loaded user.
                if (isAdmin) {
                    startActivity(new Intent(getActivity(), OpenChatRoomActivity.class));
                } else {
                    if (mData != null && mData.getUser() != null) {
                        Intent intent1 = new Intent(getActivity(), BeAnchorActivity.class);
                        intent1.putExtra("Code", mData.getUser().getCode());
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.mine_wallet_lay:
                ActivityUtils.startActivity(MyWalletActivity.class);
                break;
            case R.id.mine_level_lay:
                startActivity(new Intent(getActivity(), MyLevelActivity.class));
                break;
            case R.id.mine_level_zbsc:
                startActivity(new Intent(getActivity(), StoreAcitivty.class));
                break;
            case R.id.apply_play_lay:
                // Opens a bundled HTML page from the app assets in UserInformationActivity,
                // passing the page title, an IV string and the key values from EncryptHelper.
                intent.putExtra("startUrl", "file:///android_asset/widget/html/become_great_god/become_great_god_win.html");
                intent.putExtra("name", "成为大神");
                intent.putExtra("encryptIv", "FQFBCcQh59HNFr2M");
                intent.putExtra("secret", EncryptHelper.AES_KEY);
                intent.putExtra("key", EncryptHelper.CLIENT_KEY);
                intent.putExtra("testMode", "1");
                // Request code 1001 is shared by all four asset-page rows. This case also opens
                // BecomeGreatGodActivity right after.
                startActivityForResult(intent, 1001);
                BecomeGreatGodActivity.intentToThis(getActivity());
                break;
            case R.id.add_skill_lay:
                // Same page and extras as the apply row, differing only in the title.
                intent.putExtra("startUrl", "file:///android_asset/widget/html/become_great_god/become_great_god_win.html");
                intent.putExtra("name", "添加技能");
                intent.putExtra("encryptIv", "FQFBCcQh59HNFr2M");
                intent.putExtra("secret", EncryptHelper.AES_KEY);
                intent.putExtra("key", EncryptHelper.CLIENT_KEY);
                intent.putExtra("testMode", "1");
                startActivityForResult(intent, 1001);
                break;
            case R.id.mine_sold_order_lay:
                // The order and invite rows pass only the start page, with no title or encryption
                // extras.
                intent.putExtra("startUrl", "file:///android_asset/widget/html/my_order/my_order_win.html");
                startActivityForResult(intent, 1001);
                break;
            case R.id.mine_purchased_order_lay:
                intent.putExtra("startUrl", "file:///android_asset/widget/html/my_invite/my_invite_win.html");
                startActivityForResult(intent, 1001);
                break;
            case R.id.contact_service_lay:
                //联系客服
                ContactCustomerActivity.intentToThis(getActivity());
                break;
            case R.id.about_banni_lay:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.set_lay:
                //设置
                SettingActivity.intentToThis(getActivity());
                break;
            case R.id.mine_info_lay:

                // Opens the user's own detail screen. The id is passed as a String here, while the
                // follow and fan rows pass it unconverted.
                if (mData != null && mData.getUser() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", String.valueOf(mData.getUser().getId()));
                    bundle.putInt("IntentFrom", 0);
                    ActivityUtils.startActivity(bundle, PlayUserDetailsActivity.class);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Applies one profile response: it closes the loading dialog, ends the refresh animation,
     * fills the header and toggles rows. Counts, role rows and isAdmin are updated even when the
     * response carries no user; only the avatar, frame, nickname and ID need one.
     */
    @Override
    public void initMy(PageMyDatas event) {
        // Dismissed first, so the dialog shown by setUserVisibleHint goes away even if a later
        // step throws.
        MethodUtils.closeDialog();
        mData = event.getRet();
        refreshLayout.finishRefresh();
        if (event.getRet().getUser() != null) {
            Glide.with(this)
                    .load(event.getRet().getUser().getAvatar())
                    .into(avatarImg);

            // The cached login record under "uri_user" supplies the avatar frame and is updated
            // below with the fresh name and avatar. It may be absent.
            LoginDatas loginDatas= (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");

            // With no cached login there is no frame: isShowImg stays null and the frame view is
            // hidden.
            String isShowImg = loginDatas != null ? UserFrameUtils.isAvatarFrameShow(loginDatas.getRet().getAvatar_frame()) : null;

            if (isShowImg!=null) {
                Glide.with(this)
                        .load(isShowImg)
                        .into(infromationHeadBg);
                infromationHeadBg.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the frame's space in the header layout.
                infromationHeadBg.setVisibility(View.INVISIBLE);
            }

            nickName.setText(event.getRet().getUser().getNick_name());

            // Writes the new nickname and avatar back into the cached login, so later reads of
            // "uri_user" see them. The record is put back under the same key.
            if (loginDatas != null) {
                loginDatas.getRet().setNick_name(event.getRet().getUser().getNick_name());
                loginDatas.getRet().setAvatar(event.getRet().getUser().getAvatar());
                ACache.get(getApplicationContext()).put("uri_user",loginDatas, 1296000);
            }

            // Shown as "ID:" followed by the user's code; for example, code 10086 gives
            // "ID:10086".
            mineUserId.setText("ID:" + event.getRet().getUser().getCode());

        }
        followNum.setText(event.getRet().getFollow_num());
        fansNum.setText(event.getRet().getFans_num());

        // Players lose the apply row and may get add-skill; non-players get the reverse. The
        // module flag only gates showing, so with IS_SHOW_BE_GOD_OR_ADD_KILL off, a player's apply
        // row is still hidden but add-skill is left as it was. The sold-order row follows the
        // player flag alone.
        if (event.getRet().isIs_player()) {
            applyPlayLay.setVisibility(View.GONE);
            applyPlayLayLine.setVisibility(View.GONE);
            if (AppUtils.isShowModule("IS_SHOW_BE_GOD_OR_ADD_KILL")) {
                addSkillLay.setVisibility(View.VISIBLE);
                addSkillLayLine.setVisibility(View.VISIBLE);
            }

            mineSoldOrderLay.setVisibility(View.VISIBLE);
            mineOrderLayLine.setVisibility(View.VISIBLE);
        } else {
            addSkillLay.setVisibility(View.GONE);
            addSkillLayLine.setVisibility(View.GONE);
            if (AppUtils.isShowModule("IS_SHOW_BE_GOD_OR_ADD_KILL")) {
                applyPlayLay.setVisibility(View.VISIBLE);
                applyPlayLayLine.setVisibility(View.VISIBLE);
            }

            mineSoldOrderLay.setVisibility(View.GONE);
            mineOrderLayLine.setVisibility(View.GONE);
        }

        // Read by the live-room row on its next tap.
        isAdmin = event.getRet().isIs_admin();
        Log.e("is_admin   is+", "" + isAdmin);
    }

    @Override
    public void toastMessage(String msg) {
        // Presenter messages are shown as a short toast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 页面对用户可见时显示加载框并重新获取数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreate) {
            return;
        }
        // Only a switch to visible triggers a fetch; becoming hidden changes nothing here. The
        // dialog shown here is closed again in initMy.
        if (isVisibleToUser) {
            MethodUtils.showDialog(getContext(), "加载中...");

            pageMyPresenter.my();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResumeLazy() {

        // Refetches on each lazy resume, so the page reflects changes made on any screen opened
        // from it. Being final, this refresh cannot be dropped by a subclass.
        pageMyPresenter.my();
    }

    @Override
    protected void onDestroyViewLazy() {
        // unbinder is null if the lazy view was never created. After unbind the view fields are
        // null, so nothing may touch them afterwards.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
