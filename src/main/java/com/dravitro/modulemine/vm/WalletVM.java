/*
 * View model for the wallet screen. loadAmount fetches the balance while toggling loadingState,
 * loadPayWays fetches and filters payment methods, and recharge submits a top-up and classifies
 * the reply. Each request goes to add, and its callback writes a LiveDataResult to the matching
 * LiveData. The MutableLiveData writes use setValue, which LiveData allows only on the main
 * thread, so these callbacks rely on being delivered there.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.WalletTabList;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.utils.AppUtils;
import com.module.mine.R;
import com.dravitro.modulemine.entity.Amount;
import com.dravitro.modulemine.entity.RechargeEntity;

import java.util.ArrayList;
import java.util.List;

public class WalletVM extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();

    public MutableLiveData<LiveDataResult<RechargeEntity>> rechargeResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<Amount>> amountResult = new MutableLiveData<>();

    public LiveDataWrap<List<WalletTabList>> payWayListResult = new LiveDataWrap<>();

    /**
     * True from the start of loadAmount until either of its callbacks runs. No other method here
     * changes it.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }


    public void loadAmount() {
        // It is set before the request starts, so a fast reply cannot be followed by a stale true.
        loadingState.setValue(true);
        add(httpApi.fetchCurrentAmount(new ApiCallback<Amount>() {
            @Override
            public void onSuccess(Amount result) {
                loadingState.setValue(false);
                // A null amount only clears loadingState, and amountResult keeps its previous
                // value. A failure likewise posts nothing to amountResult.
                if (result != null) {
                    LiveDataResult<Amount> res = new LiveDataResult<>();
                    res.setData(result);
                    amountResult.setValue(res);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                loadingState.setValue(false);
            }
        }));
    }

    public void loadPayWays() {
        add(httpApi.fetchWalletTabList(new ApiCallback<List<WalletTabList>>() {
            @Override
            public void onSuccess(List<WalletTabList> result) {
                // A null or empty list is routed through onFailed with code -1 and the
                // user_no_pay_way text, so the observer sees it as an error.
                if (result != null && result.size() > 0) {
					LiveDataResult<List<WalletTabList>> res = new LiveDataResult<>();
					List<WalletTabList> realList = new ArrayList<>();
					for (WalletTabList one : result) {
						// Keeps the entries whose getOpenClient() contains "1". If none qualify,
						// an empty list is still posted with success true.
						if(one.getOpenClient().contains("1")) {
							realList.add(one);
						}
					}
					res.setSuccess(true);
					res.setData(realList);
					payWayListResult.setValue(res);
                } else {
                    onFailed(-1, AppUtils.getString(R.string.user_no_pay_way));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<WalletTabList>> res = new LiveDataResult<>();
                // The failure path sets success false explicitly, mirroring the true set on
                // success.
                res.setSuccess(false);
                res.setError(code, message);
                payWayListResult.setValue(res);
            }

        }));
    }

    public void recharge(String account, int amount, String payWay, String bankCode) {

        // amount is attached as extra in every branch, so the observer knows which requested
        // top-up each result belongs to.
        add(httpApi.requestRecharge(account, amount, payWay, bankCode, new ApiCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity result) {
                if (result != null) {
                    // Three failure shapes reach rechargeResult. A reply whose retCode is not
                    // "SUCCESS" gets code Integer.MIN_VALUE with the server's retMsg, a null reply
                    // gets -1 with the user_pay_fail text, and a transport failure keeps its own
                    // code, so the observer can tell them apart.
                    if ("SUCCESS".equals(result.getRetCode())) {

                        LiveDataResult<RechargeEntity> res = new LiveDataResult<>();
                        // A success carries the RechargeEntity as data, plus the amount as extra.
                        res.setExtra(amount);
                        res.setData(result);
                        rechargeResult.setValue(res);
                    } else {
                        LiveDataResult<RechargeEntity> res = new LiveDataResult<>();
                        res.setError(Integer.MIN_VALUE, result.getRetMsg());
                        res.setExtra(amount);
                        rechargeResult.setValue(res);
                    }
                } else {
                    LiveDataResult<RechargeEntity> res = new LiveDataResult<>();
                    res.setError(-1, AppUtils.getString(R.string.user_pay_fail));
                    res.setExtra(amount);
                    rechargeResult.setValue(res);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<RechargeEntity> res = new LiveDataResult<>();
                res.setError(code, message);
                res.setExtra(amount);
                rechargeResult.setValue(res);
            }
        }));
    }
}
