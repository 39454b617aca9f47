/*
 * Hosts a WalletWebFragment that shows a wallet web page under a back button. start puts three
 * string extras into the launch intent. getIntentData builds the fragment's argument bundle from
 * the URL extra, and initView attaches a fragment built from that bundle, so getIntentData has to
 * run before initView. The back icon and the hardware back both simply close the activity.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.core.lib.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.module.mine.R;
import com.dravitro.modulemine.ui.fragment.WalletWebFragment;

public class WalletWebActivity extends SystemBarActivity {

    public ImageView backButton;
    public Bundle arguments;
    public WalletWebFragment webFragment;

    /**
     * Each value is stored as a string extra under its own parameter name.
     */
    public static void start(Activity context,String wallUrl,String amount,String recharge) {
        Intent intent = new Intent(context, WalletWebActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_wallet_web_layout;
    }

    @Override
    public void initView() {
        backButton = findView(R.id.ivBack);
        TextView tvTitle = findView(R.id.tv_title);
        try {
            webFragment = new WalletWebFragment();
            // arguments is filled by getIntentData; if it has not run yet, the fragment receives
            // null arguments.
            webFragment.setArguments(arguments);
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.add(R.id.flContainer,webFragment);
            mTransaction.commit();

        } catch (Exception e) {
            // Any failure while creating or adding the fragment is only logged, and the activity
            // stays open.
            e.printStackTrace();
        }

    }

    @Override
    public void bindEvent() {
        // The listener is attached only if the layout actually provides the ivBack view.
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }
    }

    @Override
    public void getIntentData() {
        Intent mIntent = getIntent();
        // Without an intent there is no URL to load, so the screen closes at once.
        if (mIntent == null) {
            finish();
            return;
        }
        String wallUrl = mIntent.getStringExtra("wallUrl");
        arguments = new Bundle();
        // The fragment receives the URL from the intent, an empty title and the fixed JS type 206.
        arguments.putString("KEY_WEB_URL",wallUrl);
        arguments.putString("KEY_WEB_TITLE","");
        arguments.putInt("KEY_WEB_JS_TYPE",206);
    }
    @Override
    public void applyImmersionBar() {
        // Sets dark status-bar icons, colours the status bar with the base class's navigation-bar
        // colour, and makes the navigation bar white.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(getNavigationBarColor())
                .navigationBarColor(com.dravitro.lib_common.R.color.white).init();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void processClick(View v) {

    }
}
