/*
 * Opens the battle-array image dialog for the given share data on the held activity, or shows a
 * connection-failure toast instead when the data is null.
 */
package com.module.match.data.manager;

import android.app.Activity;

import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ToastUtils;
import com.module.match.R;
import com.module.match.data.entity.FootballBattleArrayShareData;
import com.module.match.dialog.FootballBattleArrayImgShowDialog2;

public class FootballBattleArrayShareManager {
    public Activity activity = null;

    public FootballBattleArrayShareManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null argument is treated as a failed fetch: the toast is shown and no dialog is created.
     */
    public void show2(FootballBattleArrayShareData data) {
        if (data == null) {
            ToastUtils.show(AppUtils.getString(R.string.score_net_exception_connect_fail));
            return;
        }

        new FootballBattleArrayImgShowDialog2(activity,data).show();
    }
}
