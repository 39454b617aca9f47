package com.core.lib.common.base.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataResult;

import java.util.List;

/**
 * A paged list view model: refresh starts again at page 1, loadMore asks for the next page; the
 * subclass loads in loadData and publishes the list in listLiveData.
 */
public abstract class LoadMoreVM<T> extends BaseViewModel {

    public MutableLiveData<LiveDataResult<List<T>>> listLiveData = new MutableLiveData<>();
    public int pageNum = 1;

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    public abstract void loadData();

    public void refresh() {
        pageNum = 1;
        loadData();
    }

    public void loadMore() {
        pageNum++;
        loadData();
    }
}
