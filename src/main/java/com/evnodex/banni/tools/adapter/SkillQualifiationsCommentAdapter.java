/*
 * Shows one comment on a skill qualification. The commenter's nick name, star rating, creation
 * date and text are set through chained calls, and the commenter's avatar loads through Glide into
 * a circular image view.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.SkillZizhi;
import com.evnodex.banni.widget.image_view.CircleImageView;

public class SkillQualifiationsCommentAdapter extends BaseQuickAdapter<SkillZizhi.RetBean.CommentsBean.DataBean, BaseViewHolder> {
    public SkillQualifiationsCommentAdapter() {
        // Passes null as the initial data, and the row layout is fixed here rather than chosen by
        // the caller.
        super( R.layout.app_recycle_item_skill_qualifications_all_comment, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkillZizhi.RetBean.CommentsBean.DataBean item) {
        helper.setText(R.id.tvName, item.getUser().getNick_name())
                .setRating(R.id.rbScore, item.getScore())
                .setText(R.id.tvDate, item.getCreated_at())
                .setText(R.id.tvContent, item.getContent());
        CircleImageView imageView = helper.getView(R.id.civGameIcon);
        Glide.with(mContext).load(item.getUser().getAvatar()).into(imageView);

    }
}
