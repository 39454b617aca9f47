/*
 * Shows the current user's block list and lets each entry be unblocked. initData shows a loading
 * dialog and calls loadBlockList, which merges the server's user list and anchor list into the
 * shared blockList, tags each entry with a blockType and hands that list to BlockAdapter. Tapping
 * a row's tv_op child calls unblockUser, which sends that entry's fields to deleteBlockInfo and,
 * on success, removes the row by position, tells BlockUserManager and refreshes the adapter. Both
 * paths show the empty page when the list ends up empty.
 */
package com.dravitro.modulemine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.module.mine.R;
import com.dravitro.modulemine.entity.UserBlockItem;
import com.dravitro.modulemine.entity.UserBlockRespone;
import com.dravitro.modulemine.vm.UserHttpApi;

import java.util.ArrayList;

public class ShieldUserActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    //屏蔽列表
    public BlockAdapter adapter;
    public UserHttpApi httpApi = new UserHttpApi();
    /**
     * Backing list shared by the adapter (through setNewInstance) and the unblock callback, so a
     * removal here is what the adapter shows after notifyDataSetChanged.
     */
    public ArrayList<UserBlockItem> blockList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_shield_user;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(R.id.placeholder);
    }

    private void onTitleBarClicked(View view, int type, String titleText) {
        // Title bar events of type 1 or 2 both close the screen; other types are ignored.
        if (type == 2 || type == 1) {
            finish();
        }
    }

    @Override
    public void bindEvent() {
        titleBar.setListener((view, type, titleText) -> onTitleBarClicked(view, type, titleText));
        // Only tv_op taps reach this listener, because BlockAdapter registers just that id as a
        // clickable child.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_op) {
                    //解除屏蔽
                    showDialogLoading();
                    // The position captured here is used later, in the success callback, to remove
                    // the row, so it relies on the list keeping its order while the request is
                    // pending.
                    unblockUser(blockList.get(position), position);
                }
            }
        });
    }

    @Override
    public void initView() {

        titleBar = findViewById(R.id.commonTitleBar);
        recyclerView = findView(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BlockAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showDialogLoading();
        //获取屏蔽列表
        loadBlockList();
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(com.dravitro.lib_common.R.color.white).navigationBarColor(com.dravitro.lib_common.R.color.white)
                .init();
    }

    //解除屏蔽
    public final void unblockUser(UserBlockItem item, final int position) {
        // blockType is the value set in loadBlockList: 2 for entries from the user list and 1 for
        // entries from the anchor list.
        httpApi.deleteBlockInfo(item.userId, item.nickName, item.headImgUrl, item.blockType, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String userId) {
                hideDialogLoading();
                ToastUtils.show("解除屏蔽成功");
                //解除屏蔽
                blockList.remove(position);
                // The id given to BlockUserManager is the String the callback delivers, not
                // item.userId.
                BlockUserManager.getInstance().delUser(userId, true);
                adapter.notifyDataSetChanged();
                // Removing the last row switches to the empty placeholder; otherwise the list just
                // redraws.
                if (blockList.size() == 0) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // A failure with an empty message only closes the loading dialog and leaves the
                // list untouched.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    //获取屏蔽用户列表
    public final void loadBlockList() {
        httpApi.fetchBlockInfoList(new LifecycleCallback<UserBlockRespone>(this) {
            @Override
            public void onSuccess(UserBlockRespone userBlockRespone) {
                // Cleared first so rows from an earlier load are not duplicated when the new lists
                // are appended.
                blockList.clear();
                hideDialogLoading();
                if (userBlockRespone == null) {
                    return;
                }
                if (userBlockRespone.getUserList() != null) {
                    for (UserBlockItem item : userBlockRespone.getUserList()) {
                        // User-list entries are tagged 2 and placed first, anchor entries follow
                        // tagged 1; for example 3 users and 2 anchors give 5 rows, rows 0 to 2 of
                        // type 2 and rows 3 to 4 of type 1.
                        item.blockType = 2;
                    }
                    blockList.addAll(userBlockRespone.getUserList());
                }

                if (userBlockRespone.getAnchorList() != null) {
                    for (UserBlockItem item : userBlockRespone.getAnchorList()) {
                        item.blockType = 1;
                    }
                    blockList.addAll(userBlockRespone.getAnchorList());
                }
                // The adapter receives this same ArrayList instance, so later remove calls in
                // unblockUser change its data directly.
                adapter.setNewInstance(blockList);
                if (blockList.size() == 0) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // Any load failure shows the empty page, the same as a successful result with no
                // entries.
                showPageEmpty();
            }
        });
    }

    public static class BlockAdapter extends BaseQuickAdapter<UserBlockItem, BaseViewHolder> {


        public BlockAdapter() {
            super(R.layout.shield_list_item);
            // Registers tv_op so its taps reach the child-click listener set in bindEvent.
            addChildClickViewIds(R.id.tv_op);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, UserBlockItem blockItem) {
            // Each row binds only the avatar and the nickname; blockType is not displayed.
            ImgLoadUtil.loadAvatar(getContext(), blockItem.headImgUrl, ((ImageView) baseViewHolder.getView(R.id.iv_user_icon)));
            baseViewHolder.setText(R.id.tv_user_name, blockItem.nickName);

        }
    }
}
