/*
 * Base activity that styles the status and navigation bars with ImmersionBar after the content
 * view is set and again before asynchronous loading, in both cases only when isImmersionEnabled
 * returns true. Subclasses override the colour, dark-text and enable hooks; both bars default to
 * white with dark status bar text.
 */
package com.core.lib.common.base;

import androidx.annotation.ColorRes;

import com.gyf.immersionbar.ImmersionBar;
import com.dravitro.lib_common.R;

public abstract class SystemBarActivity extends BaseActivity {

    @Override
    public void doAfterSetcontentView() {
        if (isImmersionEnabled()){
            applyImmersionBar();
        }
    }

    @Override
    public void doBeforeAsyncLoad() {
        super.doBeforeAsyncLoad();
        if (isImmersionEnabled()){
            applyImmersionBar();
        }
    }

    @ColorRes
    public int getStatusBarColor(){
        return R.color.white;
    }

    @ColorRes
    public int getNavigationBarColor(){
        return R.color.white;
    }

    public void applyImmersionBar(){
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(isFitsSystemWindows())
                .init();

    }

    /**
     * Also decides whether the status bar text is drawn dark.
     */
    public boolean isFitsSystemWindows(){
        return true;
    }

    public boolean isImmersionEnabled(){
        return true;
    }
}
