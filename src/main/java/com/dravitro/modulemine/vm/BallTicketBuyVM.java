/*
 * Each load method starts one UserHttpApi request and publishes its outcome to a LiveDataWrap
 * field the page observes. Success goes through setData, and failure through setError with the
 * server's code and message. Each request's Disposable is handed to the base class's add.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dravitro.modulemine.entity.ConfigData;
import com.dravitro.modulemine.entity.OrderCloseEntity;
import com.dravitro.modulemine.entity.OrderEntity;
import com.dravitro.modulemine.entity.WalletRecordDetail;

import java.util.List;

/**
 * Order result page: the order, closing it, the paying-order check and the service configs.
 */
public class BallTicketBuyVM extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();
    public LiveDataWrap<WalletRecordDetail> walletDetailLive = new LiveDataWrap<>();
    public LiveDataWrap<OrderEntity> orderLive = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> closeOrderLive = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> cancelOrderLive = new LiveDataWrap<>();
    public LiveDataWrap<List<ConfigData>> configListLive = new LiveDataWrap<>();

    public BallTicketBuyVM(@NonNull Application application) {
        super(application);
    }

    public void loadOrder(String payOrderId) {
        add(httpApi.queryOrder(payOrderId, callback(orderLive)));
    }

    public void loadCloseOrder(String payOrderId) {
        add(httpApi.closeOrder(payOrderId, callback(closeOrderLive)));
    }

    public void loadCancelOrder(String payOrderId) {
        // The paying-order check answers on cancelOrderLive, not on a field of its own.
        add(httpApi.fetchPayingOrder(payOrderId, callback(cancelOrderLive)));
    }

    public void loadConfigs() {
        add(httpApi.fetchConfigList(0, callback(configListLive)));
    }

    /**
     * All four loaders share this helper, so every field follows the same mapping. An ApiCallback
     * has no lifecycle owner, so results land only in the LiveData, and its observers receive
     * them.
     */
    private static <T> ApiCallback<T> callback(LiveDataWrap<T> live) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                live.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                live.setError(code, message);
            }
        };
    }
}
