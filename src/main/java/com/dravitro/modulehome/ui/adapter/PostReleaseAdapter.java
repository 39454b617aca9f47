/*
 * Binds community posts into a shared content view and adds an audit-status badge that only the
 * post's author sees. convert calls bindItem first, which wires the expand/collapse, face and
 * simple-mode listeners, binds the content and tags the root view. It then calls bindAuditStatus,
 * which compares the post's user id with the logged-in uid. The child views that report clicks are
 * registered once, in the constructor.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommunityContentView;
import com.core.lib.common.widget.OnFaceClickListener;
import com.core.lib.common.widget.OnVoteItemClickListener;
import com.core.lib.common.widget.textview.ExpandableTextView;
import com.core.lib.common.widget.textview.StatusType;
import com.dravitro.lib_common.R;

import java.util.List;

public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    public OnVoteItemClickListener<CommunityPost> voteItemClickListener;

    /**
     * Registers which child views report through the item-child click listener. The layout is
     * chosen by the caller through layoutResId.
     */
    public PostReleaseAdapter(Context context, int layoutResId, @Nullable List<CommunityPost> data) {
        super(layoutResId, data);
        // 设置点击的item
        addChildClickViewIds(R.id.iv_user_head_info, R.id.tv_name_info, R.id.tv_date_info, R.id.rlLike, R.id.ivShowBlock,
                R.id.rlShare, R.id.player_container,R.id.rlComment);
    }

    /**
     * Skips binding when either the view or the post is missing.
     */
    public void bindContent(CommunityContentView content, CommunityPost post) {
        if (content == null || post == null)
            return;
        content.bindData(post);
    }


    public void bindItem(final BaseViewHolder holder, final CommunityPost post, final int position) {
        final CommunityContentView content = holder.getView(com.dravitro.modulehome.R.id.communityContent);

        // Tapping the expand or collapse text is reported as an ordinary item click on rl_root at
        // the bound position. Any exception thrown by the listener is printed and swallowed.
        content.getTvTitle().setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                // 点击的是全文或者收起
                if (post != null) {
                    try {
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(PostReleaseAdapter.this, holder.findView(com.dravitro.modulehome.R.id.rl_root), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);

        content.setOnFaceClickListener(new OnFaceClickListener() {
            @Override
            public void onFaceClick(int drawable) {
                List<String> list = post.getPostImgLists();
                if (list != null && !list.isEmpty()) {

                }
            }
        });

        bindContent(content, post);
        // The holder and position are stored as tags on rl_root, so code that has only that view
        // can read them back.
        holder.getView(com.dravitro.modulehome.R.id.rl_root).setTag(R.id.tag_holder, holder);
        holder.getView(com.dravitro.modulehome.R.id.rl_root).setTag(R.id.tag_pos, position);

        // In simple mode, a tap is forwarded to rl_root's own click handling, so both taps behave
        // the same.
        if (content.getNewsPrepareView() != null) {
            content.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View rl = holder.findView(com.dravitro.modulehome.R.id.rl_root);
                    rl.performClick();
                }
            });
        }
    }


    @Override
    public void convert(BaseViewHolder helper, CommunityPost item) {
        bindItem(helper, item, getItemPosition(item));
        bindAuditStatus(helper, item, getItemPosition(item));
    }

    /**
     * Returns true only when targetId is non-empty, a uid is logged in (non-zero), and the uid's
     * decimal string equals targetId. For example, uid 42 matches "42" but not "042".
     */
    public boolean isCurrentUser(String targetId) {
        if (!TextUtils.isEmpty(targetId)) {
            long uid = LoginManager.getUid();
            if (uid == 0) {
                return false;
            }
            String userId = String.valueOf(uid);
            return userId.equals(targetId);
        } else {
            return false;
        }
    }

    public void bindAuditStatus(BaseViewHolder helper, CommunityPost mNewsFlashData, int position) {
        TextView tv = helper.getView(com.dravitro.modulehome.R.id.tv_audit);
        // Only the author sees the badge. For other users it is hidden explicitly, because the
        // view may be recycled from an author's post.
        if (isCurrentUser(mNewsFlashData.getUserId())) {
            tv.setVisibility(View.VISIBLE);

            String statusText = mNewsFlashData.getStatusText();
            // The status codes "0", "2" and "1" each choose their own badge background. Any other
            // value, including null, hides the badge.
            if ("0".equals(statusText)) {
                tv.setBackgroundResource(com.dravitro.moduleres.R.drawable.shz);

            } else if ("2".equals(statusText)) {
                tv.setBackgroundResource(com.dravitro.moduleres.R.drawable.shsb);

            } else if ("1".equals(statusText)) {
                tv.setBackgroundResource(com.dravitro.moduleres.R.drawable.shtg);
            } else {
                tv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> onItemClickListener) {
        this.voteItemClickListener = onItemClickListener;
    }
}
