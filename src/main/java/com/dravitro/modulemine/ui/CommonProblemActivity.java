/*
 * Shows a help page with two collapsible sections, account problems and live problems. Tapping a
 * section's header shows or hides its panel, and the header's selected state follows the panel.
 * Each section's open or closed state is kept in its own flag.
 */
package com.dravitro.modulemine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.ButtonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.module.mine.R;

public class CommonProblemActivity extends SystemBarActivity {


    public CommonTitleBar titleBar;
    public TextView accountProblemView;
    public LinearLayout accountProblemLayout;
    public TextView liveProblemView;
    public LinearLayout liveProblemLayout;

    /**
     * Both panels start out treated as closed, so the first tap on a header opens its panel.
     */
    public boolean isAccountProblemExpanded = false;
    public boolean isLiveProblemExpanded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if(intent != null){
            // The "type" extra is read with a default of 1, but the value is not used.
            intent.getIntExtra("type",1);
        }
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);

        accountProblemView = findViewById(R.id.tv_account_problem);
        accountProblemLayout = findViewById(R.id.account_problem_layout);
        liveProblemView = findViewById(R.id.tv_live_problem);
        liveProblemLayout = findViewById(R.id.live_problem_layout);
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(com.dravitro.lib_common.R.color.white)
                .navigationBarColor(com.dravitro.lib_common.R.color.white)
                .init();
    }

    @Override
    public void bindEvent() {
        // Title-bar actions 1 and 2 both just close the page.
        titleBar.setListener((v, action, extra) -> {
            if(action == 2){
                finish();
            }else if(action == 1){
                finish();
            }
        });

        accountProblemView.setOnClickListener(this);
        liveProblemView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        final int id = v.getId();
        // A quick second tap on the same header is dropped, so the panel is not toggled twice.
        if(ButtonUtils.isFastDoubleClick(id)){
            return;
        }

        if(id == R.id.tv_account_problem){
            // The flag is flipped first, then the panel's visibility and the header's selected
            // state are set from it.
            isAccountProblemExpanded = !isAccountProblemExpanded;
            accountProblemLayout.setVisibility(isAccountProblemExpanded?View.VISIBLE:View.GONE);
            accountProblemView.setSelected(isAccountProblemExpanded);
        }else if(id == R.id.tv_live_problem){
            isLiveProblemExpanded = !isLiveProblemExpanded;
            liveProblemLayout.setVisibility(isLiveProblemExpanded?View.VISIBLE:View.GONE);
            liveProblemView.setSelected(isLiveProblemExpanded);
        }
    }
}
