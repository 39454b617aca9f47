/*
 * Feeds a login reply into the presenter's loginResult. When a UserInfo is present, its ticket is
 * stored in LoginManager before the result is posted.
 */
package com.dravitro.modulemine.vm;

import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;

class UserFindPassLoginCallback implements ApiCallback<UserInfo> {
    /**
     * Must be assigned before either callback runs, because both methods dereference it.
     */
    public UserFindPassPresenter presenter;

    @Override
    public void onSuccess(UserInfo result) {
        if (result != null) {
            LoginManager.setTicket(result.getTicket());
        }
        // A null result skips the ticket but is still posted as a success.
        presenter.loginResult.postSuccess(result);
    }

    @Override
    public void onFailed(int code, String message) {
        presenter.loginResult.postError(code, message);
    }
}
