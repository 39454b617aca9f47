/*
 * Lays a right-side drawer over the live room that holds a football or basketball score page for
 * the room's match, with a toggle button that slides along with the drawer. initVM reads
 * LiveRoomParams from the arguments, or uses an empty one, and initView depends on it for the top
 * padding. initData asks the view model for the match's sport type; a successful positive type
 * makes the root visible 3 s later and adds the matching score fragment, created by ARouter, into
 * flContent. The drawer is locked against swipes, so only the button opens or closes it.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.dravitro.modulehome.vm.LiveMatchDetailVM;
import com.dravitro.moduleres.R;

public class LiveMatchDetailFragment extends BaseRefreshFragment {

    public LiveMatchDetailVM viewModel;
    public LiveRoomParams roomParams;

    public DrawerLayout drawerLayout;
    public LinearLayout bottomButton;
    public TextView scoreText;
    public ImageView arrowImage;
    public ViewGroup rootLayout;


    @Override
    public int getLayoutId() {
        return com.dravitro.modulehome.R.layout.fragment_live_match_layout;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(LiveMatchDetailVM.class);
        roomParams = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {
        rootLayout = findView(com.dravitro.modulehome.R.id.layout_parent);
        rootLayout.setPadding(rootLayout.getPaddingLeft(), roomParams.getTopPadding(),
                rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
        bottomButton = findView(com.dravitro.modulehome.R.id.layout_bt);
        scoreText = (TextView) findViewById(com.dravitro.modulehome.R.id.tvScore);
        arrowImage = (ImageView) findViewById(com.dravitro.modulehome.R.id.ivArrow);
        drawerLayout = (DrawerLayout) findViewById(com.dravitro.modulehome.R.id.drawer);
        // Scrim color 0 leaves the content behind the drawer undimmed; LOCK_MODE_LOCKED_CLOSED
        // blocks swipe gestures, while toggleDrawer's openDrawer and closeDrawer calls still move
        // it.
        drawerLayout.setScrimColor(0);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initData() {
        viewModel.requestSportType(roomParams.getMatchId());
    }

    @Override
    public void bindEvent() {
        bottomButton.setOnClickListener((v -> toggleDrawer(v)));
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // keep the toggle button attached to the drawer edge while sliding
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bottomButton.getLayoutParams();
                // Drawer width 300 and button width 100 give a margin of 100 at half open and 200
                // fully open, which puts the button's left edge level with the drawer's left edge.
                lp.rightMargin = (int) ((drawerView.getWidth() - bottomButton.getWidth()) * slideOffset);
                bottomButton.setLayoutParams(lp);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Background, arrow and label are swapped on open and restored on close, so the
                // button always shows the opposite state.
                bottomButton.setBackgroundResource(R.drawable.main_bg_live_btn_show_live);
                arrowImage.setImageResource(R.drawable.icon_double_right);
                scoreText.setText("主播");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                bottomButton.setBackgroundResource(R.drawable.main_bg_live_btn_show_score);
                arrowImage.setImageResource(R.drawable.icon_double_left);
                scoreText.setText("数据");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Only a successful, positive sport type loads a score page; a failure or a type of zero
        // or less leaves the root and drawer content as they were.
        viewModel.sportTypeResult.observe(this, (data) -> {
            if (data.isSuccess()) {
                int i = data.getData();
                if (i > 0) {
                    // The score page is added after a 3000 ms delay, and the root becomes visible
                    // at that same moment.
                    rootLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rootLayout.setVisibility(View.VISIBLE);
                            showScoreFragment(i, roomParams.getMatchId());
                        }
                    }, 3000);

                }
            }
        });

    }

    private void toggleDrawer(View view) {
        // The drawer is the RIGHT-gravity child, so open and close both name that side.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        Bundle bundle = new Bundle();
        // Stores params under "params", the arguments that initVM reads back through
        // ParamsUtil.getParams.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showScoreFragment(int type, String matchId) {
        int viewId = com.dravitro.modulehome.R.id.flContent;
        FrameLayout layout = (FrameLayout) findViewById(viewId);
        // flContent's params are cast to DrawerLayout.LayoutParams, so it must be a direct child
        // of the drawer; its width is set to the room's screen width before the child is added.
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) layout.getLayoutParams();
        lp.width = roomParams.getScreenWidth();
        layout.setLayoutParams(lp);

        Fragment fr = createScoreFragment(type, matchId);
        // The tag is the fragment's class name, so a repeat call replaces an earlier score page of
        // the same class, but one of the other class would stay.
        replaceChildFragment(fr, viewId, fr.getClass().getName());
    }


    public final void replaceChildFragment(Fragment fragment, int viewId, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            // Any fragment already under the tag is removed in its own transaction before the new
            // one is added; commitAllowingStateLoss lets both run after state is saved, and
            // exceptions are only logged.
            Fragment fs = fm.findFragmentByTag(tag);
            if (fs != null) {
                FragmentTransaction tran = fm.beginTransaction();
                tran.remove(fs);
                tran.commitAllowingStateLoss();
            }
            FragmentTransaction tran = fm.beginTransaction();
            tran.add(viewId, fragment, tag);
            tran.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Fragment createScoreFragment(int type, String matchId) {
        Fragment fragment;
        // Type 1 picks the football route and 2 the basketball route; any other value falls back
        // to football. Each route gets the match id (matchId + "" turns null into "null"), the
        // anchor id and the screen width, and its result must be a BaseFragment for the cast to
        // succeed.
        if (1 == type) {
            fragment = (BaseFragment) ARouter.getInstance().build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();

        } else if (2 == type) {
            fragment = (BaseFragment) ARouter.getInstance().build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        } else {
            fragment = (BaseFragment) ARouter.getInstance().build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        }
        return fragment;
    }

    @Override
    public boolean disableDispatchEvent() {
        return false;
    }
}
