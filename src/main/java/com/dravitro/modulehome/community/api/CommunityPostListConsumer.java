/*
 * Success consumer for a post list request. It passes the response to the callback first. Then,
 * when the request parameters show page 1, it stores that response as the hot-list cache through
 * CommunityHttpApi. The callback and api fields must be set before accept runs. A null params map
 * means nothing is cached.
 */
package com.dravitro.modulehome.community.api;

import com.core.lib.common.callback.ScopeCallback;
import com.dravitro.modulehome.community.data.bean.CommunityPostBean;

import io.reactivex.functions.Consumer;

import java.util.Map;

class CommunityPostListConsumer implements Consumer<CommunityPostBean> {
    public ScopeCallback callback;

    public Map params;

    public CommunityHttpApi api;

    @Override
    public void accept(CommunityPostBean resp) throws Exception {
        callback.onSuccess(resp);
        // 判断是否是第一页数据 然后更新缓存
        if (params != null) {
            String pageNum = (String) params.get("pageNum");
            // Only the string "1" matches, so page "2" is delivered to the callback but never
            // cached.
            if (pageNum != null && "1".equals(pageNum)) {
                CommunityHttpApi.saveHotListOf(api, resp);
            }
        }
    }
}
